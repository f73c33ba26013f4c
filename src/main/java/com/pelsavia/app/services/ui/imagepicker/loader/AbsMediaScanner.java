/*
 * Runs a single ContentResolver query assembled from the subclass's URI, projection, selection,
 * arguments and sort order, and turns each row into a T through parse, in cursor order. A null
 * cursor yields an empty list.
 */
package com.pelsavia.app.services.ui.imagepicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

public abstract class AbsMediaScanner<T> {

    private Context mContext;

    public AbsMediaScanner(Context context) {
        this.mContext = context;
    }

    public ArrayList<T> queryMedia() {
        ArrayList<T> mediaList = new ArrayList<>();
        Cursor cursor = mContext.getContentResolver().query(getScanUri(), getProjection(),
                getSelection(), getSelectionArgs(), getOrder());
        if (cursor == null) {
            return mediaList;
        }
        // Parse sees the cursor positioned on the current row and must not move it; whatever it
        // returns, null included, is added.
        while (cursor.moveToNext()) {
            T media = parse(cursor);
            mediaList.add(media);
        }
        cursor.close();
        return mediaList;
    }

    public abstract Uri getScanUri();

    public abstract String[] getProjection();

    public abstract String getSelection();

    public abstract String[] getSelectionArgs();

    public abstract String getOrder();

    public abstract T parse(Cursor cursor);


}
