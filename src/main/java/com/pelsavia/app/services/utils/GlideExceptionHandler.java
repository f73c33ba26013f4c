/*
 * Guards the step of handing a loaded Bitmap to an ImageView. safeOnResourceReady checks that an
 * Activity host is not finishing or destroyed, that the bitmap is non-null and not recycled, and
 * that both of its sides are non-zero. It then has safeSetImageBitmap apply the image on the UI
 * thread. It returns true when it skipped the image or caught an exception, and false once it has
 * reached safeSetImageBitmap. Exceptions are caught at each level and not passed to the caller.
 */
package com.pelsavia.app.services.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Glide异常处理工具类
 */
public class GlideExceptionHandler {

    /**
     * 安全的图片加载回调处理
     * @param resource 加载的资源
     * @param context 宿主Context
     * @param imageView 目标ImageView
     * @return 是否已处理
     */
    public static boolean safeOnResourceReady(Bitmap resource, Context context, ImageView imageView) {
        try {
            // 严格检查Activity状态：任何状态不符合都直接返回
            if (isContextDestroyed(context)) {
                return true;
            }
            
            // 严格检查Bitmap状态
            if (!isBitmapValid(resource)) {
                return true;
            }
            
            // 安全获取Bitmap属性
            int width = safeGetBitmapWidth(resource);
            int height = safeGetBitmapHeight(resource);
            // A zero here also covers a size getter that threw, since both getters return 0 in
            // that case.
            if (width == 0 || height == 0) {
                return true;
            }
            
            // 安全设置图片
            safeSetImageBitmap(context, imageView, resource);
            
            // False does not mean the image is shown yet: runOnUiThread runs at once only on the
            // UI thread, a posted action runs later, and a null ImageView is skipped inside
            // safeSetImageBitmap.
            return false;
        } catch (Exception e) {
            // 处理异常但不抛出
            handleGlideException(e);
            // handleGlideException does not rethrow, so any exception in the checks or the
            // scheduling ends with true.
            return true;
        }
    }

    /**
     * 检查Activity是否已销毁
     */
    public static boolean isContextDestroyed(Context context) {
        // 如果是Activity，则直接检查
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            // Contexts that are not an Activity always pass. An Activity counts as gone once it is
            // finishing, even before it is destroyed.
            return activity.isDestroyed() || activity.isFinishing();
        }
        return false;
    }

    /**
     * 检查Bitmap是否有效
     */
    public static boolean isBitmapValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * 安全获取Bitmap宽度
     */
    public static int safeGetBitmapWidth(Bitmap bitmap) {
        try {
            // Gives 0 for a null or recycled bitmap and for any exception from getWidth.
            return (bitmap != null && !bitmap.isRecycled()) ? bitmap.getWidth() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 安全获取Bitmap高度
     */
    public static int safeGetBitmapHeight(Bitmap bitmap) {
        try {
            return (bitmap != null && !bitmap.isRecycled()) ? bitmap.getHeight() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 安全设置ImageView图片
     */
    public static void safeSetImageBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        // 再次检查Context状态
        if (isContextDestroyed(context) || imageView == null) {
            return;
        }
        
        try {
            // An Activity context sets the image through the Activity. Any other context posts
            // the update to the view.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.runOnUiThread(() -> {
                    // Checks isDestroyed again when the action runs, since the Activity can be
                    // destroyed between scheduling and running; isFinishing is not checked again.
                    if (!activity.isDestroyed() && imageView != null) {
                        try {
                            imageView.setImageBitmap(bitmap);
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                // View.post runs the set on the UI thread through the view's message queue, and
                // any exception from it is discarded.
                imageView.post(() -> {
                    try {
                        imageView.setImageBitmap(bitmap);
                    } catch (Exception e) {
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 处理Glide异常
     */
    public static void handleGlideException(Exception e) {
        if (e instanceof IllegalStateException) {
            String errorMsg = e.getMessage();
        } else if (e instanceof NullPointerException) {
            String errorMsg = e.getMessage();
        }
    }
}
