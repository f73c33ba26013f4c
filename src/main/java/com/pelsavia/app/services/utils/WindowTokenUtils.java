package com.pelsavia.app.services.utils;

import android.app.Activity;
import android.view.View;

import com.pelsavia.app.services.callback.GoodTokenCallback;

/**
 * A popup needs the activity's window token. This runs the callback at once when the window has
 * one, or as soon as the window is attached; never for a finishing activity.
 */
public class WindowTokenUtils {

    public static void windowTokenCheck(final Activity activity, final GoodTokenCallback callback) {
        if (activity == null || callback == null || activity.isFinishing() || activity.getWindow() == null) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        if (decorView.getWindowToken() != null) {
            callback.onActive();
            return;
        }
        decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && decorView.getWindowToken() != null) {
                            callback.onActive();
                        }
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
