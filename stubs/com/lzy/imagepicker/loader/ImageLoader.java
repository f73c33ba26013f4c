/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker), ImageLoader: how the picker shows image
 * files (the app gives a Glide one).
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    /**
     * A grid thumbnail.
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /**
     * A full-size preview.
     */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
