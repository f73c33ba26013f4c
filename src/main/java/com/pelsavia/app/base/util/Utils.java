package com.pelsavia.app.base.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.pelsavia.app.base.App;

/**
 * Holds the application for the other utils. init is called once from App.onCreate; before that,
 * getApp falls back to the App singleton, so the utils also work in code that runs earlier.
 */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    /**
     * Stores the application and starts tracking activities for ActivityUtils. A second call with
     * the same application does nothing.
     */
    public static void init(Application app) {
        if (app == null || sApp == app) {
            return;
        }
        sApp = app;
        ActivityUtils.register(app);
    }

    public static Application getApp() {
        if (sApp == null && App.getInstance() != null) {
            init(App.getInstance());
        }
        return sApp;
    }

    public static Context getContext() {
        return getApp().getApplicationContext();
    }

    /**
     * Starts the intent from the top activity when there is one, else from the application with
     * FLAG_ACTIVITY_NEW_TASK. A chooser with no matching app is swallowed, not thrown.
     */
    public static void switchActivity(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            Activity top = ActivityUtils.getTopActivity();
            if (top != null) {
                top.startActivity(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApp().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
