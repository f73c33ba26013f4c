/*
 * Reads the full display size through WindowManager each time it is asked; width and height come
 * from separate reads.
 */
package com.pelsavia.app.base.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen size in pixels, including system bars (the real display size).
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return getRealSize().x;
    }

    public static int getScreenHeight() {
        return getRealSize().y;
    }

    private static Point getRealSize() {
        Point point = new Point();
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager it falls back to the resource display metrics, which may leave
        // out the system bars.
        if (wm == null) {
            point.x = Utils.getApp().getResources().getDisplayMetrics().widthPixels;
            point.y = Utils.getApp().getResources().getDisplayMetrics().heightPixels;
        } else {
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }
}
