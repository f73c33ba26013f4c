/*
 * Reads a deep-link URI, from the "scheme_path" extra on create or from the intent data on a new
 * intent, and copies its query parameters into maps and route fields that subclasses read. Each
 * parsed link is also reported to analytics, with an extra event when the link looks like it came
 * from a push message.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.appsflyer.AppsFlyerLib;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.SensorsDataManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NormalBaseActivity extends AppCompatActivity {

    /**
     * Set to true once any URI with a non-empty path is parsed, and it is never cleared.
     */
    protected boolean isScheme = false;

    /**
     * Grows across intents: a repeated key is overwritten, but keys from earlier links remain.
     */
    protected Map<String, String> queryParameterMap = new HashMap<>();

    protected String resourceName;

    protected String toUserRole;
    protected String toUserType;
    protected String categoryExperts;
    protected String extParam;
    protected String hasOrder;
    protected String roomId;
    /**
     * Receives a copy of every query parameter each time a link is parsed.
     */
    protected Map<String, String> routeDataMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scheme_path = getIntent().getStringExtra("scheme_path");
        if (TextUtils.isEmpty(scheme_path)) return;
        Uri uri = Uri.parse(scheme_path);
        setRouteData(uri);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        setRouteData(uri);
    }

    /**
     * Does nothing unless the URI has a non-empty path. Room links (a path containing
     * "zoomiesRoom") also fill the route fields, mapping "pageFrom" to resourceName and
     * "conversationId" to roomId, and every parsed link ends with a "reach" callback carrying the
     * full URI.
     */
    private void setRouteData(Uri uri) {
        if (uri != null && StringUtils.isNotEmpty(uri.getPath())) {
            Set<String> queryParameterSet = uri.getQueryParameterNames();
            if (CollectionUtils.isNotEmpty(queryParameterSet)) {
                for (String key : queryParameterSet) {
                    String value = uri.getQueryParameter(key);
                    queryParameterMap.put(key, value);
                }
            }
            // queryParameterMap can be replaced through its setter, so a null map is skipped here.
            if (queryParameterMap != null && routeDataMap != null) {
                routeDataMap.putAll(queryParameterMap);
            }
            isScheme = true;
            String path = uri.getPath();
            uploadPushAnalyse(uri);
            if (path.contains("zoomiesRoom")) {
                resourceName = uri.getQueryParameter("pageFrom");
                toUserRole = uri.getQueryParameter("toUserRole");
                toUserType = uri.getQueryParameter("toUserType");
                categoryExperts = uri.getQueryParameter("categoryExperts");
                extParam = uri.getQueryParameter("extParam");
                hasOrder = uri.getQueryParameter("hasOrder");
                roomId = uri.getQueryParameter("conversationId");
            }
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> params2 = new HashMap<>();
            params2.put("path", uri.toString());
            params.put("params",params2);
            AnalyseManager.getInstance().analyseDeapCallback("reach",params);
        }
    }

    /**
     * A link counts as a push when messageId or pushType is non-empty or source is "push". Its
     * parameters then go under "routeData", but only when there are any.
     */
    private void uploadPushAnalyse(Uri uri) {
        if (uri == null) return;
        String messageId = uri.getQueryParameter("messageId");
        String pushType = uri.getQueryParameter("pushType");
        String source = uri.getQueryParameter("source");
        if (!TextUtils.isEmpty(messageId) || !TextUtils.isEmpty(pushType) || ((!TextUtils.isEmpty(source) && TextUtils.equals(source, "push")))) {
            Map<String, Object> params = new HashMap<>();
            Set<String> queryParameterSet = uri.getQueryParameterNames();
            Map<String, String> params2 = new HashMap<>();
            if (CollectionUtils.isNotEmpty(queryParameterSet)) {
                for (String key : queryParameterSet) {
                    String value = uri.getQueryParameter(key);
                    params2.put(key, value);
                }
            }
            if (params2.size() > 0) {
                params.put("routeData", params2);
            }
            params.put("pos", "top");
            params.put("messageId", messageId);
            params.put("pushType", pushType);
            params.put("skipUrl", uri.toString());
            Map<String, Object> reMap = new HashMap<>();
            reMap.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
            reMap.put("eventName", "clickSPM");
            reMap.put("spmName", "routerMessage");
            reMap.put("spm", "01010050001");
            reMap.put("user_id", "");
            reMap.put("params", params);
            int logSwitch = LoadConfigManager.getInstance().getLogSwitch();
            // A log switch of 1 sends only to Sensors and 2 only to AppsFlyer, and any other value
            // sends to both.
            if (logSwitch == 1) {
                SensorsDataManager.getInstance().track(reMap, "routerMessage", "clickSPM");
            } else if (logSwitch == 2) {
                AppsFlyerLib.getInstance().logEvent(this, "clickSPM", reMap);
            } else {
                AppsFlyerLib.getInstance().logEvent(this, "clickSPM", reMap);
                SensorsDataManager.getInstance().track(reMap, "routerMessage", "clickSPM");
            }
            AnalyseManager.getInstance().analyseDeapCallback("reach",reMap);
        }
    }

    public Map<String, String> getQueryParameterMap() {
        return queryParameterMap;
    }

    /**
     * Replaces the map outright, so later links write into the new map.
     */
    public void setQueryParameterMap(Map<String, String> queryParameterMap) {
        this.queryParameterMap = queryParameterMap;
    }
}
