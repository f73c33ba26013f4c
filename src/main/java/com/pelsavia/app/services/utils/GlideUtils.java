/*
 * Loads images into Android views through Glide, pairing each entry point with either a shared
 * RequestOptions field or options built on the spot that set scaling, rounded or circular
 * cropping, placeholder and error drawables, memory caching and decode format. Most methods share
 * one path. If the source is empty or the context or view is null, they put a fallback drawable
 * straight into the view and stop. They return without loading when the context is a destroyed
 * Activity, since Glide.with refuses to start a load for one. They wrap the Glide call so that an
 * OutOfMemoryError or Exception is passed to CrashlyticsManager instead of reaching the caller. A
 * few methods load into a CustomTarget to read bitmap sizes, either summing display heights for a
 * callback or resizing a view whose tag still matches the requested url.
 */
package com.pelsavia.app.services.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.manager.CrashlyticsManager;
import com.pelsavia.app.services.widget.GlideImageView;
import com.pelsavia.app.services.widget.GlideOldImageView;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.GenericTransitionOptions;

public class GlideUtils {


    /**
     * Center-crops and shows ic_image both while loading and on failure, with Glide's default
     * decode format; intoNormal is its only user.
     */
    private static RequestOptions optionsNormal = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image);

    /**
     * Same crop and drawables as optionsNormal, but asks for RGB_565 decoding, which stores opaque
     * pixels in two bytes instead of four; used by intoImageLoader for local files.
     */
    private static RequestOptions optionsImageLoader = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image).format(DecodeFormat.PREFER_RGB_565);

    /**
     * fitCenter() comes after centerCrop() and replaces it, so images are scaled to fit inside the
     * view rather than fill it. skipMemoryCache(false) keeps Glide's default memory caching. This
     * general set backs the into overloads for String, Integer, File and Target, the transition
     * variant and intoLimitSize.
     */
    private static RequestOptions options = new RequestOptions().centerCrop().fitCenter().placeholder(R.mipmap.ic_image_2).error(R.mipmap.ic_image_2).skipMemoryCache(false).format(DecodeFormat.PREFER_RGB_565);
    /**
     * centerInside() only shrinks images larger than the target and never enlarges smaller ones;
     * used by intoFit.
     */
    private static RequestOptions optionsFit = new RequestOptions().centerInside().placeholder(R.mipmap.ic_image_2).error(R.mipmap.ic_image_2).skipMemoryCache(false).format(DecodeFormat.PREFER_RGB_565);

    /**
     * Like options but with fitCenter alone, which also scales small images up to the target
     * bounds; used by into2.
     */
    private static RequestOptions options2 = new RequestOptions().fitCenter().placeholder(R.mipmap.ic_image_2).error(R.mipmap.ic_image_2).skipMemoryCache(false).format(DecodeFormat.PREFER_RGB_565);

    //圆角
    private static RequestOptions RoundedOptions = new RequestOptions().centerCrop().fitCenter().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))).placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image).skipMemoryCache(false).format(DecodeFormat.PREFER_RGB_565);
    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
     * frame. Unlike RoundedOptions it keeps Glide's default decode format and memory-cache
     * setting. It is shared by the rounded crop-center loaders for String, Uri, File and Bitmap
     * sources.
     */
    private static RequestOptions RoundedCropCenterOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))).placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image);
    /**
     * The chained transform() replaces the centerCrop() and fitCenter() set before it, so the
     * result is a center crop cut to a circle, with ic_circle_image as placeholder and error
     * image.
     */
    private static RequestOptions circleOptions = new RequestOptions().centerCrop().fitCenter().transform(new CenterCrop(), new CircleCrop()).placeholder(R.mipmap.ic_circle_image).error(R.mipmap.ic_circle_image).skipMemoryCache(false).format(DecodeFormat.PREFER_RGB_565);
    /**
     * Same circle crop as circleOptions, with ic_store as placeholder and error image; used by
     * intoStoreCircle.
     */
    private static RequestOptions circleStoreOptions = new RequestOptions().centerCrop().fitCenter().transform(new CenterCrop(), new CircleCrop()).placeholder(R.mipmap.ic_store).error(R.mipmap.ic_store).skipMemoryCache(false).format(DecodeFormat.PREFER_RGB_565);
    /**
     * Fits the whole image, then rounds its corners. skipMemoryCache(true) keeps these bitmaps out
     * of Glide's memory cache, so every display decodes again from the disk cache or the network.
     */
    private static RequestOptions bannerOptions = new RequestOptions().centerCrop().fitCenter().transform(new FitCenter(), new RoundedCorners(SizeUtils.dp2px(8))).placeholder(R.mipmap.ic_banner_image_3).error(R.mipmap.ic_banner_image_3).skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565);

    /**
     * Center crop with SizeUtils.dp2px(8) corners, the same shape as RoundedCropCenterOptions but
     * with the ic_banner_image_3 drawables; used by the three-argument intoCommonActivity.
     */
    private static RequestOptions commonActivityOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))
            .placeholder(R.mipmap.ic_banner_image_3).error(R.mipmap.ic_banner_image_3);
    /**
     * Fits the image, skips the memory cache and decodes as RGB_565 with the ic_banner_image_2
     * drawables. It also backs the bitmap loads in intoGDLarge and both intoLarge overloads, and
     * the sized into overload clones it before adding a size.
     */
    private static RequestOptions banner = new RequestOptions().fitCenter().placeholder(R.mipmap.ic_banner_image_2).error(R.mipmap.ic_banner_image_2).skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565);
    /**
     * Same settings as banner, but with the ic_banner_image drawables; used by intoBanner.
     */
    private static RequestOptions banner2 = new RequestOptions().fitCenter().placeholder(R.mipmap.ic_banner_image).error(R.mipmap.ic_banner_image).skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565);

    //首页水平排列的背景样式
    private static RequestOptions homeHorizontalBg = new RequestOptions().centerCrop().fitCenter().transform(new FitCenter(), new RoundedCorners(SizeUtils.dp2px(8))).placeholder(R.drawable.corner_f96956).error(R.drawable.corner_f96956).skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565);
    //首页限时活动主题背景
    private static RequestOptions homeLimitSaleBg = new RequestOptions().centerCrop().fitCenter().transform(new FitCenter(), new RoundedCorners(SizeUtils.dp2px(8))).placeholder(R.drawable.gradient_ff8b84).error(R.drawable.gradient_ff8b84).skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565);
    /**
     * Sets no placeholder or error drawable, and fitCenter wins over the centerCrop before it. It
     * is used by intoNotPlaceholder and, being public and mutable, can also be changed from other
     * classes.
     */
    public static RequestOptions optionsInfo = new RequestOptions().centerCrop().fitCenter().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565);


    /**
     * Starts one bitmap load per url and reports through callback.select the summed height the
     * images would have when each is shown SizeUtils.dp2px(375) pixels wide. A null context or a
     * null or empty list reports 0 at once, while a destroyed Activity reports nothing. The sum is
     * delivered only from the callback that brings completedRequests up to the list size, so it
     * waits until the last image has either loaded or failed.
     */
    public static void calculateTotalHeight(Context context, List<String> imageUrls, SelectCallback<Integer> callback) {
        try {
            // Glide.with throws for a destroyed Activity, so the method leaves before starting any
            // request.
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            // Empty input gets an immediate 0 so a caller waiting on the callback still receives a
            // value.
            if (context == null || imageUrls == null || imageUrls.isEmpty()) {
                if (callback != null) {
                    callback.select(0);
                }
                return;
            }
            // AtomicInteger serves as a mutable holder that the anonymous targets can capture, and
            // it keeps the updates from separate callbacks consistent.
            AtomicInteger totalHeight = new AtomicInteger(0);
            AtomicInteger completedRequests = new AtomicInteger(0);
            // Each list entry starts its own request, so duplicate urls are counted and measured
            // once per occurrence.
            int totalRequests = imageUrls.size();
            // All images share this width; only their heights differ, each scaled by its own
            // aspect ratio.
            int targetWidth = SizeUtils.dp2px(375);
            for (String url : imageUrls) {
                // The no-argument CustomTarget asks Glide for the original size, so the bitmap
                // keeps the source dimensions, and no ImageView is involved: the bitmap is only
                // measured.
                Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                            // The bitmap is never stored, so there is nothing to release when
                            // Glide clears the request.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            // A failed url still counts toward completion, so one broken image
                            // does not stop the callback from firing.
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // The count rises before the Activity check below, so the total
                                // stays consistent even when this result is then suppressed.
                                int completed = completedRequests.incrementAndGet();
                                // A failed image is counted as a square, with the same height as
                                // the target width.
                                int height = SizeUtils.dp2px(375);
                                totalHeight.addAndGet(height);
                                // Whichever callback, success or failure, makes the count equal
                                // totalRequests delivers the sum, unless the Activity is finishing
                                // or destroyed by then.
                                if (completed == totalRequests && callback != null) {
                                    if (context instanceof Activity) {
                                        if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                                            return;
                                        }
                                    }
                                    callback.select(totalHeight.get());
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                if (context instanceof Activity) {
                                    if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                                        return;
                                    }
                                }
                                if (bitmap.isRecycled()) {
                                    return;
                                }
                                try {
                                    int originalHeight = GlideExceptionHandler.safeGetBitmapHeight(bitmap);
                                    int originalWidth = GlideExceptionHandler.safeGetBitmapWidth(bitmap);
                                    // Multiplying before dividing keeps integer precision. If
                                    // targetWidth were 1080, a 1000×1500 bitmap would add
                                    // 1080*1500/1000 = 1620, and a 1000×333 one would add 359
                                    // after truncation.
                                    int displayHeight = (targetWidth * originalHeight) / originalWidth;
                                    totalHeight.addAndGet(displayHeight);
                                    // The height is added before the count rises, so the callback
                                    // that completes the set reads a total that already includes
                                    // its own image.
                                    int completed = completedRequests.incrementAndGet();
                                    if (completed == totalRequests && callback != null) {
                                        callback.select(totalHeight.get());
                                    }
                                } catch (Exception e) {
                                    // An error here is only printed; this request is then not
                                    // counted toward completion.
                                    e.printStackTrace();
                                }
                            }
                        }
                );
            }
        } catch (Exception e) {
            // Covers failures while starting the requests; nothing is sent to the callback on this
            // path.
            e.printStackTrace();
        }
    }

    /**
     * Loads a background with homeHorizontalBg options, which fit the image and round it by
     * SizeUtils.dp2px(8). corner_f96956 serves as placeholder and error image, and is also set
     * directly when the url is empty or the context or view is missing.
     */
    public static void homeHorizontalBg(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.corner_f96956);
            }
            return;
        }
        // Glide.with rejects a destroyed Activity, so the load is dropped before Glide is reached
        // and the view keeps whatever it showed.
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(homeHorizontalBg).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Same flow as homeHorizontalBg, with gradient_ff8b84 as fallback, placeholder and error
     * drawable.
     */
    public static void homeLimitSaleBg(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.gradient_ff8b84);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(homeLimitSaleBg).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * General loader. The shared options fit the image inside the view, and ic_image_2 covers
     * empty input, loading and errors.
     */
    public static void into(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(options).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Same as the three-argument into, plus the caller's GenericTransitionOptions, which controls
     * how the loaded drawable is animated into the view.
     */
    public static void into(Context context, ImageView imageView, String url, GenericTransitionOptions<Drawable> transitionOptions) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(options).transition(transitionOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Uses options2, whose fitCenter also scales small images up to the view bounds; otherwise it
     * matches into.
     */
    public static void into2(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(options2).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Uses optionsFit, so only oversized images are shrunk and smaller ones keep their size.
     */
    public static void intoFit(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(optionsFit).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Loads a local file, center-cropped with SizeUtils.dp2px(8) corners. No placeholder or error
     * drawable is set, and a null argument returns without touching the view.
     */
    public static void intoZoomiesWithFile(Context context, ImageView imageView, File file) {
        if (file == null || context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            // Built for each call and matches RoundedCropCenterOptions without its drawables;
            // inside this method the local name hides the static options field.
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)));
            Glide.with(context).load(file).apply(options).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Rounded crop-center load with corner_efefef_8 as placeholder and error image. Only the
     * destroyed-Activity case is checked, so context, view and url go to Glide as given, and
     * anything Glide throws is handled by the catches below.
     */
    public static void intoZoomiesRoundedWithCropCenter(Context context, ImageView imageView, String url) {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))
                    .placeholder(R.drawable.corner_efefef_8).error(R.drawable.corner_efefef_8);
            Glide.with(context).load(url).apply(options).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Loads with Glide's default options plus dontAnimate(), so the image replaces the placeholder
     * without a transition. TextUtils.isEmpty counts both null and "" as empty, and such a url
     * leaves the view untouched. Exceptions are only printed, not sent to CrashlyticsManager, and
     * an OutOfMemoryError is not caught here.
     */
    public static void intoImageWithSupportWebp(Context context, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url) || context == null || imageView == null) {
            return;
        }
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * frame(1000000L) tells Glide's video decoder to take the frame at one second, since the value
     * is in microseconds; the option only matters when the source is decoded as a video.
     * placeholderId serves as placeholder, error image and the drawable shown when starting the
     * load throws.
     */
    public static void intoCoverImage(Context context, String url, ImageView imageView, int placeholderId) {
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            RequestOptions options = new RequestOptions()
                    .frame(1000000L)
                    .centerCrop()
                    .error(placeholderId)
                    .placeholder(placeholderId);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            // Reached only when Glide.with or the request setup throws; the caller's placeholder
            // is shown instead.
            imageView.setImageResource(placeholderId);
        }
    }


    /**
     * radius goes straight to RoundedCorners as pixels, whereas intoWithFit and intoWithCenterCrop
     * first pass it through SizeUtils.dp2px. Corners are cut after FitCenter, so they round the
     * fitted bitmap's own edges rather than the view's.
     */
    public static void intoFitWithRadius(Context context, ImageView imageView, String url, int radius) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).
                    apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(radius)).placeholder(R.mipmap.ic_banner_image_3).error(R.mipmap.ic_banner_image_3)).
                    into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Crops to the view, then rounds each corner separately with GranularRoundedCorners. The four
     * radii are used as given, in pixels, in the order top-left, top-right, bottom-right,
     * bottom-left that the constructor takes.
     */
    public static void intoRounded4RadiusWithCropCenter(Context context, ImageView imageView, String url, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url)
                    .apply(new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)).placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image))
                    .into(imageView);

        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * override(width, height) makes Glide decode to this size rather than wait for the view's
     * measured size. The options applied afterwards set no size, so the override stays, and the
     * crop and corners work on a width×height bitmap.
     */
    public static void intoRounded4RadiusWithCropCenterLimitSize(Context context, ImageView imageView, String url, int topLeft, int topRight, int bottomRight, int bottomLeft, int width, int height) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).override(width, height)
                    .apply(new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)).placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image))
                    .into(imageView);

        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Like intoRounded4RadiusWithCropCenter, but FitCenter keeps the whole image, so the
     * per-corner rounding lands on the fitted bitmap's corners.
     */
    public static void intoFit4RadiusWithCropCenter(Context context, ImageView imageView, String url, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url)
                    .apply(new RequestOptions().transform(new FitCenter(), new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)).placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image))
                    .into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * String-url load with the shared RoundedCropCenterOptions; ic_image is the fallback when
     * input is missing.
     */
    public static void intoRoundedWithCropCenter(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(RoundedCropCenterOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * override follows apply here. RoundedCropCenterOptions sets no size, so either order produces
     * a width×height request.
     */
    public static void intoRoundedWithCropCenterLimitSize(Context context, ImageView imageView, String url, int width, int height) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(RoundedCropCenterOptions).override(width, height).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }


    /**
     * radius is converted with SizeUtils.dp2px before rounding. There are no checks for null,
     * empty or a destroyed Activity, so any exception from Glide.with or into, including the one a
     * destroyed Activity causes, ends in the catches and is reported.
     */
    public static void intoWithCenterCrop(Context context, ImageView imageView, String url, int radius) {
        try {
            Glide.with(context).load(url).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius)))
                    .placeholder(R.mipmap.ic_image_2).error(R.mipmap.ic_image_2)).into(imageView);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Plain center crop with no corner or circle transform. The ic_circle_image drawable still
     * serves as fallback, placeholder and error image.
     */
    public static void intoWithCropCenter(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_circle_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_circle_image)
                    .error(R.mipmap.ic_circle_image)
                    .into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Loads a drawable or mipmap resource id, center-cropped. An id of zero or less is treated as
     * absent and shows ic_circle_image. On the load path imageView is not checked for null, and
     * failures are only printed.
     */
    public static void intoResourceImage(Context context, ImageView imageView, int res) {
        if (res <= 0 || context == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_circle_image);
            }
            return;
        }
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            Glide.with(context).load(res).apply(new RequestOptions().transform(new CenterCrop())).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FitCenter, then corners of SizeUtils.dp2px(radius). Like intoWithCenterCrop, it makes no
     * input or lifecycle checks and relies on the catches.
     */
    public static void intoWithFit(Context context, ImageView imageView, String url, int radius) {
        try {
            Glide.with(context).load(url).apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(SizeUtils.dp2px(radius)))
                    .placeholder(R.mipmap.ic_image_2).error(R.mipmap.ic_image_2)).into(imageView);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * centerInside on a fixed width×height request, so the decoded bitmap fits within that box and
     * is never enlarged to fill it.
     */
    public static void intoWithFitCenterLimitSize(Context context, ImageView imageView, String url, int width, int height) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).override(width, height)
                    .apply(new RequestOptions().centerInside().placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image))
                    .into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Applies only GranularRoundedCorners, with no crop or fit transformation, so the bitmap is
     * rounded at its decoded size. Each radius goes through SizeUtils.dp2px, and a thumbnail
     * request shows ic_image with the same corners until the full image arrives.
     */
    public static void intoRoundedWithNoScale(Context context, ImageView imageView, String url, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            RequestOptions options = new RequestOptions().transform(new GranularRoundedCorners(SizeUtils.dp2px(topLeft), SizeUtils.dp2px(topRight), SizeUtils.dp2px(bottomRight), SizeUtils.dp2px(bottomLeft)))
                    .placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image).skipMemoryCache(false).format(DecodeFormat.PREFER_RGB_565);
            Glide.with(context).load(url).apply(options).thumbnail(loadTransform(context, R.mipmap.ic_image, topLeft, topRight, bottomRight, bottomLeft)).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    // Placeholder resource with the same rounded corners, used as thumbnail
    private static RequestBuilder<Drawable> loadTransform(Context context, int placeholderId, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // The transform() after centerCrop() replaces it, so only the corners are applied to the
        // resource. The radii go through SizeUtils.dp2px just as they do in the callers' main
        // requests, so both layers get equal corners.
        return Glide.with(context).load(placeholderId).apply(new RequestOptions().centerCrop().transform(new GranularRoundedCorners(SizeUtils.dp2px(topLeft), SizeUtils.dp2px(topRight), SizeUtils.dp2px(bottomRight), SizeUtils.dp2px(bottomLeft))));
    }

    /**
     * Uses RoundedOptions, where transform() overrides the earlier centerCrop() and fitCenter():
     * the result is a center crop with SizeUtils.dp2px(8) corners, decoded as RGB_565.
     */
    public static void intoRounded(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(RoundedOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Per-corner variant with center cropping before rounding. The radii go through
     * SizeUtils.dp2px, and the rounded ic_image thumbnail stands in while loading. Only the
     * destroyed-Activity case is checked before calling Glide.
     */
    public static void intoRounded(Context context, ImageView imageView, String url, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            RequestOptions options = new RequestOptions().centerCrop().fitCenter().transform(new CenterCrop(), new GranularRoundedCorners(SizeUtils.dp2px(topLeft), SizeUtils.dp2px(topRight), SizeUtils.dp2px(bottomRight), SizeUtils.dp2px(bottomLeft)))
                    .placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image).skipMemoryCache(false).format(DecodeFormat.PREFER_RGB_565);
            Glide.with(context).load(url).apply(options).thumbnail(loadTransform(context, R.mipmap.ic_image, topLeft, topRight, bottomRight, bottomLeft)).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }


    /**
     * Uri overload of intoRoundedWithCropCenter; a null Uri shows ic_image and stops.
     */
    public static void intoRoundedWithCropCenter(Context context, ImageView imageView, Uri url) {
        if (url == null || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(RoundedCropCenterOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Uses bannerOptions: fitted, rounded by SizeUtils.dp2px(8), kept out of the memory cache,
     * with ic_banner_image_3 for missing input.
     */
    public static void intoBannerRounded(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_banner_image_3);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(bannerOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Center crop with rounded corners through the shared commonActivityOptions.
     */
    public static void intoCommonActivity(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_banner_image_3);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(commonActivityOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Same shape as the three-argument version, except that the caller's radius goes to
     * RoundedCorners unconverted and so is read as pixels.
     */
    public static void intoCommonActivity(Context context, ImageView imageView, String url, int radius) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_banner_image_3);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                    .placeholder(R.mipmap.ic_banner_image_3).error(R.mipmap.ic_banner_image_3)).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Fitted banner using banner2, which skips the memory cache and uses the ic_banner_image
     * drawables.
     */
    public static void intoBanner(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_banner_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(banner2).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Fitted banner using banner, with the ic_banner_image_2 drawables as fallback, placeholder
     * and error image.
     */
    public static void intoBannerDetailed(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_banner_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(banner).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Loads with banner options, optionally limited to width×height, and decodes as an animated
     * GIF when the url ends in ".GIF".
     */
    public static void into(Context context, ImageView imageView, String url, int width, int height) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_banner_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        // Starts as the shared banner and is replaced only when both sizes are positive, so a zero
        // or negative value leaves the size to the view.
        RequestOptions sizedBanner = banner;
        if (width > 0 && height > 0) {
            // clone() gives a separate copy, so override() does not add this size to the shared
            // banner used by the other loaders.
            sizedBanner = banner.clone().override(width, height);
        }
        try {
            // endsWith is case-sensitive: "a.GIF" takes the asGif() branch, while "a.gif" takes
            // the other one.
            if (url.endsWith(".GIF")) {
                // asGif() fixes the resource type to GifDrawable, so the source must decode as a
                // GIF; otherwise the request fails and shows the error drawable.
                Glide.with(context).asGif().apply(sizedBanner).load(url).into(imageView);
            } else {
                Glide.with(context).load(url).apply(sizedBanner).into(imageView);
            }
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * No asGif() call here: the url is loaded as an ordinary Drawable with centerInside and
     * ic_image as placeholder and error, while missing input falls back to ic_banner_image.
     */
    public static void intoBannerGIF(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_banner_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context)
                    .load(url)
                    .centerInside()
                    .placeholder(R.mipmap.ic_image)
                    .error(R.mipmap.ic_image)
                    .into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Circle crop through circleOptions; ic_circle_image covers empty input, loading and errors.
     */
    public static void intoCircle(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_circle_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(circleOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Uri overload of intoCircle with the same options; a null Uri shows ic_circle_image.
     */
    public static void intoCircle(Context context, ImageView imageView, Uri url) {
        if (url == null || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_circle_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(circleOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Circle crop like intoCircle, but built for each call without skipMemoryCache or RGB_565, so
     * Glide's default decode format applies.
     */
    public static void intoNormalCircle(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_circle_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().transform(new CenterCrop(), new CircleCrop())
                    .placeholder(R.mipmap.ic_circle_image).error(R.mipmap.ic_circle_image)).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Circle crop with circleStoreOptions; ic_store is the fallback, placeholder and error image.
     */
    public static void intoStoreCircle(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_store);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(circleStoreOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * url is an int resource id here, and -1 marks it as absent. Loading is a center crop with
     * ic_image, while missing input shows ic_image_2.
     */
    public static void intoGIF(Context context, ImageView imageView, int url) {
        if (url == -1 || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_image)
                    .error(R.mipmap.ic_image)
                    .into(imageView);


        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Same resource-id flow as intoGIF, but with centerInside, so the image only shrinks to fit
     * and is not cropped.
     */
    public static void intoGIFWithFitCenter(Context context, ImageView imageView, int url) {
        if (url == -1 || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context)
                    .load(url)
                    .centerInside()
                    .placeholder(R.mipmap.ic_image)
                    .error(R.mipmap.ic_image)
                    .into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * String-url counterpart of intoGIF: center crop with ic_image, and ic_image_2 for empty
     * input.
     */
    public static void intoGIFWithCenterCrop(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_image)
                    .error(R.mipmap.ic_image)
                    .into(imageView);

        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Integer resource overload using options; -1 marks absence. The comparison integer == -1
     * unboxes the argument, so it must not be null.
     */
    public static void into(Context context, ImageView imageView, Integer integer) {
        if (integer == -1 || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(integer).apply(options).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Loads into a caller-owned Drawable Target instead of a view, with the general options. An
     * empty url or null context returns without notifying the target.
     */
    public static <Y extends Target<Drawable>> void into(Context context, String url, @NonNull Y target) {
        if (StringUtils.isEmpty(url) || context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(options).into(target);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * File overload of into with the shared options; a null file shows ic_image_2.
     */
    public static void into(Context context, ImageView imageView, File file) {
        if (file == null || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(file).apply(options).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Passes an in-memory Bitmap through Glide so it gets the crop and corners of
     * RoundedCropCenterOptions. Only the destroyed-Activity case is checked.
     */
    public static void intoWithBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(bitmap).apply(RoundedCropCenterOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }


    /**
     * Local file with the shared rounded crop options. Unlike into with a File, a null argument
     * leaves the view untouched instead of showing ic_image_2.
     */
    public static void intoWithFile(Context context, ImageView imageView, File file) {
        if (file == null || context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(file).apply(RoundedCropCenterOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * DiskCacheStrategy.ALL stores both the downloaded data and the cropped result on disk, and
     * override fixes the decode at width×height. Only exceptions are caught, and they are only
     * printed.
     */
    public static void intoAdvertiseImage(Context context, ImageView imageView, String url, int width, int height) {
        if (TextUtils.isEmpty(url) || context == null || imageView == null) {
            return;
        }
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            Glide.with(context).load(url).apply(new RequestOptions().transform(new CenterCrop())).diskCacheStrategy(DiskCacheStrategy.ALL).override(width, height).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the bitmap at its original size. If the view's tag still equals detailUrl, it sets the
     * view to SizeUtils.dp2px(375) wide with a height that keeps the image's aspect ratio, then
     * shows the bitmap. Callers must tag img with detailUrl; a view whose tag has changed since
     * the call is left alone, so a late result for an earlier url is not shown in it.
     */
    public static void intoGDLarge(Context context, String detailUrl, GlideImageView img) {
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            // banner supplies skipMemoryCache and RGB_565. The bitmap goes to the anonymous target
            // rather than straight into img, so the view can be resized first.
            Glide.with(context).asBitmap().load(detailUrl).apply(banner).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    if (context instanceof Activity) {
                        if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                            return;
                        }
                    }
                    if (resource.isRecycled()) {
                        return;
                    }
                    try {
                        int resHeight = GlideExceptionHandler.safeGetBitmapHeight(resource);
                        int resWidth = GlideExceptionHandler.safeGetBitmapWidth(resource);
                        // Compares against the view's current tag, so only the url this view was
                        // last tagged with is applied.
                        Object id = img.getTag();
                        if (detailUrl.equals(id)) {
                            // The cast requires img to sit in a LinearLayout. Any other
                            // LayoutParams type throws ClassCastException, which the inner catch
                            // prints, and the view stays unchanged.
                            LinearLayout.LayoutParams linnew = (LinearLayout.LayoutParams) img.getLayoutParams();
                            linnew.width = SizeUtils.dp2px(375);
                            // Width times height comes before the division. With
                            // SizeUtils.dp2px(375) at 1080 and a 750×2000 bitmap, the height is
                            // 1080*2000/750 = 2880.
                            linnew.height = (SizeUtils.dp2px(375) * resHeight / resWidth);
                            img.setLayoutParams(linnew);
                            // The bitmap is set after the new layout params, so it is shown at the
                            // computed size in the next layout pass.
                            img.setImageBitmap(resource);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // No fallback image is set on failure; img keeps whatever it showed.
                    super.onLoadFailed(errorDrawable);
                }
            });
        } catch (Exception e) {
            // Reached only if starting the request throws; asynchronous failures go to the target
            // instead.
            e.printStackTrace();
            img.setImageResource(R.mipmap.ic_banner_image);
        }
    }

    /**
     * Like intoGDLarge, but it accepts any ViewGroup.LayoutParams and sets the view height to the
     * bitmap's own pixel height rather than scaling it to the new width. The callback has no
     * recycled-bitmap, lifecycle or exception guard.
     */
    public static void intoLarge(Context context, String detailUrl, GlideImageView img) {
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            Glide.with(context).asBitmap().load(detailUrl).apply(banner).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    // resHeight is not scaled, so a 750×2000 bitmap makes the view 2000 pixels
                    // tall whatever width it is given.
                    int resHeight = resource.getHeight();
                    Object id = img.getTag();
                    if (detailUrl.equals(id)) {
                        ViewGroup.LayoutParams linparams = img.getLayoutParams();
                        linparams.width = SizeUtils.dp2px(375);
                        linparams.height = resHeight;
                        img.setLayoutParams(linparams);
                        img.setImageBitmap(resource);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            img.setImageResource(R.mipmap.ic_banner_image);
        }
    }

    /**
     * Same steps as the GlideImageView overload, applied to a GlideOldImageView.
     */
    public static void intoLarge(Context context, String detailUrl, GlideOldImageView img) {
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            Glide.with(context).asBitmap().load(detailUrl).apply(banner).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    int resHeight = resource.getHeight();
                    Object id = img.getTag();
                    if (detailUrl.equals(id)) {
                        ViewGroup.LayoutParams linparams = img.getLayoutParams();
                        linparams.width = SizeUtils.dp2px(375);
                        linparams.height = resHeight;
                        img.setLayoutParams(linparams);
                        img.setImageBitmap(resource);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            img.setImageResource(R.mipmap.ic_banner_image);
        }
    }

    /**
     * General options on a fixed width×height request, with ic_image_2 for missing input.
     */
    public static void intoLimitSize(Context context, ImageView imageView, String url, int width, int height) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image_2);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).override(width, height).apply(options).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * RoundedOptions on a fixed width×height request, so the crop and corners work on that size;
     * ic_image for missing input.
     */
    public static void intoRoundedLimitSize(Context context, ImageView imageView, String url, int width, int height) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_image);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).override(width, height).apply(RoundedOptions).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Loads a local path through a file Uri. isOriginal true caches with DiskCacheStrategy.ALL,
     * and false turns disk caching off so nothing is written. activity is used before any check,
     * so a null one throws inside the try and is reported like a load error.
     */
    public static void intoImageLoader(Activity activity, String path, ImageView imageview, boolean isOriginal) {
        try {
            if (activity.isDestroyed()) {
                return;
            }
            Glide.with(activity).load(Uri.fromFile(new File(path))).apply(optionsImageLoader).diskCacheStrategy(isOriginal ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE).into(imageview);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }


    /**
     * Fixed square request of SizeUtils.dp2px(48) per side, center-cropped, with ic_image_2 as
     * placeholder and error image. There is no input or lifecycle check; exceptions go to the
     * catches.
     */
    public static void intoKingKong(Context context, ImageView imageView, String url) {
        try {
            RequestOptions options = new RequestOptions().transform(new CenterCrop())
                    .placeholder(R.mipmap.ic_image_2).error(R.mipmap.ic_image_2);

            Glide.with(context).load(url).override(SizeUtils.dp2px(48), SizeUtils.dp2px(48)).apply(options).into(imageView);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * optionsNormal keeps Glide's default decode format. Missing input shows ic_banner_image_3,
     * while loading and errors show ic_image.
     */
    public static void intoNormal(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_banner_image_3);
            }
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(optionsNormal).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Empty input returns and leaves the view as it is. The load uses the public optionsInfo,
     * which sets no placeholder or error drawable.
     */
    public static void intoNotPlaceholder(Context context, ImageView imageView, String url) {
        if (StringUtils.isEmpty(url) || context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(optionsInfo).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Local file with centerInside only and no placeholder, error drawable or fallback; a null
     * file leaves the view unchanged.
     */
    public static void intoRecommend(Context context, ImageView imageView, File url) {
        if (url == null || context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            Glide.with(context).load(url).apply(new RequestOptions().centerInside()).into(imageView);
        } catch (OutOfMemoryError e) {
            CrashlyticsManager.log("Image loading  out of memory");
            CrashlyticsManager.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

}
