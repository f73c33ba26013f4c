/*
 * Wraps Firebase Analytics in a singleton that sends app events and stores user-level values. Each
 * event method tags its event with the simple class name of the previous activity from
 * ActivityStack under "pre_page" and then logs it. Map-based events go through mapToBundle, which
 * stores typed values directly, turns an "items" list of maps into nested bundles, and writes any
 * other value as JSON. The user id and device code set by setDefaultParam are attached to events
 * logged after it runs.
 */
package com.pelsavia.app.base.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.pelsavia.app.base.ActivityStack;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Firebase埋点管理类
 */
public class AnalyticsManagerUtils {
    private FirebaseAnalytics mFirebaseAnalytics;

    public static String FIRST_OPEN = "appFirstOpen";

    private static volatile AnalyticsManagerUtils instance;

    private AnalyticsManagerUtils() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
    }

    /**
     * The instance is created on the first call, and later calls return that same instance.
     */
    public static AnalyticsManagerUtils getInstance() {
        if (instance == null) {
            instance = new AnalyticsManagerUtils();
        }
        return instance;
    }

    /**
     * 设置用户id
     */
    public void setDefaultParam() {
        long userid = SPUtils.getInstance().getLong("userId");
        // Only a positive stored id is sent, so a missing id read as 0 leaves any earlier user id
        // in place.
        if (userid > 0) {
            mFirebaseAnalytics.setUserId(userid + "");
        }
        //扩展属性
        Bundle firebaseBundle = new Bundle();
        // The stored device code becomes a default parameter, so every later event carries it as
        // "device_code".
        String code = SPUtils.getInstance().getString("newDeviceCode2");
        firebaseBundle.putString("device_code", code);

        mFirebaseAnalytics.setDefaultEventParameters(firebaseBundle);
    }

    public void clearDefaultParam() {
        // Only the user id is cleared; the "device_code" default parameter stays on later events.
        mFirebaseAnalytics.setUserId(null);
    }

    public void reportEvent(String eventKey, Bundle params) {
        Bundle bundle;
        if (params != null) {
            // The caller's bundle is used directly, so the "pre_page" value added below also ends
            // up in it.
            bundle = params;
        } else {
            bundle = new Bundle();
        }
        BaseActivity baseActivity = ActivityStack.getInstance().getPreActivity();
        if (baseActivity != null) {
            // This overwrites any "pre_page" the caller already set.
            bundle.putString("pre_page", baseActivity.getClass().getSimpleName());
        }
        LogUtils.d("event name = " + eventKey);
        mFirebaseAnalytics.logEvent(eventKey, bundle);
    }

    public void reportEvent(String eventKey) {
        Bundle bundle = new Bundle();
        BaseActivity baseActivity = ActivityStack.getInstance().getPreActivity();
        if (baseActivity != null) {
            bundle.putString("pre_page", baseActivity.getClass().getSimpleName());
        }
        mFirebaseAnalytics.logEvent(eventKey, bundle);
    }

    /**
     * A non-null map is changed in place: "pre_page" is put into the caller's map.
     */
    public void reportMapEvent(String eventKey, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        BaseActivity baseActivity = ActivityStack.getInstance().getPreActivity();
        if (baseActivity != null) {
            params.put("pre_page", baseActivity.getClass().getSimpleName());
        }
        Bundle bundle = mapToBundle(params);
        LogUtils.d("bundle size = " + bundle.size());
        mFirebaseAnalytics.logEvent(eventKey, bundle);
    }

    public void reportPage(Activity activity, String pageKey, String pageName) {
        mFirebaseAnalytics.setCurrentScreen(activity, pageKey, pageName);
    }

    public void reportUserId(String userId) {
        mFirebaseAnalytics.setUserId(userId);
    }

    public void reportUserProperty(String key, String value) {
        mFirebaseAnalytics.setUserProperty(key, value);
    }

    /**
     * 统计数据处理成bundle
     */
    public Bundle mapToBundle(Map<String, Object> params) {
        Bundle bundle = new Bundle();
        // A null map gives an empty bundle and no error.
        if (params == null) {
            return bundle;
        }

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            // Only these exact boxed types are stored natively; a Long such as 5L falls through to
            // the Gson branch and is stored as the string "5".
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (TextUtils.equals(key, "items")) {
                // "items" 是 Map 列表时，逐个转成 Bundle 上报
                try {
                    ArrayList<Bundle> arrayList = new ArrayList<>();
                    if (value instanceof List) {
                        List abc = (List) value;
                        for (Object obj : abc) {
                            if (obj instanceof Map) {
                                // Nested maps are converted by the same rules, but they never get
                                // "pre_page", which is added only to the top-level map.
                                arrayList.add(mapToBundle((Map<String, Object>) obj));
                            }
                        }
                    }
                    bundle.putParcelableArrayList("items", arrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null value under any key other than "items" reaches this branch and is stored
                // as the string "null".
                Gson gson = new Gson();
                bundle.putString(key, gson.toJson(value));
            }
        }

        return bundle;
    }

    public void setConsent(Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentMap) {
        mFirebaseAnalytics.setConsent(consentMap);
    }

}
