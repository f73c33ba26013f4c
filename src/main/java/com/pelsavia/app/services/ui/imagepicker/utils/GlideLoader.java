/*
 * Implements the picker's ImageLoader with Glide, tying each request to the context of its target
 * view.
 */
package com.pelsavia.app.services.ui.imagepicker.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavia.app.services.R;

/**
 * The picker's ImageLoader on Glide: centre-cropped thumbnails, whole pictures for the preview.
 */
public class GlideLoader implements ImageLoader {

    /**
     * These options are built once and shared by every thumbnail request, and the same icon shows
     * while loading and when a load fails.
     */
    private final RequestOptions thumbnailOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_image_2)
            .error(R.mipmap.ic_image_2);

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(thumbnailOptions).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        // fitCenter scales the whole picture into the view without cropping, and no placeholder is
        // set.
        Glide.with(imageView.getContext()).load(imagePath).apply(new RequestOptions().fitCenter()).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
