/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker), InnerToaster: one reused toast.
 */
package com.lzy.imagepicker.util;

import android.content.Context;
import android.widget.Toast;

public class InnerToaster {

    private static InnerToaster sInstance;

    private final Context context;
    private Toast toast;

    private InnerToaster(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InnerToaster obj(Context context) {
        if (sInstance == null) {
            sInstance = new InnerToaster(context);
        }
        return sInstance;
    }

    public void show(CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public void show(int resId) {
        show(context.getString(resId));
    }
}
