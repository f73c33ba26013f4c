/*
 * Smooth-scrolls a RecyclerView so that the target item lines up with the start edge on either
 * axis, at 10 / densityDpi milliseconds per pixel.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }
    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;  //此处返回SNAP_TO_START
    }
    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
    /**
     * At densityDpi 480 this gives about 0.021 ms per pixel, so 1000 pixels take about 21 ms.
     */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        //控制滚动速度，数值越小越快
        return 10f / displayMetrics.densityDpi;
    }

}
