package com.pelsavia.app.base.util;

import android.content.res.Resources;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * Unit conversions by the screen density, rounded to the nearest pixel (or dp). For example at
 * density 3, dp2px(16) is 48 and px2dp(100) is 33.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Like px2dp, but rounded down, e.g. 100 px at density 3 gives 33 and 101 px still 33.
     */
    public static int px2dpWithDown(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale);
    }

    public static int sp2px(float spValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Draws the text a little heavier than regular and lighter than bold, by stroking the glyphs
     * with a thin outline.
     */
    public static void setMiddleText(TextView textView) {
        if (textView == null) {
            return;
        }
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.8f);
        textView.invalidate();
    }
}
