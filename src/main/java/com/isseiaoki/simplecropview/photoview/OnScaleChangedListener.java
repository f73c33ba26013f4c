package com.isseiaoki.simplecropview.photoview;

/**
 * Arguments come in the same order as OnGestureListener.onScale: factor first, then focus.
 */
public interface OnScaleChangedListener {

    /** Callback for when the scale changes */
    public void onScaleChange(float scaleFactor, float focusX, float focusY);
}
