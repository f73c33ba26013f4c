package com.isseiaoki.simplecropview.photoview;

import android.widget.ImageView;

/**
 * Gets the ImageView itself, whereas OnViewTapListener takes any View.
 */
public interface OnPhotoTapListener {

    /** A callback to receive where the user taps on a photo. */
    public void onPhotoTap(ImageView view, float x, float y);
}
