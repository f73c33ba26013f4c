package com.pelsavia.app.base.util;

import com.pelsavia.app.base.App;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

/**
 * The app's own event reports: the Sensors events, and the custom events kept in the app's
 * analytics project (ThinkingData). Reporting never throws to the caller; a failure is only
 * printed.
 */
public final class CustomAnalyticsUtils {

    private CustomAnalyticsUtils() {
    }

    /**
     * Sends the event map to Sensors under eventName, with spmName added as "spm_name".
     */
    public static void reportSensorsDataEvent(Map<String, Object> eventMap, String spmName, String eventName) {
        try {
            JSONObject properties = eventMap == null ? new JSONObject() : new JSONObject(eventMap);
            properties.put("spm_name", spmName);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A deep link jump ("DeapJump" or "LazyDeapJump") with its event map.
     */
    public static void reportDeapEvent(String eventName, Map<String, Object> eventMap) {
        track(eventName, eventMap == null ? new HashMap<>() : eventMap);
    }

    /**
     * A failed API call: its URL, the error code and the message.
     */
    public static void reportInterfaceErrorEvent(String url, String code, String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("code", code);
        map.put("message", message);
        track("interface_error", map);
    }

    /**
     * The answer to the location permission, "grant" or "deny".
     */
    public static void analyseLocation(String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        track("location_permission", map);
    }

    /**
     * The attribution data of the install, as the JSON the attribution SDK delivered.
     */
    public static void analyseConversion(String conversionJson) {
        Map<String, Object> map = new HashMap<>();
        map.put("data", conversionJson);
        track("af_conversion", map);
    }

    /**
     * The deep link the app was opened by: its value and the whole link data as text.
     */
    public static void analyseDeepLink(String deepLinkValue, String deepLinkData) {
        Map<String, Object> map = new HashMap<>();
        map.put("deep_link_value", deepLinkValue);
        map.put("data", deepLinkData);
        track("af_deep_link", map);
    }

    public static void reportAppActiveEvent() {
        ThinkingAnalyticsUtils.reportAppActiveEvent();
    }

    private static void track(String eventName, Map<String, Object> properties) {
        try {
            ThinkingAnalyticsSDK instance = App.getInstance().getThinkingAnalytics();
            if (instance == null) {
                return;
            }
            instance.track(eventName, new JSONObject(properties));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
