package com.pelsavia.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard and reports when it opens or closes.
 */
public final class KeyboardUtils {

    /**
     * Below this many pixels of covered window, the difference is taken for system bars, not a
     * keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    private KeyboardUtils() {
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = getImm(view.getContext());
        if (imm == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = getImm(view.getContext());
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of the activity's focused view, or of its window when nothing has focus.
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return getContentViewInvisibleHeight(activity.getWindow()) >= SizeUtils.dp2px(KEYBOARD_MIN_HEIGHT_DP);
    }

    /**
     * Calls the listener each time the keyboard opens or closes in this activity. The first layout
     * after registering reports nothing unless the keyboard is already open.
     */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final Window window = activity.getWindow();
        final View contentView = window.findViewById(android.R.id.content);
        final boolean[] visible = {false};
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean nowVisible = getContentViewInvisibleHeight(window) >= SizeUtils.dp2px(KEYBOARD_MIN_HEIGHT_DP);
                if (nowVisible != visible[0]) {
                    visible[0] = nowVisible;
                    listener.onSoftInputChanged(nowVisible);
                }
            }
        });
    }

    private static int getContentViewInvisibleHeight(Window window) {
        View decorView = window.getDecorView();
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        int diff = decorView.getBottom() - outRect.bottom;
        return Math.max(diff, 0);
    }

    private static InputMethodManager getImm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(boolean isSoftInputVisible);
    }
}
