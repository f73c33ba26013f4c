package com.isseiaoki.simplecropview.photoview;

import android.view.View;

/**
 * Single-method interface, so it can be implemented with a lambda.
 */
public interface OnViewTapListener {

    /** A callback to receive where the user taps on a View. */
    public void onViewTap(View view, float x, float y);
}
