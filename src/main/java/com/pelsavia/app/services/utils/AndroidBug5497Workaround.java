/*
 * Keeps the activity's root content view sized to the visible window area while the soft keyboard
 * opens and closes. The constructor hooks a global-layout listener on the content frame's first
 * child. On each layout pass where the visible frame height differs from the last one recorded,
 * possiblyResizeChildOfContent rewrites that child's FrameLayout height and requests a new layout.
 * assistActivity must be called once the content frame already has a child view.
 */
package com.pelsavia.app.services.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;

/**
 * 解决5497问题的工具类
 */
public class AndroidBug5497Workaround {
    private View mChildOfContent;
    /**
     * Last visible-frame height acted on; it starts at 0, so the first layout pass with a non-zero
     * visible height always triggers a resize.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private boolean isTabPage;
    private Activity activity;

    private AndroidBug5497Workaround(Activity activity, boolean isTabPage) {
        this.isTabPage = isTabPage;
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // The view tree observer holds this listener and with it the instance, since
        // assistActivity keeps no reference.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public static void assistActivity(Activity activity, boolean isTabPage) {
        new AndroidBug5497Workaround(activity, isTabPage);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            // The root view height is taken as the full height without a keyboard. Example: root
            // 2000 and visible 1200 give a difference of 800, above 2000/4 = 500, so the keyboard
            // branch runs; visible 1900 gives 100 and the hidden branch runs.
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (isTabPage) {
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + StatusBarUtil.getStatusBarHeight(activity)
                            + SizeUtils.dp2px(50.0F);
                } else {
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + StatusBarUtil.getStatusBarHeight(activity);
                }
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard - getNavigationBarHeight(mChildOfContent.getContext());
                // keyboard probably just became hidden
            }
            // Changing the params alone does not re-measure, so requestLayout applies the new
            // height; the next layout pass sees an unchanged visible height and does nothing.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Returns 0 when the device has a permanent menu key, the bar is not showing or the system
     * dimension is not found; otherwise it returns the system navigation bar height in pixels.
     */
    private int getNavigationBarHeight(Context context) {
        int result = 0;
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        if (!hasMenuKey) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (checkNavigationBarShow(mChildOfContent.getContext())) {
                if (resourceId > 0) {
                    result = context.getResources().getDimensionPixelSize(resourceId);
                }
            }
        }
        return result;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * Only an Activity context is checked, and any other yields false. Landscape compares the real
     * display width with the content width, portrait compares the visible frame bottom with the
     * real display height, and a mismatch is read as a visible bar.
     */
    private boolean checkNavigationBarShow(@NonNull Context context) {
        boolean show = false;
        if (context instanceof Activity) {//Only Activity can
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            Point result = new Point();
            defaultDisplay.getRealSize(result);
            View decorView = window.getDecorView();
            if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
                View contentView = decorView.findViewById(android.R.id.content);
                show = (result.x != contentView.getWidth());
            } else {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                show = (rect.bottom != result.y);
            }
        }
        return show;
    }
}
