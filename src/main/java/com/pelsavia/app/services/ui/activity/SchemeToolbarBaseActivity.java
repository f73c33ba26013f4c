/*
 * Parses deep-link URIs into routing state for toolbar screens, following the plain scheme base
 * activity but recognising many more path types. onCreate takes the URI from the "scheme_path"
 * extra and onNewIntent takes it from the intent's data. setRouteData merges every query parameter
 * into the shared maps, sets isScheme, reports push clicks, then fills the protected fields for
 * the first path keyword it finds. Fields hold link values only once the super call has returned.
 * finish calls ActivityManager.main(0) when a screen opened by a link closes and the activity
 * stack is empty.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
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

public class SchemeToolbarBaseActivity extends ToolbarActivity {
    /**
     * Public here, unlike in the plain base class; it is set on any successful parse, never
     * cleared, and read by finish.
     */
    public boolean isScheme = false;
    /**
     * Never cleared, so parameters from successive links pile up and a repeated key takes the
     * newest value.
     */
    protected Map<String, String> queryParameterMap = new HashMap<>();
    protected Map<String, String> routeDataMap = new HashMap<>();

    //类型
    protected String type;
    //值
    protected String value;
    protected String invokeChain;
    protected String webToH5Params;
    protected String linkInfo;
    //订单Id
    protected String schemeOrderId;
    //跳转店铺名称
    protected String schemeShopName;

    protected String schemeCouponId;
    //店铺ID
    protected String schemeStoreId;
    //团购ID
    protected String groupId;
    //订单-跳转位置
    protected String schemeSkipPosition;
    //页面-跳转外部URL
    protected String openUrl;

    protected String showDetailId;
    protected String shopId;
    protected String orderId;
    //导航
    protected String hideNavigationBar = "0";
    protected String statusBarStyle = "1";
    //分类ID
    protected String frontCategoryId;
    //邀请码
    protected String schemeInviteCode;

    protected String activityId;

    protected String spm;
    protected String tagIds;
    protected String combosIds;
    protected String countryCode;
    protected String countryName;

    public Map<String, String> getQueryParameterMap() {
        return queryParameterMap;
    }

    public void setQueryParameterMap(Map<String, String> queryParameterMap) {
        this.queryParameterMap = queryParameterMap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the "scheme_path" extra is used at creation; without it isScheme stays false and no
        // route field is set.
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
        // A relaunch reads the data URI instead of the extra; a null URI leaves all earlier values
        // in place.
        Uri uri = intent.getData();
        setRouteData(uri);
    }

    private void setRouteData(Uri uri) {
        // A null URI, or a path that StringUtils.isNotEmpty rejects, returns before isScheme or
        // either map changes.
        if (uri == null || !StringUtils.isNotEmpty(uri.getPath())) {
            return;
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (CollectionUtils.isNotEmpty(queryParameterNames)) {
            for (String queryParameterName : queryParameterNames) {
                // For a repeated name only its first value is kept, e.g. ?id=1&id=2 stores id=1.
                String queryParameter = uri.getQueryParameter(queryParameterName);
                queryParameterMap.put(queryParameterName, queryParameter);
            }
        }
        // Copied after the loop, so routeDataMap holds the union of every link's parameters.
        routeDataMap.putAll(queryParameterMap);
        isScheme = true;
        String path = uri.getPath();
        // Push reporting runs before the branch chain; unlike the plain base class, links that are
        // not push clicks send no "reach" event here.
        uploadPushAnalyse(uri);
        // The first case-sensitive substring match wins. "/showWebNotFullscreen" also contains
        // "showWeb", so its branch must stay above the showWeb branch or it would never be
        // reached. Fields the chosen branch does not assign keep the values from earlier links.
        if (path.contains("goodsDetail") || path.contains("oldGoodsDetail")) {
            productId = uri.getQueryParameter("goodsId");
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
        } else if (path.contains("shopDetail")) {
            schemeShopName = uri.getQueryParameter("shopName");
            schemeStoreId = uri.getQueryParameter("storeId");
        } else if (path.contains("groupon")) {
            groupId = uri.getQueryParameter("grouponId");
        } else if (path.contains("orderList")) {
            // Both orderList and reward links write showIndex into the same schemeSkipPosition
            // field.
            schemeSkipPosition = uri.getQueryParameter("showIndex");
        } else if (path.contains("fission")) {
            schemeInviteCode = uri.getQueryParameter("inviteCode");
        } else if (path.contains("reward")) {
            schemeSkipPosition = uri.getQueryParameter("showIndex");
        } else if (path.contains("doubleRowList")) {
            // doubleRowList sets value but not type, so type keeps whatever an earlier link left
            // in it.
            value = uri.getQueryParameter("value");
            //优惠券ID
            schemeCouponId = uri.getQueryParameter("couponId");
        } else if (path.contains("trackDetail")) {
            showDetailId = uri.getQueryParameter("showDetailId");
            // This fills orderId, which is separate from schemeOrderId, the field set by
            // orderDetail links.
            orderId = uri.getQueryParameter("orderId");
        } else if (path.contains("preparationDetail")) {
            showDetailId = uri.getQueryParameter("showDetailId");
        } else if (path.contains("refundDetail")) {
            showDetailId = uri.getQueryParameter("showDetailId");
        } else if (path.contains("orderComment")) {
            showDetailId = uri.getQueryParameter("showDetailId");
            shopId = uri.getQueryParameter("shopId");
        } else if (path.contains("showWebNotFullscreen")) {
            //没有导航的H5
            openUrl = uri.getQueryParameter("openUrl");
            // This branch reads WEB_GAVE_H5_PARAMS but leaves hideNavigationBar and statusBarStyle
            // at their current values.
            invokeChain = uri.getQueryParameter("invokeChain");
            linkInfo = uri.getQueryParameter("linkInfo");
            webToH5Params = uri.getQueryParameter("WEB_GAVE_H5_PARAMS");
        } else if (path.contains("showWeb")) {
            // Reached only by paths that contain "showWeb" but not "showWebNotFullscreen"; only
            // this branch reads the navigation and status-bar flags.
            openUrl = uri.getQueryParameter("openUrl");
            // getQueryParameter returns null for an absent key, which falls back to the "0" and "1"
            // defaults.
            hideNavigationBar = uri.getQueryParameter("hideNavigationBar") != null ? uri.getQueryParameter("hideNavigationBar") : "0";
            statusBarStyle = uri.getQueryParameter("statusBarStyle") != null ? uri.getQueryParameter("statusBarStyle") : "1";
            invokeChain = uri.getQueryParameter("invokeChain");
            linkInfo = uri.getQueryParameter("linkInfo");
        } else if (path.contains("recommendList")) {
            //相关推荐
            productId = uri.getQueryParameter("goodsId");
            // recommendList reuses productId for its goodsId and also carries an activity id and
            // an spm value.
            activityId = uri.getQueryParameter("activityId");
            spm = uri.getQueryParameter("spm");
        } else if (path.contains("wholesale")) {
            frontCategoryId = uri.getQueryParameter("frontCategoryId");
            tagIds = uri.getQueryParameter("tagIds");
            title = uri.getQueryParameter("title");
        } else if (path.contains("trend")) {
            // Trend links carry the product under "gid" rather than "goodsId".
            productId = uri.getQueryParameter("gid");
            tagIds = uri.getQueryParameter("tagIds");
            title = uri.getQueryParameter("title");
        } else if (path.contains("combos")) {
            tagIds = uri.getQueryParameter("tagIds");
            // The key here is the plural "combosIds", unlike the "combosId" read by the plain base
            // class.
            combosIds = uri.getQueryParameter("combosIds");
        } else if (path.contains("checkRegion")) {
            //地区选择
            countryCode = uri.getQueryParameter("countryCode");
            countryName = uri.getQueryParameter("countryName");
        } else if (path.contains("similarItems")) {
            // Last branch; a path that matches no keyword still sets isScheme and fills the maps,
            // but assigns no field.
            productId = uri.getQueryParameter("goodsId");

        }
    }

    /**
     * productId is filled by the goodsDetail, recommendList, trend and similarItems branches;
     * title is filled by the wholesale and trend branches.
     */
    protected String title;
    protected String productId;

    /**
     * Reports a push click only if messageId or pushType is non-empty, or if source equals "push";
     * for example, ?source=push alone is reported, while ?source=mail alone returns.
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
        // Only the URI path is sent as skipUrl, without the scheme, host or query.
        params.put("skipUrl", uri.getPath());

        Map<String, Object> map = new HashMap<>();
        map.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        map.put("eventName", "clickSPM");
        map.put("spmName", "routerMessage");
        map.put("spm", "01010050001");
        map.put("user_id", "");
        map.put("params", params);

        // logSwitch 1 sends the event to Sensors only, 2 sends it to AppsFlyer only, and any other
        // value sends it to both.
        int logSwitch = LoadConfigManager.getInstance().getLogSwitch();
        if (logSwitch == 1) {
            SensorsDataManager.getInstance().track(map, "routerMessage", "clickSPM");
        } else if (logSwitch == 2) {
            AppsFlyerLib.getInstance().logEvent(this, "clickSPM", map);
        } else {
            AppsFlyerLib.getInstance().logEvent(this, "clickSPM", map);
            SensorsDataManager.getInstance().track(map, "routerMessage", "clickSPM");
        }
        // Push clicks are also passed on as a "reach" event; this is the only reach event the
        // class sends.
        AnalyseManager.getInstance().analyseDeapCallback("reach",map);
    }

    @Override
    public void finish() {
        super.finish();
        // After super.finish(), a screen opened by a link with a stack size of zero or less calls
        // ActivityManager.main(0); screens opened normally skip this.
        int activityStackSize = getActivityStack().getActivityStackSize();
        if (isScheme && activityStackSize <= 0) {
            ActivityManager.main(0);
        }
    }

}
