package com.isseiaoki.simplecropview.photoview;

import android.widget.ImageView;

/**
 * Gets no coordinates, only the ImageView that was tapped.
 */
public interface OnOutsidePhotoTapListener {

    /** A callback to receive when the user taps outside a photo. */
    public void onOutsidePhotoTap(ImageView imageView);
}
