/*
 * Holds the options of one media pick in a lazily created, process-wide singleton: the title,
 * whether pictures and videos are shown, GIF filtering, single-type mode and the image loader. No
 * method here resets the values, so they carry over to later picks until a caller sets them again.
 */
package com.pelsavia.app.services.ui.imagepicker.manager;

import com.pelsavia.app.services.ui.imagepicker.utils.GlideLoader;
import com.pelsavia.app.services.ui.imagepicker.utils.ImageLoader;

/**
 * The settings of the current media pick, set through ImageSelector.
 */
public class ConfigManager {

    private static volatile ConfigManager instance;

    private String title;
    /**
     * Both kinds are shown unless a caller turns one off, while filterGif and singleType start
     * false.
     */
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean filterGif;
    private boolean singleType;
    /**
     * This stays null until set, and getImageLoader fills it on first use.
     */
    private ImageLoader imageLoader;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public boolean isFilterGif() {
        return filterGif;
    }

    public void setFilterGif(boolean filterGif) {
        this.filterGif = filterGif;
    }

    public boolean isSingleType() {
        return singleType;
    }

    public void setSingleType(boolean singleType) {
        this.singleType = singleType;
    }

    /**
     * The loader set for this pick; Glide when none was set.
     */
    public ImageLoader getImageLoader() {
        // The GlideLoader created here is kept, so later calls return the same object. Calling
        // setImageLoader(null) brings a new default back on the next call.
        if (imageLoader == null) {
            imageLoader = new GlideLoader();
        }
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
