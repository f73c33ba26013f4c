/*
 * Lists external-storage images from MediaStore as MediaFile objects, newest added first.
 * getSelection and getSelectionArgs both read ConfigManager's isFilterGif flag, so each query
 * pairs a matching clause and argument list: JPEG and PNG only when the flag is set, GIF as well
 * when it is not. parse reads only columns that appear in the projection.
 */
package com.pelsavia.app.services.ui.imagepicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelsavia.app.services.ui.imagepicker.data.MediaFile;
import com.pelsavia.app.services.ui.imagepicker.manager.ConfigManager;

public class ImageScanner extends AbsMediaScanner<MediaFile> {

    public ImageScanner(Context context) {
        super(context);
    }

    @Override
    public Uri getScanUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String[] getProjection() {
        return new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATE_ADDED};
    }

    /**
     * filter
     */
    @Override
    public String getSelection() {
        // With the flag set, the clause has two placeholders (JPEG, PNG); otherwise it has three.
        // The count must equal the length of the array from getSelectionArgs.
        return ConfigManager.getInstance().isFilterGif() ? MediaStore.Images.Media.MIME_TYPE + "=?"
                + " or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                : MediaStore.Images.Media.MIME_TYPE + "=?"
                + " or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                + " or " + MediaStore.Images.Media.MIME_TYPE + "=?";
    }

    @Override
    public String[] getSelectionArgs() {
        // The arguments fill the "=?" placeholders in order; all of them compare against the MIME
        // type column.
        return ConfigManager.getInstance().isFilterGif() ? new String[]{"image/jpeg", "image/png"}
                : new String[]{"image/jpeg", "image/png", "image/gif"};
    }

    /**
     * newest first
     */
    @Override
    public String getOrder() {
        // Sorts by the time the item was added to the media store, largest first, so the most
        // recently added image comes first.
        return MediaStore.Images.Media.DATE_ADDED + " desc";
    }

    @Override
    public MediaFile parse(Cursor cursor) {
        // The DATA column holds the file path, which MediaFile keeps as its path.
        String url = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        String mime = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
        // The bucket id identifies the folder the image sits in, and the bucket display name is
        // that folder's label.
        Integer folderId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
        String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        // DATE_TAKEN goes into the MediaFile's date token field.
        long shootTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

        MediaFile mediaFile = new MediaFile();
        mediaFile.setPath(url);
        mediaFile.setMime(mime);
        mediaFile.setFolderId(folderId);
        mediaFile.setFolderName(folderName);
        mediaFile.setDateToken(shootTime);
        return mediaFile;
    }

}
