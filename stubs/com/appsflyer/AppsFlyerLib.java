/*
 * Stand-in for the AppsFlyer SDK's entry point (com.appsflyer.AppsFlyerLib of af-android-sdk), whose
 * attribution (the install's conversion data, deferred and direct deep links) comes from AppsFlyer's
 * servers. Only the members the app calls: init, start, setConsentData, logEvent, getAppsFlyerUID,
 * registerConversionListener and subscribeForDeepLink. Events are recorded in the log (tag
 * "AppsFlyerLib"), nothing is sent. The service knows nothing of an install unless a test's own
 * call says what it answers (attribute): then, when the app starts the SDK (start), the conversion
 * data goes to the registered conversion listener and the deep link to the subscribed deep-link
 * listener, on the caller's thread, once; the SDK's own DeepLink and DeepLinkResult carry the link.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private Map<String, Object> conversionData;
    private Map<String, Object> deepLinkValues;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * What the attribution service answers for this install (a test's call): the conversion data
     * (campaign, media_source, vg_union, is_first_launch ...) and the deep link's values
     * (deep_link_value, is_deferred, vg_union ...); either may be null.
     */
    public static void attribute(Map<String, Object> conversion, Map<String, Object> deepLink) {
        INSTANCE.conversionData = conversion;
        INSTANCE.deepLinkValues = deepLink;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        if (listener != null) {
            conversionListener = listener;
        }
        return this;
    }

    public void start(Context context) {
        Map<String, Object> conversion = conversionData;
        Map<String, Object> deepLink = deepLinkValues;
        conversionData = null;
        deepLinkValues = null;
        if (conversion != null && conversionListener != null) {
            conversionListener.onConversionDataSuccess(conversion);
        }
        if (deepLink != null && deepLinkListener != null) {
            try {
                deepLinkListener.onDeepLinking(new DeepLinkResult(DeepLink.AFInAppEventType(new JSONObject(deepLink)), null));
            } catch (Exception e) {
                Log.w(TAG, "deep link " + deepLink, e);
            }
        }
    }

    public void setConsentData(AppsFlyerConsent consent) {
        Log.i(TAG, "consent " + consent);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, eventName + " " + eventValues);
    }

    /** The install's id: made once and kept in the app's preferences. */
    public String getAppsFlyerUID(Context context) {
        android.content.SharedPreferences preferences = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String id = preferences.getString("uid", null);
        if (id == null) {
            id = System.currentTimeMillis() + "-" + UUID.randomUUID().getMostSignificantBits();
            preferences.edit().putString("uid", id).apply();
        }
        return id;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    /** One listener, as the SDK keeps: a later subscription replaces the earlier one. */
    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }
}
