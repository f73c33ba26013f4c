/*
 * Reads the file paths of JPEG and PNG images from the device's external MediaStore, newest added
 * first, and hands at most limit of them to the callback. The query runs on whatever thread
 * executes this Runnable. Results reach the caller only through onLoadSuccess, because run
 * discards the returned list.
 */
package com.pelsavia.app.services.imageSelect;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.pelsavia.app.services.callback.ImageLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class ImageTask implements Runnable {

    private int limit;
    private Context mContext;
    private ImageLoadCallback mMediaLoadCallback;


    public ImageTask(Context context, ImageLoadCallback mediaLoadCallback, int limit) {
        mContext = context;
        mMediaLoadCallback = mediaLoadCallback;
        this.limit = limit;
    }

    private List<String> getLocalImages(Context context, int limit) {
        List<String> imagePaths = new ArrayList<>();
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATE_ADDED
        };
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                getSelection(), getSelectionArgs(),
                MediaStore.Images.Media.DATE_ADDED + " desc"
        );
        if (cursor != null) {
            // moveToNext runs before the limit test, so the limit only caps how many rows are
            // read. With limit 3 and five matching rows, three paths come back; with limit 0 or
            // less the list stays empty.
            while (cursor.moveToNext() && limit > 0) {
                imagePaths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                limit--;
            }
            cursor.close();
            // Reached only when the query returned a cursor; a null cursor gives no callback and
            // an empty result.
            if (mMediaLoadCallback != null) {
                mMediaLoadCallback.onLoadSuccess(imagePaths);
            }
        }
        return imagePaths;
    }

    /**
     * Each placeholder is filled in order from getSelectionArgs, so a row matches when its MIME
     * type equals either of the two values.
     */
    private String getSelection() {
        return MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";
    }

    private String[] getSelectionArgs() {
        return new String[]{"image/jpeg", "image/png"};
    }


    @Override
    public void run() {
        getLocalImages(mContext, limit);
    }


}
