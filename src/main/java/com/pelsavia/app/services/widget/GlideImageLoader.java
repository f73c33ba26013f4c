/*
 * Adapts the image picker library's ImageLoader interface to GlideUtils.intoImageLoader, logging
 * each path first. Grid display passes true and preview passes false as the final flag. The width
 * and height arguments are not used, and clearMemoryCache does nothing.
 */
package com.pelsavia.app.services.widget;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.utils.GlideUtils;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int
            height) {
        LogUtils.i("path::::::::" + path);
        GlideUtils.intoImageLoader(activity, path, imageView, true);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        LogUtils.i("path::::::::" + path);
        GlideUtils.intoImageLoader(activity, path, imageView, false);
    }

    @Override
    public void clearMemoryCache() {
    }


}
