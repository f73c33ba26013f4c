/*
 * Wraps one Android PopupWindow around a single content view and shows it in several placements:
 * dropped below an anchor, pinned at window coordinates, filling the window, or sitting just above
 * the anchor. Every show method first checks through canShow that the anchor is attached to a
 * window. It then either reuses the lazily built window from initPopupWindow or
 * initPopupWindowWithAuto, or, in a few methods, dismisses and builds a fresh one. All of them
 * share the mPopupWindow field, so whichever call creates it fixes its size type and touch flags
 * until a rebuilding method replaces it. Animation styles set by one show method also stay on for
 * later ones, and flags from setCancelable and setOutsideTouchable count only if set before the
 * window is built.
 */
package com.pelsavia.app.base.widget.helper;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pelsavia.app.base.R;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.StatusBarUtil;

public class PopupWindowHelper {

    /**
     * Size types for the public type parameters: 0 wraps both dimensions, 1 spans the width and
     * wraps the height, 2 fills both. The constants are private, so callers pass the raw numbers,
     * and any other value leaves a new window unbuilt.
     */
    private static final int TYPE_WRAP_CONTENT = 0;
    private static final int TYPE_MATCH_PARENT = 1;
    private static final int TYPE_MATCH_ACTIVITY = 2;
    /**
     * Created on the first show and reused afterwards; only showSuggestWordAsPopUpWithTop and
     * showFilterFromTop replace an existing one.
     */
    private PopupWindow mPopupWindow;
    private View popupView;
    private PopupWindow.OnDismissListener mOnDismissListener;
    /**
     * Read only when the window is built: initPopupWindow uses it for both focusability and
     * outside touch, initPopupWindowWithAuto only for focusability.
     */
    private boolean isCancelable;
    /**
     * Read only by initPopupWindowWithAuto, so it affects just the WithAuto and WithScreen show
     * methods, and only before the window exists.
     */
    private boolean isOutsideTouchable;

    public PopupWindowHelper(View popupView) {
        this.popupView = popupView;
        if (popupView != null) {
            // Forcing left-to-right keeps the content laid out the same under right-to-left
            // locales.
            popupView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Showing against an anchor without a window token makes the window manager reject the popup,
     * so every show method stops here. A null anchor, a missing token, or a detached view on API
     * 19 and up all give false.
     */
    private boolean canShow(View anchor) {
        if (anchor == null) {
            return false;
        }
        if (anchor.getWindowToken() == null) {
            return false;
        }
        return !isAtLeastKitkat() || anchor.isAttachedToWindow();
    }

    /**
     * Estimates the status bar as 25 dp from the system display density rather than reading the
     * real inset; at density 3.0 this gives round(75.0) = 75 px. Only showFromTop(View) uses it,
     * while other methods ask StatusBarUtil.
     */
    private int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        float density = resources.getDisplayMetrics().density;
        return Math.round(density * 25);
    }

    private void initPopupWindow(int type) {
        // Returns at once when a window already exists, so a second call with another type keeps
        // the first size. For example, showFillParent after showFromBottom still shows the
        // width-spanning, wrap-height window.
        if (mPopupWindow != null) {
            return;
        }
        if (type == TYPE_WRAP_CONTENT) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == TYPE_MATCH_PARENT) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == TYPE_MATCH_ACTIVITY) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // INPUT_METHOD_NEEDED together with ADJUST_RESIZE lets an input field inside the popup
        // raise the soft keyboard and resize the popup rather than be covered.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Both focus and outside touch follow isCancelable here, so setOutsideTouchable has no
        // effect on windows built by this method.
        mPopupWindow.setFocusable(isCancelable);
        mPopupWindow.setOutsideTouchable(isCancelable);
    }

    public void initPopupWindowWithAuto(int type) {
        if (mPopupWindow != null) {
            return;
        }
        if (type == TYPE_WRAP_CONTENT) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == TYPE_MATCH_PARENT) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == TYPE_MATCH_ACTIVITY) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(isCancelable);
        // Unlike initPopupWindow, outside touch comes from its own flag, so a popup can be
        // focusable yet ignore taps outside, or the reverse.
        mPopupWindow.setOutsideTouchable(isOutsideTouchable);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            // Dismissing after the host view has left the window manager throws
            // IllegalArgumentException; it is ignored so callers can dismiss during teardown
            // without a guard.
            try {
                mPopupWindow.dismiss();
            } catch(IllegalArgumentException ignore) {

            }
        }
    }

    public boolean isShowing() {
        // Stricter than PopupWindow.isShowing: the content view must also still be attached, so a
        // popup whose host window has gone reports false.
        return isPopupAttached();
    }

    /**
     * Only records the flag; call it before the first show, since the built window never reads it
     * again.
     */
    public void setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    /**
     * Updates the stored flag and, if the window exists, applies it at once. Because the same flag
     * drives outside touch in initPopupWindow, a window built later inherits it there too.
     */
    public void setFocusable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        if (mPopupWindow != null) {
            mPopupWindow.setFocusable(isCancelable);
        }
    }

    /**
     * Takes effect only once the window exists, so register the listener after the first show; a
     * call before that is dropped. A rebuilding method later discards the listener along with the
     * old window.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (mPopupWindow != null) {
            mPopupWindow.setOnDismissListener(listener);
        }
    }

    public void setOutsideTouchable(boolean isOutsideTouchable) {
        this.isOutsideTouchable = isOutsideTouchable;
    }

    public void showAsDropDown(View anchor, int type) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindow(type);
        mPopupWindow.showAsDropDown(anchor);
    }

    public void showAsDropDownWithAuto(View anchor, int gravityX, int gravityY, int type) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindowWithAuto(type);
        // gravityX and gravityY are pixel offsets from the anchor's bottom-left corner, as
        // PopupWindow.showAsDropDown takes them.
        mPopupWindow.showAsDropDown(anchor, gravityX, gravityY);
    }

    public void showAsDropDownWithAutoFromRight(View anchor, int gravityX, int gravityY, int type) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindowWithAuto(type);
        // The animation stays on the shared window, so later show methods that set none keep
        // AnimationFromRight.
        mPopupWindow.setAnimationStyle(R.style.AnimationFromRight);
        mPopupWindow.showAsDropDown(anchor, gravityX, gravityY);
    }

    public void showAsDropDownWithScreen(View anchor, int gravityX, int gravityY, int type) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindowWithAuto(type);
        // Unlike the drop-down methods, x and y here are offsets from the top-left of the anchor's
        // window, not from the anchor itself.
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, gravityX, gravityY);
    }

    /**
     * Show as Pop Up
     *
     * @param anchor Root View
     */
    public void showAsPopUp(View anchor) {
        showAsPopUp(anchor, 0, 0);
    }

    public void showAsPopUpWithTop(View anchor, int reviseX, int reviseY, int type) {
        if (!canShow(anchor)) {
            return;
        }

        // Returns if any window already exists, including a dismissed one. This method therefore
        // shows only when it is the first to build the window, and later calls do nothing.
        if (mPopupWindow != null) {
            return;
        }
        if (type == TYPE_WRAP_CONTENT) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == TYPE_MATCH_PARENT) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == TYPE_MATCH_ACTIVITY) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Hard-coded rather than taken from the stored flags: taps outside dismiss the popup, and
        // focus stays with the screen underneath.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setAnimationStyle(R.style.AnimationUpPopup);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = ScreenUtils.getScreenHeight();
        int itemHeight = location[1];
        int statusHeight = StatusBarUtil.getStatusBarHeight(anchor.getContext());
        // The popup fills the space from the bottom of the status bar down to the anchor's top
        // edge. Example: screen height 2000, anchor top 1500 and status bar 60 give height 1440
        // and a bottom offset of 2000 − 1500 = 500, so the popup's bottom edge meets the anchor.
        mPopupWindow.setHeight(itemHeight - statusHeight);
        mPopupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.BOTTOM, location[0] + reviseX, screenHeight - itemHeight);
    }

    public void showSuggestWordAsPopUpWithTop(View anchor, int reviseX, int reviseY, int type) {
        if (!canShow(anchor)) {
            return;
        }

        // Always dismisses and rebuilds, so each call gets a fresh window with the given type and
        // the flags below, unlike showAsPopUpWithTop.
        dismiss();
        if (type == TYPE_WRAP_CONTENT) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == TYPE_MATCH_PARENT) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == TYPE_MATCH_ACTIVITY) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromBottomToTop);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = ScreenUtils.getScreenHeight();
        int itemHeight = location[1];
        int statusHeight = StatusBarUtil.getStatusBarHeight(anchor.getContext());
        mPopupWindow.setHeight(itemHeight - statusHeight);
        // With CENTER_HORIZONTAL, the x value shifts the popup away from the window's horizontal
        // center. The height and bottom offset follow the same arithmetic as showAsPopUpWithTop.
        mPopupWindow.showAtLocation(anchor, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, location[0] + reviseX, screenHeight - itemHeight);
    }

    public void showAtLocation(View anchor, int gravity, int x, int y, int type) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindow(type);
        mPopupWindow.showAtLocation(anchor, gravity, x, y);
    }

    public void showFillParent(View anchor) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindow(TYPE_MATCH_ACTIVITY);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromBack);
        // Builds a full-size window if none exists and pins it to the window's top-left corner.
        mPopupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, 0, 0);
    }

    public void showFilterAsDropDown(View anchor, int type, int gravityY) {
        if (!canShow(anchor)) {
            return;
        }

        initPopupWindow(type);
        mPopupWindow.showAsDropDown(anchor, 0, gravityY);
    }

    public void showFilterFromTop(View anchor) {
        if (!canShow(anchor)) {
            return;
        }

        dismiss();
        // Rebuilt on each call at full width, so the height set below applies to a fresh window.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight =  ScreenUtils.getScreenHeight();
        int itemHeight = location[1];
        int navigationHeight = StatusBarUtil.getNavigationBarHeightVivo(anchor.getContext());
        // The height runs from the anchor's bottom edge down to just above the navigation bar.
        // Example: screen 2000, anchor top 300, anchor height 100 and navigation bar 120 give 2000
        // − 300 − 100 − 120 = 1480.
        mPopupWindow.setHeight(screenHeight - itemHeight - anchor.getHeight() - navigationHeight);
        mPopupWindow.showAsDropDown(anchor,0,0);
    }

    public void showFromBottom(View anchor) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindow(TYPE_MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromButtom);
        mPopupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
    }

    public void showFromTop(View anchor) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindow(TYPE_MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromTop);
        // The y offset drops the popup just below the status bar as estimated by
        // getStatusBarHeight, not the measured one.
        mPopupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, 0, getStatusBarHeight());
    }

    public void showFromTop(View anchor, int reviseX, int reviseY, int type) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindow(type);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromTop);
        mPopupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, reviseX, reviseY);
    }

    public void showPhoneAsDropDown(View anchor, int type, int reviseX) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindow(type);
        mPopupWindow.showAsDropDown(anchor, reviseX, 0);
    }

    public void showAsDropDown(View anchor, int reviseX, int reviseY, int type) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindow(type);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromTop);
        mPopupWindow.showAsDropDown(anchor, reviseX, reviseY);
    }

    public void showAsPopUp(View anchor, int reviseX, int reviseY) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindow(TYPE_WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.AnimationUpPopup);
        // The popup is measured before showing so its height is known, and the window is then
        // placed so its bottom meets the anchor's top.
        popupView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int itemHeight = popupView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Example: anchor at window y 800, popup height 200 and reviseY 0 give y = 600, so the
        // popup sits directly above the anchor.
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, location[0] + reviseX, location[1] - itemHeight + reviseY);
    }

    public void showAsPopUp(View anchor, int reviseX, int reviseY, int type) {
        if (!canShow(anchor)) {
            return;
        }
        initPopupWindow(type);
        mPopupWindow.setAnimationStyle(R.style.AnimationUpPopup);
        if (type == TYPE_WRAP_CONTENT) {
            popupView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == TYPE_MATCH_PARENT) {
            // For a width-spanning popup, measuring at the root view's exact width with unbounded
            // height gives the height the content takes when laid out across that width.
            popupView.measure(View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        int itemHeight = popupView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, location[0] + reviseX, location[1] - itemHeight + reviseY);
    }

    public void update() {
        // Only updates a popup that is still attached; a detached one is left alone.
        if (isPopupAttached()) {
            try {
                mPopupWindow.update();
            } catch (IllegalArgumentException exception) {
                // the view may no longer be attached to the window manager
                dismiss();
            }
        }
    }

    /**
     * 是否已经打开
     */
    private boolean isPopupAttached() {
        return isPopupAttached(mPopupWindow);
    }

    /**
     * 判断popwindow是否可用
     */
    private boolean isPopupAttached(PopupWindow popupWindow) {
        // A popup counts as attached only if it reports showing and its content view has a window
        // token and a parent, and on API 19 and up is also attached to a window.
        if (popupWindow != null && popupWindow.isShowing()) {
            View mContentView = mPopupWindow.getContentView();
            if (mContentView != null &&
                    mContentView.getWindowToken() != null &&
                    mContentView.getParent() != null &&
                    (!isAtLeastKitkat() || mContentView.isAttachedToWindow())) {
                return true;
            }
        }
        return false;
    }

    private boolean isAtLeastKitkat() {
        // View.isAttachedToWindow exists from API 19 (KitKat), so older devices skip that check.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

}
