package com.pelsavia.app.base.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.pelsavia.app.base.R;

/**
 * Toasts from any thread. Only one toast shows at a time: a new one cancels the one before.
 * The gravity set through setGravity is shared and stays in force for every later toast.
 */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Toast sToast;
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;
    private static int sBgResource = -1;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /**
     * Background of the custom toasts' text, a drawable or colour resource.
     */
    public static void setBgResource(int bgResource) {
        sBgResource = bgResource;
    }

    /**
     * Empty text shows nothing.
     */
    public static void showLong(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        show(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG);
            applyGravity(toast, sGravity);
            return toast;
        });
    }

    public static void showLong(@StringRes int resId) {
        showLong(Utils.getApp().getText(resId));
    }

    /**
     * The app's own toast look: the text in a rounded dark box.
     */
    public static void showCustomToast(CharSequence text) {
        showCustomToastWithPosition(text, sGravity);
    }

    public static void showCustomToast(@StringRes int resId) {
        showCustomToast(Utils.getApp().getText(resId));
    }

    /**
     * Like showCustomToast, placed by this gravity instead of the shared one.
     */
    public static void showCustomToastWithPosition(CharSequence text, int gravity) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        show(() -> {
            View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.toast_custom_common_view, null);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(text);
            if (sBgResource != -1) {
                title.setBackgroundResource(sBgResource);
            }
            Toast toast = new Toast(Utils.getApp());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            applyGravity(toast, gravity);
            return toast;
        });
    }

    /**
     * Shows a view the caller built (the add-to-cart confirmation) as a short toast.
     */
    public static void showCustomAddCartToast(View view) {
        if (view == null) {
            return;
        }
        show(() -> {
            Toast toast = new Toast(Utils.getApp());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            applyGravity(toast, sGravity);
            return toast;
        });
    }

    public static void cancel() {
        HANDLER.post(() -> {
            if (sToast != null) {
                sToast.cancel();
                sToast = null;
            }
        });
    }

    private static void applyGravity(Toast toast, int gravity) {
        if (gravity != -1) {
            toast.setGravity(gravity, gravity == sGravity ? sXOffset : 0, gravity == sGravity ? sYOffset : 0);
        }
    }

    private interface ToastFactory {
        Toast create();
    }

    private static void show(ToastFactory factory) {
        Runnable runnable = () -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = factory.create();
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
