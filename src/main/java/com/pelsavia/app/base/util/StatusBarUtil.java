package com.pelsavia.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar and navigation bar helpers: immersive (content drawn under a coloured, see-through
 * status bar), the icon colour, and the bar heights.
 */
public final class StatusBarUtil {

    /**
     * Tag key on a view whose top margin already includes the status bar height.
     */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    private StatusBarUtil() {
    }

    /**
     * Lets the content draw under the status bar and colours the bar with the colour resource at
     * the given opacity, from 0 (fully transparent) to 1 (opaque). For example alpha 0.5 with
     * white gives #80FFFFFF.
     */
    public static void immersive(Window window, int colorRes, float alpha) {
        if (window == null) {
            return;
        }
        int color = colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(window.getContext(), colorRes);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mixAlpha(color, alpha));
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        visibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(visibility);
    }

    private static int mixAlpha(int color, float alpha) {
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 1) {
            alpha = 1;
        }
        int a = Math.round(alpha * 255);
        return (color & 0x00FFFFFF) | (a << 24);
    }

    /**
     * dark true draws dark status bar icons (for a light background), false light icons.
     */
    public static void darkMode(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }

    /**
     * Pushes the view down by the status bar height by adding it to the top margin, once per view.
     */
    public static void setMargin(Context context, View view) {
        if (view == null) {
            return;
        }
        Object haveSetOffset = view.getTag(TAG_KEY_HAVE_SET_OFFSET);
        if (haveSetOffset != null && (Boolean) haveSetOffset) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin += getStatusBarHeight(context);
            view.setLayoutParams(mlp);
            view.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    /**
     * The platform's navigation bar height, whether or not the bar is shown.
     */
    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    /**
     * The navigation bar height when the bar takes screen space, else 0. Some vendors (vivo among
     * them) report a bar height while gesture navigation hides the bar, so the real display size
     * is compared with the usable size first.
     */
    public static int getNavigationBarHeightVivo(Context context) {
        if (context == null) {
            return 0;
        }
        if (Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", 0) != 0) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return real.y > usable.y ? getNavigationBarHeight(context) : 0;
    }

    /**
     * True when the activity's window leaves room at the bottom for an on-screen navigation bar.
     */
    public static boolean bottomHaveVirtualNavigationBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return real.y - usable.y > 0;
    }

    private static int getSystemDimen(Context context, String name) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
