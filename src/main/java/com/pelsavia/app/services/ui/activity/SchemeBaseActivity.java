/*
 * Turns a deep-link URI into routing state for the activities that extend this class. On creation
 * the URI comes from the "scheme_path" string extra, and on a new intent it comes from the
 * intent's data. Both go through setRouteData, which copies every query parameter into the shared
 * maps, sets isScheme, reports push clicks through uploadPushAnalyse and fills the protected
 * fields that belong to the path. Those fields hold link values only after the super call has
 * returned. finish calls ActivityManager.main(0) when a screen opened by a link closes and the
 * activity stack is empty.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.SensorsDataManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SchemeBaseActivity extends BaseActivity {
    /**
     * Set to true after any URI with a non-empty path is parsed and never reset here; finish uses
     * it to tell screens opened by a link from ones opened normally.
     */
    protected boolean isScheme = false;
    /**
     * Accumulates across calls because it is never cleared, so a later link overwrites the keys it
     * repeats and keeps the keys it omits.
     */
    protected Map<String, String> queryParameterMap = new HashMap<>();
    /**
     * Receives a copy of queryParameterMap after each parse, so it likewise holds the union of
     * every link seen, with the newest value for each key.
     */
    protected Map<String, String> routeDataMap = new HashMap<>();

    //类型
    protected String type;
    //值
    protected String value;
    protected String keyword;
    //订单Id
    protected String schemeOrderId;
    //分类ID
    protected String categoryId;

    public Map<String, String> getQueryParameterMap() {
        return queryParameterMap;
    }

    /**
     * setRouteData writes into whatever instance this field holds, so replacing the map redirects
     * later parses into the new one.
     */
    public void setQueryParameterMap(Map<String, String> queryParameterMap) {
        this.queryParameterMap = queryParameterMap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the "scheme_path" extra is read here, not getIntent().getData(); a launch without
        // that extra leaves isScheme false and every route field at its default.
        String path = getIntent().getStringExtra("scheme_path");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Uri uri = Uri.parse(path);
        setRouteData(uri);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, a relaunch reads the intent's data URI; a null URI is ignored by
        // setRouteData, so values from earlier links stay.
        Uri uri = intent.getData();
        setRouteData(uri);
    }

    private void setRouteData(Uri uri) {
        // A null URI, or a path that StringUtils.isNotEmpty rejects, stops here before any state
        // changes.
        if (uri == null || !StringUtils.isNotEmpty(uri.getPath())) {
            return;
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (CollectionUtils.isNotEmpty(queryParameterNames)) {
            for (String queryParameterName : queryParameterNames) {
                // For a name repeated in the query, getQueryParameter returns only the first
                // value, so ?tag=a&tag=b stores tag=a.
                String queryParameter = uri.getQueryParameter(queryParameterName);
                queryParameterMap.put(queryParameterName, queryParameter);
            }
        }
        if (queryParameterMap != null && routeDataMap != null) {
            routeDataMap.putAll(queryParameterMap);
        }

        isScheme = true;
        String path = uri.getPath();
        // Push reporting runs before the path branches and happens for every parsed link,
        // whichever branch matches.
        uploadPushAnalyse(uri);
        // Branches test case-sensitive substrings and the first match wins; "oldGoodsDetail" needs
        // its own test because its capital G is not matched by "goodsDetail". Fields that the
        // chosen branch does not assign keep the values from earlier links.
        if (path.contains("goodsDetail") || path.contains("oldGoodsDetail")) {
            productId = uri.getQueryParameter("goodsId");
            extraInfo = uri.getQueryParameter("extraInfo");

        } else if (path.contains("topic")) {
            type = uri.getQueryParameter("type");
            value = uri.getQueryParameter("value");

        } else if (path.contains("category")) {
            type = uri.getQueryParameter("type");
            value = uri.getQueryParameter("value");

        } else if (path.contains("orderDetail")) {
            schemeOrderId = uri.getQueryParameter("orderId");

        } else if (path.contains("newUser")) {
            type = uri.getQueryParameter("type");
            value = uri.getQueryParameter("value");

        } else if (path.contains("flashDeals")) {
            type = uri.getQueryParameter("type");
            value = uri.getQueryParameter("value");

        } else if (path.contains("sevenDays")) {
            type = uri.getQueryParameter("type");
            value = uri.getQueryParameter("value");

        }else if (path.contains("newStock")) {
            type = uri.getQueryParameter("type");
            value = uri.getQueryParameter("value");
            keyword = uri.getQueryParameter("keyword");
            categoryId = uri.getQueryParameter("frontCategoryId");

        } else if (path.contains("cmsStock")) {
            type = uri.getQueryParameter("type");
            value = uri.getQueryParameter("value");
            keyword = uri.getQueryParameter("keyword");
            categoryId = uri.getQueryParameter("frontCategoryId");

        } else if (path.contains("trend")) {
            // Trend links carry the product under "gid" rather than "goodsId".
            productId = uri.getQueryParameter("gid");
            tagIds = uri.getQueryParameter("tagIds");
            title = uri.getQueryParameter("title");
            combosId = uri.getQueryParameter("combosId");
        }

        // Every parsed link, whatever its path, is reported as a "reach" event whose params hold
        // only the full URI string.
        Map<String, Object> analyseMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("path", uri.toString());
        analyseMap.put("params", map);

        AnalyseManager.getInstance().analyseDeapCallback("reach",analyseMap);

    }

    /**
     * Product fields filled only by the goodsDetail and trend branches; they stay null until such
     * a link arrives.
     */
    protected String productId;
    protected String combosId;
    protected String extraInfo;
    protected String title;
    protected String tagIds;

    /**
     * Reports a push-notification click. It goes on only if messageId or pushType is non-empty, or
     * if source equals "push". For example, ?source=mail alone returns early, while
     * ?pushType=x&source=mail is reported.
     */
    private void uploadPushAnalyse(Uri uri) {
        if (uri == null) {
            return;
        }
        String messageId = uri.getQueryParameter("messageId");
        String pushType = uri.getQueryParameter("pushType");
        String source = uri.getQueryParameter("source");

        if (TextUtils.isEmpty(messageId) && TextUtils.isEmpty(pushType) && (TextUtils.isEmpty(source) || !TextUtils.equals(source, "push"))) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        Set<String> queryParameterNames = uri.getQueryParameterNames();

        //routeData
        Map<String, Object> routeData = new HashMap<>();
        if (CollectionUtils.isNotEmpty(queryParameterNames)) {
            for (String queryParameterName : queryParameterNames) {
                routeData.put(queryParameterName, uri.getQueryParameter(queryParameterName));
            }
        }
        if (routeData.size() > 0) {
            params.put("routeData", routeData);
        }

        params.put("pos", "top");
        params.put("messageId", messageId);
        params.put("pushType", pushType);
        // skipUrl is the whole URI string including its query, while the toolbar variant sends
        // only the path.
        params.put("skipUrl", uri.toString());

        Map<String, Object> map = new HashMap<>();
        // The device code is read from the stored "newDeviceCode2" preference, and user_id is
        // always sent empty.
        map.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        map.put("eventName", "clickSPM");
        map.put("spmName", "routerMessage");
        map.put("spm", "01010050001");
        map.put("user_id", "");
        map.put("params", params);

        // logSwitch 1 sends the event to Sensors only, 2 sends it to AppsFlyer only, and any other
        // value, including 0, sends it to both.
        int logSwitch = LoadConfigManager.getInstance().getLogSwitch();
        if (logSwitch == 1) {
            SensorsDataManager.getInstance().track(map, "routerMessage", "clickSPM");
        } else if (logSwitch == 2) {
            AppsFlyerLib.getInstance().logEvent(this, "clickSPM", map);
        } else {
            AppsFlyerLib.getInstance().logEvent(this, "clickSPM", map);
            SensorsDataManager.getInstance().track(map, "routerMessage", "clickSPM");
        }
        // The same payload also goes out as a "reach" event, so a push link produces two reach
        // callbacks: this one and the one at the end of setRouteData.
        AnalyseManager.getInstance().analyseDeapCallback("reach",map);
    }

    @Override
    public void finish() {
        super.finish();
        // The stack size is read after super.finish(); if a screen opened by a link closes with a
        // size of zero or less, ActivityManager.main(0) is called, and screens opened normally
        // never trigger it.
        int activityStackSize = getActivityStack().getActivityStackSize();
        if (isScheme && activityStackSize <= 0) {
            ActivityManager.main(0);
        }
    }
}
