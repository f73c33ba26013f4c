/*
 * Stand-in for the Sensors Analytics SDK's entry point (com.sensorsdata.analytics.android.sdk.
 * SensorsDataAPI of SensorsAnalyticsSDK), whose events go to the project's Sensors server; the
 * SDK's other classes stay. Only the members the app calls: startWithConfigOptions and
 * sharedInstance().track. Nothing is sent: each event is recorded in the log (tag
 * "SensorsDataAPI") with its properties.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class SensorsDataAPI {

    private static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SensorsDataAPI() {
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        Log.i(TAG, "started");
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, eventName + " " + (properties == null ? "{}" : properties.toString()));
    }
}
