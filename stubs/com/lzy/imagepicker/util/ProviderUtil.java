/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker), ProviderUtil: the authority of the app's
 * FileProvider that hands photo files to the camera.
 */
package com.lzy.imagepicker.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
