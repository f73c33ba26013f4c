package com.pelsavia.app.services.ui.imagepicker.task;

import android.content.Context;

import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.imagepicker.listener.MediaLoadCallback;
import com.pelsavia.app.services.ui.imagepicker.loader.ImageScanner;

/**
 * Scans the device's pictures (ImageScanner) and reports them grouped into folders, the first
 * holding every picture. Runs on the caller's executor; the callback comes on that thread.
 */
public class ImageLoadTask implements Runnable {

    private final Context mContext;
    private final MediaLoadCallback mMediaLoadCallback;

    public ImageLoadTask(Context context, MediaLoadCallback mediaLoadCallback) {
        this.mContext = context.getApplicationContext();
        this.mMediaLoadCallback = mediaLoadCallback;
    }

    @Override
    public void run() {
        ImageScanner scanner = new ImageScanner(mContext);
        String allName = mContext.getString(R.string.image_tab);
        if (mMediaLoadCallback != null) {
            mMediaLoadCallback.loadMediaSuccess(MediaFolderUtil.group(allName, scanner.queryMedia()));
        }
    }
}
