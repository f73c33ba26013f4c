/*
 * Shrinks the activity's first content child so it ends above the soft keyboard, and restores it
 * when the keyboard goes away. On each global layout pass it compares the height of the visible
 * window frame with the previous pass. A drop of more than a quarter of the child's first measured
 * height counts as the keyboard opening; any other change counts as it closing. setFullScreen adds
 * the status bar height to the applied height, and a static flag shared by all instances can turn
 * the shrinking off. onDestroy removes the listener.
 */
package com.pelsavia.app.services.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Resizes the first child of the activity content when the soft keyboard shows or hides.
 * <p>
 * If the activity switches between not full screen and full screen on demand,
 * call the {@link #setFullScreen(boolean)} method to ensure that the layout height is correct.
 */
public class AndroidBug5497WorkaroundNew implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final String TAG = "AndroidBug5497WorkaroundNew";
    /**
     * Static, so every instance shares it; each constructor resets it to true, so a false set
     * through enableResizeViewHeight before an instance is created does not last.
     */
    private static boolean enableResizeViewHeight = true;

    /**
     * Registers the layout listener at once; keep the returned instance to call setFullScreen and
     * onDestroy later.
     */
    public static AndroidBug5497WorkaroundNew assistActivity(Activity activity, boolean isFullscreen) {
        return new AndroidBug5497WorkaroundNew(activity, isFullscreen);
    }

    private AndroidBug5497WorkaroundNew(Activity activity, boolean isFullscreen) {
        // Both start equal, so the layout pass adds no status bar height until setFullScreen
        // changes fullScreen.
        fullScreen = initWithFullScreen = isFullscreen;
        this.activity = activity;
        enableResizeViewHeight = true;
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Needs the content frame to hold the inflated layout already, so this must run after
        // setContentView.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // The cast needs the child's params to be FrameLayout params; this same object is changed
        // later and applied with requestLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

    }

    private boolean isfirst = true;

    private boolean initWithFullScreen;
    private Activity activity;

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private int statusBarHeight = ScreenUtils.getStatusBarHeight();
    private boolean fullScreen;

    /**
     * Child height at the first layout pass, used as the height without a keyboard.
     */
    private int contentHeight;

    @Override
    public void onGlobalLayout() {
        if (isfirst) {
            isfirst = false;
            // Taken only once, so later shrinking does not move the reference; if the first pass
            // happens with the keyboard open, every later height starts from that smaller value.
            contentHeight = mChildOfContent.getHeight();
        }
        possiblyResizeChildOfContent();
    }


    private boolean isKeyboardShowing = false;
    private int keyboadHeight = 0;

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // On the first pass usableHeightPrevious is 0, so the difference is negative and the
        // hidden branch pins the height to contentHeight.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = usableHeightPrevious;
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // Example: contentHeight 2000 gives a threshold of 500; a visible height going from
            // 2200 to 1300 is a 900 drop and counts as shown, while a 100 px change counts as
            // hidden.
            if (heightDifference > (contentHeight / 4)) {
                if (enableResizeViewHeight) {
                    // keyboard probably just became visible
                    keyboadHeight = heightDifference;
                    // Example: contentHeight 2000, difference 900, status bar 60, full screen now
                    // but not at creation: 2000 - 900 + 60 = 1160.
                    frameLayoutParams.height = contentHeight - heightDifference + (fullScreen != initWithFullScreen ? (fullScreen ? statusBarHeight : 0) : 0);
                    mChildOfContent.requestLayout();
                    isKeyboardShowing = true;
                }
            } else {
                // keyboard probably just became hidden
                isKeyboardShowing = false;
                keyboadHeight = 0;
                frameLayoutParams.height = contentHeight + (fullScreen != initWithFullScreen ? (fullScreen ? statusBarHeight : 0) : 0);
                mChildOfContent.requestLayout();
            }

            // Updated even when resizing is disabled, so the next pass compares against the latest
            // visible height.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Static and tied to no instance: sets the first content child back to MATCH_PARENT, but a
     * listener still registered can resize it again on the next layout change.
     */
    public static void restoreHeight(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View firstView = content.getChildAt(0);
        ViewGroup.LayoutParams lp = firstView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        firstView.setLayoutParams(lp);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        //这里可以发现，默认是去掉了状态栏获取的可用高度
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible frame shrinks when the keyboard covers part of the window.
        return (r.bottom - r.top);
    }

    public void onDestroy() {
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public static void enableResizeViewHeight(boolean enableResizeViewHeight) {
        AndroidBug5497WorkaroundNew.enableResizeViewHeight = enableResizeViewHeight;
    }

    /**
     * Applies the new height at once, using the stored keyboard height if a keyboard is showing
     * and resizing is on; here the status bar height is added whenever fullScreen is true.
     */
    public void setFullScreen(boolean isfullScreen) {
        if (this.fullScreen == isfullScreen) {
            return;
        }

        this.fullScreen = isfullScreen;

        if (mChildOfContent != null) {
            if (enableResizeViewHeight && isKeyboardShowing) {
                frameLayoutParams.height = contentHeight - keyboadHeight + (fullScreen ? statusBarHeight : 0);
                mChildOfContent.requestLayout();
                return;
            }
            frameLayoutParams.height = contentHeight + (fullScreen ? statusBarHeight : 0);
            mChildOfContent.requestLayout();
        }
    }

}
