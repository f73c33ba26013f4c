package com.isseiaoki.simplecropview.photoview;

import android.graphics.RectF;

/**
 * Single-method interface, so it can be implemented with a lambda.
 */
public interface OnMatrixChangedListener {

    /** Callback for when the Matrix displaying the Drawable has changed. */
    public void onMatrixChanged(RectF rect);
}
