/*
 * Sends an "app_active" tracking event with an empty property object through the app's
 * ThinkingAnalytics instance, and does nothing when that instance is null.
 */
package com.pelsavia.app.base.util;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.pelsavia.app.base.App;

import org.json.JSONObject;

public class ThinkingAnalyticsUtils {
    public ThinkingAnalyticsUtils() {

    }

    public static void reportAppActiveEvent() {
        // Any Exception here, including one from App.getInstance(), is caught and printed, so it
        // never reaches the caller.
        try {
            ThinkingAnalyticsSDK instance = App.getInstance().getThinkingAnalytics();
            if (instance == null) {
                return;
            }
            LogUtils.i("reportAppActiveEvent");
            String event = "app_active";
            instance.track(event, new JSONObject());
        }catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
