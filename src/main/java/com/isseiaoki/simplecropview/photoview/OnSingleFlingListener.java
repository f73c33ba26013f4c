package com.isseiaoki.simplecropview.photoview;

import android.view.MotionEvent;

/**
 * The boolean result lets an implementer report whether it handled the fling.
 */
public interface OnSingleFlingListener {

    /** A callback to receive a flings detected. */
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY);
}
