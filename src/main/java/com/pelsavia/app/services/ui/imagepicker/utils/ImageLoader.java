package com.pelsavia.app.services.ui.imagepicker.utils;

import android.widget.ImageView;

/**
 * How the media picker loads pictures: grid thumbnails and full-size previews.
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
