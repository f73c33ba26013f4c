package com.pelsavia.app.services.ui.imagepicker;

import android.app.Activity;

import com.pelsavia.app.services.ui.imagepicker.manager.ConfigManager;
import com.pelsavia.app.services.ui.imagepicker.utils.ImageLoader;

/**
 * Sets up a media pick: the settings are collected here and start hands them to ConfigManager,
 * where the picker's scans and previews read them. The picking screen itself is
 * SelectMediaFileActivity, which the caller is in (or opens).
 */
public class ImageSelector {

    private static volatile ImageSelector instance;

    private String title;
    private boolean showImage = true;
    private boolean filterGif;
    private boolean singleType;
    private ImageLoader imageLoader;
    private int requestCode;

    private ImageSelector() {
    }

    public static ImageSelector getInstance() {
        if (instance == null) {
            synchronized (ImageSelector.class) {
                if (instance == null) {
                    instance = new ImageSelector();
                }
            }
        }
        return instance;
    }

    public ImageSelector setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImageSelector showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImageSelector filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public ImageSelector setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImageSelector setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Applies the settings for the pick of this activity; requestCode is the code its result
     * comes back with.
     */
    public void start(Activity activity, int requestCode) {
        this.requestCode = requestCode;
        ConfigManager config = ConfigManager.getInstance();
        config.setTitle(title);
        config.setShowImage(showImage);
        config.setFilterGif(filterGif);
        config.setSingleType(singleType);
        config.setImageLoader(imageLoader);
    }

    public int getRequestCode() {
        return requestCode;
    }
}
