/*
 * Scans videos on the executor that runs it and hands the grouped result to the callback, with the
 * localized all-videos name as the first folder's title. The inner VideoScanner gives
 * AbsMediaScanner the query's URI, columns, filter and sort order, and parse turns one cursor row
 * into a MediaFile.
 */
package com.pelsavia.app.services.ui.imagepicker.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.imagepicker.data.MediaFile;
import com.pelsavia.app.services.ui.imagepicker.listener.MediaLoadCallback;
import com.pelsavia.app.services.ui.imagepicker.loader.AbsMediaScanner;

/**
 * Scans the device's videos, newest first, and reports them grouped into folders, the first
 * holding every video. Runs on the caller's executor; the callback comes on that thread.
 */
public class VideoLoadTask implements Runnable {

    private final Context mContext;
    private final MediaLoadCallback mMediaLoadCallback;

    public VideoLoadTask(Context context, MediaLoadCallback mediaLoadCallback) {
        // Keeping the application context means no activity is held while the task waits in the
        // queue or runs.
        this.mContext = context.getApplicationContext();
        this.mMediaLoadCallback = mediaLoadCallback;
    }

    @Override
    public void run() {
        VideoScanner scanner = new VideoScanner(mContext);
        String allName = mContext.getString(R.string.video_tab);
        // With no callback the query is skipped, though the scanner and the name are still
        // created.
        if (mMediaLoadCallback != null) {
            mMediaLoadCallback.loadMediaSuccess(MediaFolderUtil.group(allName, scanner.queryMedia()));
        }
    }

    private static final class VideoScanner extends AbsMediaScanner<MediaFile> {

        VideoScanner(Context context) {
            super(context);
        }

        @Override
        public Uri getScanUri() {
            // Only videos from the external media collection are queried.
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        @Override
        public String[] getProjection() {
            // Every column that parse reads must be listed here, because getColumnIndex returns -1
            // for a column missing from the projection.
            return new String[]{MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_TAKEN};
        }

        @Override
        public String getSelection() {
            // With no selection, every video the URI returns is kept, with no MIME or size filter.
            return null;
        }

        @Override
        public String[] getSelectionArgs() {
            return null;
        }

        @Override
        public String getOrder() {
            // Newest first by date added, so the first file is the newest, and MediaFolderUtil
            // makes it the cover of each folder.
            return MediaStore.Video.Media.DATE_ADDED + " desc";
        }

        @Override
        public MediaFile parse(Cursor cursor) {
            MediaFile mediaFile = new MediaFile();
            mediaFile.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
            mediaFile.setMime(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)));
            // The bucket id is what MediaFolderUtil groups by, so videos in the same bucket end up
            // in one folder.
            mediaFile.setFolderId(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)));
            mediaFile.setFolderName(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
            // Duration is read in milliseconds, as MediaStore reports it.
            mediaFile.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
            // Sorting uses DATE_ADDED, while the value stored here is DATE_TAKEN.
            mediaFile.setDateToken(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN)));
            return mediaFile;
        }
    }
}
