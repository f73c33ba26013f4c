package com.pelsavia.app.services.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.util.SPUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The server's A/B test groups, a map from experiment key to the variant value. The app saves the
 * map as JSON at start (or clears it) and reads single values later; getDefaultValueMap gives the
 * variant to use for an experiment the server did not answer.
 */
public class ABTestManager {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private static final String KEY_AB_TEST_VALUE = BaseConstants.Key.ABTEST_DATA;

        /**
         * Experiment 27 is the quick add-to-cart version; "1" is the control group.
         */
        private static final Map<String, String> DEFAULT_VALUES;

        static {
            Map<String, String> defaults = new HashMap<>();
            defaults.put("27", "1");
            DEFAULT_VALUES = Collections.unmodifiableMap(defaults);
        }

        private Map<String, String> cache;

        private Companion() {
        }

        public synchronized void saveABTestValue(String json) {
            SPUtils.getInstance().put(KEY_AB_TEST_VALUE, json);
            cache = null;
        }

        public synchronized void clearABTestValue() {
            SPUtils.getInstance().remove(KEY_AB_TEST_VALUE);
            cache = null;
        }

        /**
         * The stored variant of the experiment, or null when the server gave none.
         */
        public synchronized String getABTestValue(String key) {
            if (cache == null) {
                cache = new HashMap<>();
                String json = SPUtils.getInstance().getString(KEY_AB_TEST_VALUE);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        Map<String, String> saved = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (saved != null) {
                            cache.putAll(saved);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return cache.get(key);
        }

        public Map<String, String> getDefaultValueMap() {
            return DEFAULT_VALUES;
        }
    }
}
