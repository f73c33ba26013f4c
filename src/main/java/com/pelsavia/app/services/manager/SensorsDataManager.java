/*
 * Reports analytics events to Sensors Data with a shared set of properties. track calls
 * createProperties, which gathers app and device info, attribution values stored in SPUtils, the
 * event name and the caller's params, and then passes the result to SensorsDataAPI under the given
 * key. The single instance lives in a holder class, so it is created on the first getInstance
 * call. Exceptions are printed and not rethrown, so a failing event is dropped without telling the
 * caller.
 */
package com.pelsavia.app.services.manager;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.PhoneUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataManager {

    /**
     * 通用参数
     */
    private JSONObject createProperties(Map<String, Object> params, String eventName) {
        // If a JSONException occurs partway through, the properties added so far are still
        // returned.
        JSONObject properties = new JSONObject();
        try {
            properties.put("bundle_id", App.getContext().getPackageName());
            properties.put("app_version", PhoneUtils.getVersionName());
            properties.put("app_name", "Pelsavia");
            properties.put("wifi", CommonUtil.isWifiConnected(App.getContext()));
            properties.put("os_version", PhoneUtils.getRelease());
            // Local millisecond clock plus the App's diff offset; for example, a clock of 1000 and
            // a diff of 50 give 1050.
            properties.put("event_time", System.currentTimeMillis() + App.getInstance().getDiffTime());

            /**
             * 平台
             */
            properties.put("platform", "Android");
            // Each attribution value is added only when it is non-empty, so a missing key is
            // absent from the event instead of being sent as an empty string.
            String installTime = SPUtils.getInstance().getString("installTime");
            if (StringUtils.isNotEmpty(installTime)) {
                properties.put("install_time", installTime);
            }
            /**
             * //是否重定向
             */
            String isRetargeting = SPUtils.getInstance().getString("isRetargeting");
            if (StringUtils.isNotEmpty(isRetargeting)) {
                properties.put("is_retargeting", isRetargeting);
            }
            /**
             * //获取粗筛参数media_source
             */
            String mediaSource = SPUtils.getInstance().getString("mediaSourceKey");
            if (StringUtils.isNotEmpty(mediaSource)) {
                properties.put("media_source", mediaSource);
            }
            /**
             * //获取精确账户参数campaign
             */
            String campaign = SPUtils.getInstance().getString("campaignKey");
            if (StringUtils.isNotEmpty(campaign)) {
                properties.put("campaign", campaign);
            }
            String afChannel = SPUtils.getInstance().getString("afChannelKey");
            if (StringUtils.isNotEmpty(afChannel)) {
                properties.put("af_channel", afChannel);
            }
            String afAdset = SPUtils.getInstance().getString("afAdsetKey");
            if (StringUtils.isNotEmpty(afAdset)) {
                properties.put("af_adset", afAdset);
            }

            String vgUnion = SPUtils.getInstance().getString("vgUnion");
            if (StringUtils.isNotEmpty(vgUnion)) {
                properties.put("vg_union", vgUnion);
            }

            /**
             * 事件名称
             */
            properties.put("event_name", eventName);
            /**
             * 	所处国家 如:USA
             */
            String countryCode = PhoneUtils.getCountry();
            // Falls back to getCountry2 when the first lookup is empty; the result is put even if
            // it is still empty.
            if (StringUtils.isEmpty(countryCode)) {
                countryCode = PhoneUtils.getCountry2();
            }
            properties.put("country_code", countryCode);
            /**
             * 版本号
             */
            properties.put("sdk_version", "v0.0.1");
            /**
             * AppsFlyer 用户标识
             */
            properties.put("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(App.getContext()));
            /**
             * 手机型号、生产厂家
             */
            String deviceModel = String.format("%s %s", PhoneUtils.getModel(), PhoneUtils.getManufacturer());
            if (!TextUtils.isEmpty(deviceModel)) {
                properties.put("device_model", deviceModel);
            }
            // params is nested as a JSON string, so event_value is text and not an object.
            properties.put("event_value", new JSONObject(params).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }


    public static SensorsDataManager getInstance() {
        return Holder.instance;
    }

    /**
     * Holder idiom: the JVM initialises instance once, when Holder is first touched by
     * getInstance.
     */
    public static class Holder {
        private static final SensorsDataManager instance = new SensorsDataManager();

        private Holder() {
        }
    }

    private SensorsDataManager() {
    }

    /**
     * 事件埋点追踪上报， 默认会带上通用参数
     *
     * @param params 参数
     * @param key    事件名，下划线
     */
    public void track(Map<String, Object> params, String key, String eventName) {
        // key is the event name sent to Sensors Data, while eventName only fills the event_name
        // property, so the two can differ.
        try {
            JSONObject properties = createProperties(params, eventName);
            SensorsDataAPI.sharedInstance().track(key, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
