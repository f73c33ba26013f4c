/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker), Utils: storage state.
 */
package com.lzy.imagepicker.util;

import android.os.Environment;

public class Utils {

    /**
     * Whether shared (external) storage is mounted.
     */
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
