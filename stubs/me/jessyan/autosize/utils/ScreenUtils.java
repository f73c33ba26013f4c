/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), ScreenUtils: screen metrics.
 */
package me.jessyan.autosize.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /**
     * Height of the status bar in pixels (the system's status_bar_height dimension), 0 when the
     * system defines none.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
