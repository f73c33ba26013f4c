/*
 * Stand-in for ThinkingData (cn.thinkingdata.android), ThinkingAnalyticsSDK: the analytics
 * instance of a project. Nothing is sent: each event is recorded in the log (tag
 * "ThinkingAnalytics") with its project id and properties.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ThinkingAnalyticsSDK {

    private static final String TAG = "ThinkingAnalytics";
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();

    private final String appId;

    private ThinkingAnalyticsSDK(String appId) {
        this.appId = appId;
    }

    /**
     * The instance of the project appId (one per project).
     */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK instance = INSTANCES.get(appId);
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(appId);
            INSTANCES.put(appId, instance);
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, appId + " " + eventName + " " + (properties == null ? "{}" : properties.toString()));
    }
}
