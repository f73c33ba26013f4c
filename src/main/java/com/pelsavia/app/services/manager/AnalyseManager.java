/*
 * Collects the app's analytics events and fans each one out to several reporting channels from one
 * shared instance. Page and click events go through afAnalyse, which adds device, client, A/B and
 * user fields to the caller's map, builds the spm name and hands the result to
 * reportLogWithSwitch, which picks SensorsDataManager, AppsFlyer or both from the configured log
 * switch. Commerce and account events go through analyse, which builds per-event Firebase bundles
 * and calls the AppsFlyer, Facebook-event and Forter helper managers. Events bound for the app's
 * own backend are posted through API.analyseEvent on a new thread per call. When the buried-data
 * config is set, afAnalyse also keeps a trimmed copy of each event, which a main-looper timer
 * started by startTask uploads in batches.
 */
package com.pelsavia.app.services.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.ClientInfoManager;
import com.pelsavia.app.base.ActivityStack;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the state shared by all reporting paths: the cached device code and client info, the batch
 * cache and the timer handler. The private constructor and the holder class below keep it to the
 * one instance returned by getInstance.
 */
public class AnalyseManager {

    /**
     * Used by the constructor to parse the stored client info. Other methods only create it again
     * if it is null.
     */
    private Gson gson = null;

    /**
     * Loaded from the stored "newDeviceCode2" value in the constructor. Several methods reload it
     * from storage when it is empty and keep the result. putCommonParams and analyse read the
     * stored value without saving it back.
     */
    private String deviceCode = null;

    /**
     * Batch upload interval in seconds. startTask sets it and mRunnable reads it to reschedule
     * itself. It keeps its last non-zero value when a later config has no usable interval.
     */
    private int totalTime;

    /**
     * Trimmed event records built by getReportMap. afAnalyse adds to it only while the buried-data
     * config is non-empty, and mRunnable sends and clears it on the main looper.
     */
    public List<Map<String,Object>> localReportCache = new ArrayList<>();

    /**
     * Parsed from stored JSON in the constructor. If parsing fails or gives null, putCommonParams
     * fetches it from ClientInfoManager on first use and keeps it for later events.
     */
    private ClientInfoVO clientInfoVO;

    /**
     * Bound to the main looper in the constructor, so mRunnable always runs on the main thread,
     * whichever thread calls startTask.
     */
    public Handler timerHandler;

    /**
     * The holder class is initialised on the first call, and the JVM runs that initialisation
     * once, so every caller gets the same manager without explicit locking.
     */
    public static AnalyseManager getInstance() {
        return AnalyseManagerInstance.THIRD_PART_LOGIN_INSTANCE;
    }

    /**
     * Lazy-initialisation holder for the single manager. Its private constructor stops it from
     * being instantiated.
     */
    public static class AnalyseManagerInstance {

        /**
         * The constant's name does not match the class. It still holds the only AnalyseManager
         * created in this file.
         */
        private final static AnalyseManager THIRD_PART_LOGIN_INSTANCE = new AnalyseManager();

        private AnalyseManagerInstance() {}
    }

    /**
     * Copies nine fields into a new map for the batch upload. A key missing from the source map is
     * still put, with a null value, so every record has the same nine keys. For example, an event
     * without an A/B group gives "ab_group" -> null.
     */
    private Map<String, Object> getReportMap(Map<String, Object> map) {
        Map<String,Object> reportMap = new HashMap<>();
        reportMap.put("pre_page", map.get("pre_page"));
        reportMap.put("user_id", map.get("user_id"));
        reportMap.put("params", map.get("params"));
        reportMap.put("app_country", map.get("app_country"));
        reportMap.put("spm", map.get("spm"));
        reportMap.put("spmName", map.get("spmName"));
        reportMap.put("eventTime", map.get("eventTime"));
        reportMap.put("eventName", map.get("eventName"));
        reportMap.put("ab_group", map.get("ab_group"));
        return reportMap;
    }

    /**
     * The eight cart and product-detail module-goods spms. afAnalyse prefixes their spm name with
     * the activity id, but only when one is given.
     */
    private boolean isCartModuleGoods(AnalyseSPMEnums spmEnums) {

        boolean isCartGoods = (spmEnums == AnalyseSPMEnums.CART_SHOW_MODULE_GOODS ||
                spmEnums == AnalyseSPMEnums.CART_CLICK_MODULE_GOODS ||
                spmEnums == AnalyseSPMEnums.CART_CLICK_MODULE_QUICK_ADD_GOODS ||
                spmEnums == AnalyseSPMEnums.CART_CLICK_MODULE_CONFIRM_ADD_GOODS ||
                spmEnums == AnalyseSPMEnums.PRODUCT_DETAIL_SHOW_MODULE_GOODS ||
                spmEnums == AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_GOODS ||
                spmEnums == AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_QUICK_ADD_GOODS ||
                spmEnums == AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_CONFIRM_ADD_GOODS);

        return isCartGoods;

    }

    /**
     * Returns true for the listed search, home, activity-page, list, new-stock and main-entry
     * spms. afAnalyse prefixes their spm name with a non-empty activity id.
     */
    private boolean isNeedAddActivityId(AnalyseSPMEnums analyseSPMEnums) {//加入商品列表埋点时，加上活动id
        boolean needAdd = (analyseSPMEnums == AnalyseSPMEnums.SHOW_SEARCH_COMMON_ACTIVITY_ENTRY ||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_SEARCH_COMMON_ACTIVITY_ENTRY ||
                analyseSPMEnums == AnalyseSPMEnums.SHOW_SEARCH_COMMON_ACTIVITY_PRODUCT ||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_SEARCH_COMMON_ACTIVITY_PRODUCT ||
                analyseSPMEnums == AnalyseSPMEnums.SHOW_HOME_COMMON_ACTIVITY_PRODUCT ||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_HOME_COMMON_ACTIVITY_PRODUCT ||
                analyseSPMEnums == AnalyseSPMEnums.SHOW_COMMON_ACTIVITY_PAGE_PRODUCT ||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_COMMON_ACTIVITY_PAGE_PRODUCT ||
                analyseSPMEnums == AnalyseSPMEnums.PAGE_LIST_GOODS ||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_LIST_GOODS ||
                analyseSPMEnums == AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW ||
                analyseSPMEnums == AnalyseSPMEnums.NEW_STOCK_MORE_NEW ||
                analyseSPMEnums == AnalyseSPMEnums.SHOW_NEW_STOCK_RECOMMEND_GOODS ||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_NEW_STOCK_RECOMMEND_GOODS||
                analyseSPMEnums == AnalyseSPMEnums.SHOW_NEW_STOCK_FLASH_SALE_GOODS||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_NEW_STOCK_FLASH_SALE_GOODS||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_NEW_STOCK_FLASH_SALE_GOODS_ADD_CONFIRM||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_NEW_STOCK_FLASH_SALE_GOODS_ADD||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_MAIN_ACTIVITY_ENTRY_GOODS||
                analyseSPMEnums == AnalyseSPMEnums.SHOW_MAIN_ACTIVITY_ENTRY_GOODS||
                analyseSPMEnums == AnalyseSPMEnums.SHOW_MAIN_GOODS_ACTIVITY_ENTRY||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_MAIN_GOODS_ACTIVITY_ENTRY||
                analyseSPMEnums == AnalyseSPMEnums.SHOW_NEW_STOCK_GOODS_ACTIVITY_ENTRY_GD||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY_GD||
                analyseSPMEnums == AnalyseSPMEnums.SHOW_NEW_STOCK_GOODS_ACTIVITY_ENTRY||
                analyseSPMEnums == AnalyseSPMEnums.CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY);

        return needAdd;
    }

    /**
     * Passes an empty activity id, so no branch in the full overload adds a prefix, and spmName is
     * always the plain enum value.
     */
    public void afAnalyse(Context context, AnalyseSPMEnums spmEnums, Map<String, Object> map) {
        afAnalyse(context, spmEnums, map, "");
    }

    /**
     * Builds the full event map and reports it. The caller's map is changed in place: common
     * fields, eventName, spmName and spm are added to it, and so are user and environment fields.
     * Every failure inside is caught and printed, so a bad event is dropped and the exception
     * never reaches the caller.
     */
    @SuppressLint("MissingPermission")
    public void afAnalyse(Context context, AnalyseSPMEnums spmEnums, Map<String, Object> map, String activityId) {
        try {

            // An event with no spm is dropped before anything is added to the map.
            if (spmEnums == null) {
                return;
            }

            // Falls back to the application context, which AppsFlyer's logEvent receives in
            // reportLogWithSwitch.
            if (context == null) {
                context = App.getContext();
            }



            // Only a null map is replaced. A map passed in by the caller is the same object that
            // gets filled, so it must be mutable, or the put calls throw and the event is silently
            // dropped.
            if (map == null) {
                map = new HashMap<>();
            }

            // Common fields go in before the event-specific keys. Callers' own values for keys
            // such as deviceCode, eventTime or app_country are therefore overwritten.
            putCommonParams(map);

            map.put("eventName", spmEnums.getEventName());

            // For these main-page, recently-viewed, home-grid and similar-goods spms, a non-empty
            // activity id is joined in front with an underscore. For example, activity id "12" and
            // spm name "S" give "12_S". These spms are not listed in isNeedAddActivityId or
            // isCartModuleGoods.
            if ((spmEnums == AnalyseSPMEnums.PAGE_MAIN_PAGE_GOODS) || (spmEnums == AnalyseSPMEnums.CLICK_MAIN_PAGE_GOODS) || (spmEnums == AnalyseSPMEnums.CLICK_RECENTLY_VIEW_GOODS)||
            (spmEnums == AnalyseSPMEnums.SHOW_RECENTLY_VIEW_GOODS)|| (spmEnums == AnalyseSPMEnums.SHOW_HOME_PAGE_GOODS) ||
            (spmEnums == AnalyseSPMEnums.CLICK_HOME_PAGE_GOODS)||(spmEnums == AnalyseSPMEnums.SHOW_HOME_GRID_RECOMMEND_ENTRY)||(spmEnums == AnalyseSPMEnums.CLICK_RECOMMEND_SIMILAR_GOODS)||
                    (spmEnums == AnalyseSPMEnums.SHOW_RECOMMEND_SIMILAR_GOODS)||(spmEnums == AnalyseSPMEnums.CLICK_HOME_GRID_RECOMMEND_ENTRY)) {//二级埋点用二级spm区分
                if(!TextUtils.isEmpty(activityId)){
                    map.put("spmName", activityId +"_"+ spmEnums.getSpmName());
                }else{
                    map.put("spmName", spmEnums.getSpmName());
                }
            } else if (isNeedAddActivityId(spmEnums) && !TextUtils.isEmpty(activityId)) {//加入活动商品列表
                map.put("spmName", activityId +"_"+ spmEnums.getSpmName());
            } else if (isCartModuleGoods(spmEnums) && !TextUtils.isEmpty(activityId)){//购物车&详情模块商品
                map.put("spmName", activityId +"_"+ spmEnums.getSpmName());
            } else {
                // All other spms, and the listed ones when no activity id is given, report the
                // enum's plain spm name.
                map.put("spmName", spmEnums.getSpmName());
            }

            map.put("spm", spmEnums.getSpm());

            // Only the quick-add-to-cart click gets the is_cart_click flag, set to 1.
            if (spmEnums == AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART) {
                map.put("is_cart_click", 1);
            }

            // User and environment fields are added last, so user_id is in place before the cache
            // copy below takes it.
            putUserAndEnvironment(map);

            // Kept for the recommendation feed's batched upload while its config is set (startTask).
            if (!TextUtils.isEmpty(LoadConfigManager.getInstance().getBuriedDataConfig())) {
                // The copy is taken after every field above is set, so the batch record shows the
                // final spmName and eventTime of this event.
                localReportCache.add(getReportMap(map));
            }

            // The event name and spm name go out as separate arguments. With log switch 1,
            // SensorsDataManager receives spmName as its value argument.
            reportLogWithSwitch(context, spmEnums.getEventName(), spmEnums.getSpmName(), map);
        } catch (Exception e) {
            // Any exception, including one from a SharedPreferences read or an immutable caller
            // map, ends the call without reporting.
            e.printStackTrace();
        }
    }

    /**
     * The same report as afAnalyse for an event that arrives by name (from a web page or a
     * message): the caller gives the spm, the spm name and the event name. An event without a name
     * is dropped.
     */
    public void afAnalyseForEvent(Context context, String spm, String spmName, String eventName, Map<String, Object> map) {
        try {
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            if (context == null) {
                context = App.getContext();
            }
            if (map == null) {
                map = new HashMap<>();
            }
            // Follows the same order as afAnalyse, but the spm name is used as given, with no
            // activity-id prefix, no is_cart_click flag and no copy into the batch cache.
            putCommonParams(map);
            map.put("eventName", eventName);
            map.put("spmName", spmName);
            map.put("spm", spm);
            putUserAndEnvironment(map);
            reportLogWithSwitch(context, eventName, spmName, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Device, A/B group, bucket, previous page, client info, platform and event time.
     */
    private void putCommonParams(Map<String, Object> map) {
        // When the field is empty, the stored code is read for this event only. The field itself
        // is not updated here, unlike in purchase and the backend methods.
        if (StringUtils.isNotEmpty(deviceCode)) {
            map.put("deviceCode", deviceCode);
        } else {
            String homeDeviceCode = SPUtils.getInstance().getString("newDeviceCode2");
            map.put("deviceCode", homeDeviceCode);
        }

        // ab_group is only put when non-empty. Otherwise the key is absent, and getReportMap
        // records it as null.
        String abGroup = SPUtils.getInstance().getString("ab_test_data");
        if (StringUtils.isNotEmpty(abGroup)) {
            map.put("ab_group", abGroup);
        }

        map.put("bucket", LoadConfigManager.getInstance().getBucket());

        // Records the simple class name of the activity returned by getPreActivity, and leaves
        // pre_page out when there is none.
        BaseActivity currentActivity = ActivityStack.getInstance().getPreActivity();
        if (currentActivity != null) {
            map.put("pre_page", currentActivity.getClass().getSimpleName());
        }

        // The fallback happens only while the field is null, so once a ClientInfoVO is held, later
        // events reuse it and do not see updated client info.
        if (clientInfoVO == null) {
            clientInfoVO = ClientInfoManager.getClientInfo();
        }

        // Each client-info getter becomes a separate top-level key. A null getter value is still
        // put as a null entry.
        map.put("systemCountry", clientInfoVO.getSystemCountry());
        map.put("systemLanguage", clientInfoVO.getSystemLanguage());
        map.put("app_country", clientInfoVO.getCountry());
        map.put("app_language", clientInfoVO.getLanguage());
        map.put("currency", clientInfoVO.getCurrency());
        map.put("channel", clientInfoVO.getChannel());
        map.put("appSystem", clientInfoVO.getAppSystem());
        map.put("appVersion", clientInfoVO.getAppVersion());
        map.put("netType", clientInfoVO.getNetType());
        map.put("tradeName", clientInfoVO.getTradeName());
        map.put("gender", clientInfoVO.getGender());
        map.put("interfaceVersion", clientInfoVO.getInterfaceVersion());
        map.put("appSystemVersion", clientInfoVO.getAppSystemVersion());
        map.put("phoneType",  clientInfoVO.getPhoneType());
        map.put("clientIp",  clientInfoVO.getClientIp());

        // eventTime is milliseconds since the epoch, taken when the common fields are added, not
        // when the event is sent.
        map.put("platform", "app");
        map.put("eventTime", System.currentTimeMillis());
    }

    /**
     * The user id and the server environment the app talks to.
     */
    private void putUserAndEnvironment(Map<String, Object> map) {
        // Read from storage on every event, so a login or logout shows up in the next event
        // without any cached state here.
        map.put("user_id", SPUtils.getInstance().getLong("userId"));

        // The environment is chosen by exact string match of the current base URL against the
        // fixed test and gray URLs. Any other value, including the same host written differently,
        // is reported as "prod".
        String environment = "prod";

        String currentUrl = API.getCurrentEnvironment();
        if (TextUtils.equals(currentUrl, "https://interface-test.shop.example/")) {
            environment = "test";
        }else if (TextUtils.equals(currentUrl, "https://interface-gray.shop.example/")) {
            environment = "gray";
        }
        map.put("app_environment", environment);
    }

    /**
     * Routes one event by the configured log switch. A value of 1 sends it only to
     * SensorsDataManager, and 2 sends it only to AppsFlyer. Any other value, for example 0, sends
     * it to both. The same map object goes to each channel.
     */
    private void reportLogWithSwitch(Context context, String eventName, String eventValue, Map<String, Object> eventValueMap) {
        int  logSwitch = LoadConfigManager.getInstance().getLogSwitch();
        if (logSwitch ==1) {
            //神策
            SensorsDataManager.getInstance().track(eventValueMap, eventValue, eventName);
        }else if (logSwitch ==2) {
            //appsflayer
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValueMap);
        }
        else {
            // AppsFlyer is called first, then SensorsDataManager. Both receive the same map, so a
            // change one makes to it would be seen by the other.
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValueMap);
            SensorsDataManager.getInstance().track(eventValueMap, eventValue, eventName);
        }
    }

    /**
     * Handles commerce, account and page events by enum, adding only deviceCode to the caller's
     * map. Each case reads its own keys by fixed names and casts them. A value of another type
     * throws ClassCastException, which is caught at the end, so that event is not reported to any
     * channel.
     */
    @SuppressLint("MissingPermission")
    public void analyse(Context context, AnalyseEventEnums eventEnums, Map<String, Object> eventValueMap) {
        // Only the ADD_PAYMENT_INFO_EVENT case sets and reads this.
        Boolean success;
        try {
            if (eventValueMap == null) {
                eventValueMap = new HashMap<>();
            }
            if (context == null) {
                context = App.getContext();
            }
            // Unlike afAnalyse, no common client, user or environment fields are added here. Only
            // the device code goes into the map.
            if (StringUtils.isNotEmpty(deviceCode)) {
                eventValueMap.put("deviceCode", deviceCode);
            } else {
                String homeDeviceCode = SPUtils.getInstance().getString("newDeviceCode2");
                eventValueMap.put("deviceCode", homeDeviceCode);
            }
            LoadConfigManager.getInstance().getLogSwitch();

            // A null eventEnums makes the switch throw, and the catch below swallows it, so
            // nothing is logged.
            switch (eventEnums) {
                // These events go to reportLogWithSwitch with the full map, but Firebase gets an
                // empty Bundle, so none of the map's values reach Firebase.
                case MAIN_PAGE:
                case EVENT_USER_REGISTER:
                case EVENT_USER_QUIT_LOGIN:
                case EVENT_FORGOT_PASSWORD:
                case EVENT_GOOGLE_SING_IN:
                case EVENT_FB_SIGN_IN:
                case EVENT_ABANDON_NC_COUPON:
                case EVENT_COLLECT_NC_COUPON:
                case EVENT_NC_COUPON_SHOW_NOW:
                case EVENT_NC_COUPON_CHECK:
                case EVENT_NC_COUPON_SIGN_IN:
                case GOODS_DETAIL_SELECT_STYLE:
                case GOODS_DETAIL_CHECK_SHIPPING:
                case GOODS_DETAIL_CHECK_STORE:
                case GOODS_DETAIL_EXIT:
                case DETAIL_ADD_CART:
                case DETAIL_BUY_NOW:
                case STYLE_ADD_CART:
                case STYLE_BUY_NOW:
                case CART_ADD_CART:
                case BUY_NOW_CONFIRM:
                case CART_EDIT_BTN_CLICK:
                case CART_EDIT_DELETE_GOODS:
                case CART_ADD_QUANTITY:
                case PAYMENT_METHOD_EXIT:
                case CONFIRM_TOPAY_CLICK:
                case PAYMENT_METHOD_LEAVE_EXIT:
                case ORDER_CONF_EXIT:
                case ORDER_CONF_ADD_ADDRESS:
                case ORDER_CONF_LEAVE:
                case ORDER_CONF_PLACE_ORDER:
                case ADD_WISH_LST:
                case WISH_LIST_REMOVE:
                case DETAIL_REVIEWS_VISIT:
                case REFERRAL_SIGN_UP_SUCCESS:
                case SETTING_REFERRAL_ENTER_SUCCESS:
                case FIRST_OPEN:
                    reportLogWithSwitch(context, eventEnums.getEvent(), eventEnums.getEvent(), eventValueMap);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), new Bundle());
                    break;
                // Handled the same way as the group above, with an empty Firebase bundle.
                case CATEGORY_TAB_EVENT:
                case SEARCH_PAGE:
                    reportLogWithSwitch(context, eventEnums.getEvent(), eventEnums.getEvent(), eventValueMap);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), new Bundle());
                    break;
                // Firebase receives only item_id and custom_id. The channels in
                // reportLogWithSwitch receive the whole map.
                case MAIN_PAGE_ENTRANCE_EVENT:
                    String mainPageEntranceItemId = (String) eventValueMap.get("item_id");
                    String mainPageEntranceCustomId = (String) eventValueMap.get("custom_id");
                    Bundle mainPageEntranceBundle = new Bundle();
                    mainPageEntranceBundle.putString("custom_id", mainPageEntranceCustomId);
                    mainPageEntranceBundle.putString("item_id", mainPageEntranceItemId);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), mainPageEntranceBundle);
                    reportLogWithSwitch(context, eventEnums.getEvent(), eventEnums.getEvent(), eventValueMap);
                    break;
                // The purchase is reported to AppsFlyer, Firebase and FacebookEventManagerUtils,
                // but not through reportLogWithSwitch.
                case PURCHASE_EVENT:
                    BigDecimal purchasePrice = (BigDecimal) eventValueMap.get("price");
                    // A missing price becomes 0.0 for AppsFlyer and Firebase.
                    double purchasePriceDouble = 0;
                    if (purchasePrice != null) {
                        purchasePriceDouble = purchasePrice.doubleValue();
                    }
                    String purchaseCurrency = (String) eventValueMap.get("currency");
                    String purchasePayment = (String) eventValueMap.get("payment");
                    String purchaseContent = (String) eventValueMap.get("content");
                    String purchaseContentId = (String) eventValueMap.get("content_id");
                    String purchaseTransactionId = (String) eventValueMap.get("transaction_id");
                    Integer purchaseNum = (Integer) eventValueMap.get("num");
                    String purchaseOrderId = (String) eventValueMap.get("order_id");

                    //facebook
                    String eventId = (String) eventValueMap.get("event_id");
                    Boolean isSingleGoods = (Boolean)  eventValueMap.get("is_single_goods");

                    // A missing quantity counts as one item in every bundle below.
                    if (purchaseNum == null) {
                        purchaseNum = 1;
                    }

                    AppsFlyerManagerUtils.getInstance().paySuccessEvent(purchasePriceDouble, purchaseContent,
                            purchasePayment, purchaseCurrency, purchaseContentId, purchaseTransactionId, purchaseNum, purchaseOrderId);

                    // The same double goes under price, pay_amount and value. For example, a
                    // BigDecimal of 19.90 gives 19.9 in all three.
                    Bundle purchaseBundle = new Bundle();
                    purchaseBundle.putDouble("price", purchasePriceDouble);
                    purchaseBundle.putString("currency", purchaseCurrency);
                    purchaseBundle.putString("payment_type", purchasePayment);
                    purchaseBundle.putString("content", purchaseContent);
                    purchaseBundle.putInt("quantity", purchaseNum);
                    purchaseBundle.putString("content_id", purchaseContentId);
                    purchaseBundle.putString("order_id", purchaseOrderId);
                    // transaction_id is added only when non-empty. The other string keys are put
                    // even when null.
                    if (StringUtils.isNotEmpty(purchaseTransactionId)) {
                        purchaseBundle.putString("transaction_id", purchaseTransactionId);
                    }
                    purchaseBundle.putDouble("pay_amount", purchasePriceDouble);
                    purchaseBundle.putDouble("value", purchasePriceDouble);
                    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.PURCHASE, purchaseBundle);

                    Bundle purchaseFbBundle = new Bundle();
                    purchaseFbBundle.putString("payment", purchasePayment);
                    purchaseFbBundle.putString("fb_content", purchaseContent);
                    // "product_group" is used only when is_single_goods is explicitly false. Null
                    // or true gives "product".
                    if (isSingleGoods != null && !isSingleGoods) {
                        purchaseFbBundle.putString("fb_content_type", "product_group");
                    } else {
                        purchaseFbBundle.putString("fb_content_type", "product");
                    }
                    purchaseFbBundle.putString("fb_content_id", purchaseContentId);
                    purchaseFbBundle.putString("fb_currency", purchaseCurrency);
                    purchaseFbBundle.putInt("fb_num_items", purchaseNum);
                    purchaseFbBundle.putString("fb_order_id", purchaseOrderId);


                    // event_id is added only when non-empty.
                    if (!TextUtils.isEmpty(eventId)) {
                        purchaseFbBundle.putString("event_id", eventId);
                    }

                    // Receives the price BigDecimal exactly as read from the map, which is null
                    // when the caller gave none, not the 0 fallback used above.
                    FacebookEventManagerUtils.getInstance().purchase(purchasePrice, purchaseCurrency, purchaseFbBundle);

                    break;
                // Login, registration, third-party sign-in and cart or buy-now errors send only
                // their "value" string to Firebase. The full map goes to reportLogWithSwitch.
                case SIGN_IN_ERROR:
                case REGISTER_ERROR:
                case FB_ERROR:
                case GG_ERROR:
                case ADD_CART_ERROR:
                case BUY_NOW_ERROR:
                    Bundle properties = new Bundle();
                    String errorValue = (String) eventValueMap.get("value");
                    properties.putString("value", errorValue);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), properties);
                    reportLogWithSwitch(context, eventEnums.getEvent(), eventEnums.getEvent(), eventValueMap);
                    break;
                // Firebase gets only item_id. reportLogWithSwitch gets the full map.
                case GOODS_DETAIL_PAGE:
                    String contentId = (String) eventValueMap.get("item_id");
                    reportLogWithSwitch(context, eventEnums.getEvent(), eventEnums.getEvent(), eventValueMap);
                    Bundle detailBundle = new Bundle();
                    detailBundle.putString("item_id", contentId);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), detailBundle);
                    break;
                // Sent to Firebase, AppsFlyer and FacebookEventManagerUtils, but not through
                // reportLogWithSwitch.
                case ADD_TO_CART_EVENT:
                    //添加购物车
                    String addCardCurrency = (String) eventValueMap.get("currency");
                    BigDecimal addCardPrice = (BigDecimal) eventValueMap.get("price");
                    String addCardContent = (String) eventValueMap.get("content");
                    String addCardContentId = (String) eventValueMap.get("content_id");
                    Integer addCardNum = (Integer) eventValueMap.get("num");
                    double addCardPriceDouble = 0;

                    String addCartEventId = (String) eventValueMap.get("event_id");

                    // A missing price becomes BigDecimal zero, so the AppsFlyer and Facebook
                    // helpers below get a non-null zero. The double stays 0 in that case.
                    if (addCardPrice == null) {
                        addCardPrice = new BigDecimal(0);
                    } else {
                        addCardPriceDouble = addCardPrice.doubleValue();
                    }

                    if (addCardNum == null) {
                        addCardNum = 1;
                    }
                    // price and value carry the same amount. Quantity falls back to 1 when num is
                    // missing.
                    Bundle addCardBundle = new Bundle();
                    addCardBundle.putDouble("price", addCardPrice.doubleValue());
                    addCardBundle.putString("currency", addCardCurrency);
                    addCardBundle.putString("content", addCardContent);
                    addCardBundle.putString("content_id", addCardContentId);
                    addCardBundle.putInt("quantity", addCardNum);
                    addCardBundle.putDouble("value", addCardPriceDouble);
                    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ADD_TO_CART, addCardBundle);

                    AppsFlyerManagerUtils.getInstance().addToCartEvent(addCardContent, addCardContentId, addCardPrice, addCardCurrency, addCardNum);
                    FacebookEventManagerUtils.getInstance().logAddToCartEvent(addCartEventId, addCardContent, addCardContentId, addCardPrice, addCardCurrency);

                    break;
                // Uses Firebase's standard begin-checkout event. Unlike add-to-cart, the bundle
                // has no "value" key.
                case CHECKOUT_EVENT:
                    //checkout结算
                    String checkOutCurrency = (String) eventValueMap.get("currency");
                    BigDecimal checkOutPrice = (BigDecimal) eventValueMap.get("price");
                    String checkOutContent = (String) eventValueMap.get("content");
                    String checkOutContentId = (String) eventValueMap.get("content_id");
                    Integer checkOutNum = (Integer) eventValueMap.get("num");

                    String checkOutEventId = (String) eventValueMap.get("event_id");
                    Boolean checkOutIsSingle = (Boolean) eventValueMap.get("is_single_goods");

                    // Missing price and quantity fall back to zero and 1, and both helper calls
                    // below get these defaults.
                    if (checkOutPrice == null) {
                        checkOutPrice = new BigDecimal(0);
                    }

                    if (checkOutNum == null) {
                        checkOutNum = 1;
                    }

                    Bundle checkOutBundle = new Bundle();
                    checkOutBundle.putDouble("price", checkOutPrice.doubleValue());
                    checkOutBundle.putString("currency", checkOutCurrency);
                    checkOutBundle.putString("content", checkOutContent);
                    checkOutBundle.putString("content_id", checkOutContentId);
                    checkOutBundle.putInt("quantity", checkOutNum);
                    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, checkOutBundle);

                    // A missing is_single_goods counts as a single item for
                    // FacebookEventManagerUtils.
                    if (checkOutIsSingle == null) {
                        checkOutIsSingle = true;
                    }

                    //appsflayer
                    AppsFlyerManagerUtils.getInstance().checkOutEvent(checkOutContent, checkOutContentId,
                            checkOutNum, checkOutPrice.doubleValue(), checkOutCurrency);

                    FacebookEventManagerUtils.getInstance().logInitiateCheckoutEvent(checkOutEventId, checkOutContent, checkOutContentId,
                            checkOutNum, checkOutIsSingle, checkOutPrice.doubleValue(), checkOutCurrency);

                    break;
                // Reported to Firebase under the enum's own event name and to AppsFlyer's buy-now
                // checkout. No Facebook helper call is made.
                case DETAIL_CHECKOUT_EVENT:
                    //detail checkout结算
                    String checkOutDetailCurrency = (String) eventValueMap.get("currency");
                    BigDecimal checkOutDetailPrice = (BigDecimal) eventValueMap.get("price");
                    String checkOutDetailContent = (String) eventValueMap.get("content");
                    String checkOutDetailContentId = (String) eventValueMap.get("content_id");
                    Integer checkOutDetailNum = (Integer) eventValueMap.get("num");

                    if (checkOutDetailPrice == null) {
                        checkOutDetailPrice = new BigDecimal(0);
                    }

                    if (checkOutDetailNum == null) {
                        checkOutDetailNum = 1;
                    }

                    Bundle detailCheckOutBundle = new Bundle();
                    detailCheckOutBundle.putDouble("price", checkOutDetailPrice.doubleValue());
                    detailCheckOutBundle.putString("currency", checkOutDetailCurrency);
                    detailCheckOutBundle.putString("content", checkOutDetailContent);
                    detailCheckOutBundle.putString("content_id", checkOutDetailContentId);
                    detailCheckOutBundle.putInt("quantity", checkOutDetailNum);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), detailCheckOutBundle);
                    AppsFlyerManagerUtils.getInstance().buyNowCheckOutEvent(eventEnums.getEvent(), checkOutDetailContent, checkOutDetailContentId,
                            checkOutDetailNum, checkOutDetailPrice.doubleValue(), checkOutDetailCurrency);
                    break;
                // Same shape as the detail checkout, but uses AppsFlyer's cart checkout method.
                case CART_CHECKOUT_EVENT:
                    //cart checkout结算
                    String checkOutCartCurrency = (String) eventValueMap.get("currency");
                    BigDecimal checkOutCartPrice = (BigDecimal) eventValueMap.get("price");
                    String checkOutCartContent = (String) eventValueMap.get("content");
                    String checkOutCartContentId = (String) eventValueMap.get("content_id");
                    Integer checkOutCartNum = (Integer) eventValueMap.get("num");

                    if (checkOutCartPrice == null) {
                        checkOutCartPrice = new BigDecimal(0);
                    }

                    if (checkOutCartNum == null) {
                        checkOutCartNum = 1;
                    }

                    Bundle checkOutCartBundle = new Bundle();
                    checkOutCartBundle.putDouble("price", checkOutCartPrice.doubleValue());
                    checkOutCartBundle.putString("currency", checkOutCartCurrency);
                    checkOutCartBundle.putString("content", checkOutCartContent);
                    checkOutCartBundle.putString("content_id", checkOutCartContentId);
                    checkOutCartBundle.putInt("quantity", checkOutCartNum);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), checkOutCartBundle);
                    AppsFlyerManagerUtils.getInstance().cartCheckOutEvent(eventEnums.getEvent(), checkOutCartContent, checkOutCartContentId,
                            checkOutCartNum, checkOutCartPrice.doubleValue(), checkOutCartCurrency);
                    break;
                // The register_type string becomes Firebase's "method" and is passed to the
                // AppsFlyer and Facebook helpers. A null type is passed through as null.
                case REGISTER_EVENT:
                    String registerType = (String) eventValueMap.get("register_type");
                    Bundle registerBundle = new Bundle();
                    registerBundle.putString("method", registerType);
                    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SIGN_UP, registerBundle);

                    //appsflayer
                    AppsFlyerManagerUtils.getInstance().registerEvent(registerType);
                    //facebook
                    FacebookEventManagerUtils.getInstance().registerEvent(registerType);
                    break;
                case ADD_PAYMENT_INFO_EVENT:
                    // A missing success flag counts as a failure.
                    success = (Boolean) eventValueMap.get("success");
                    if (success == null) {
                        success = false;
                    }
                    Map<String, Object> addPaymentStringObjectMap = new HashMap<>();
                    addPaymentStringObjectMap.put("af_success", success);
                    if (StringUtils.isNotEmpty(deviceCode)) {
                        addPaymentStringObjectMap.put("deviceCode", deviceCode);
                    }
                    // The caller's map, with deviceCode added, is sent under the fixed name
                    // "af_add_payment_info", whatever the enum's own event name is.
                    reportLogWithSwitch(context, "af_add_payment_info", "af_add_payment_info", eventValueMap);
                    Bundle addPaymentBundle = new Bundle();
                    // Both outcomes log the same Firebase event name. Only the bundle key differs:
                    // "Success" carries true and "Failed" carries false.
                    if (success) {
                        addPaymentBundle.putBoolean("Success", success);
                        FirebaseAnalytics.getInstance(context).logEvent("add_payment_info", addPaymentBundle);
                    } else {
                        addPaymentBundle.putBoolean("Failed", success);
                        FirebaseAnalytics.getInstance(context).logEvent("add_payment_info", addPaymentBundle);
                    }

                    FacebookEventManagerUtils.getInstance().logAddPaymentInfoEvent(success);
                    break;

                // Firebase uses its standard login event with login_type as the method. The map
                // goes to reportLogWithSwitch under the fixed name "af_login".
                case USER_LOGIN_EVENT:
                    String loginType = (String) eventValueMap.get("login_type");
                    //login
                    Bundle loginBundle = new Bundle();
                    loginBundle.putString("method", loginType);
                    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, loginBundle);

                    reportLogWithSwitch(context, "af_login", "af_login", eventValueMap);
                    break;
                // A page report is sent only when the context is an Activity. When the application
                // context is used as fallback, nothing is reported.
                case PAYMENT_VIEW_INIT:
                    if (context instanceof Activity) {
                        AnalyticsManagerUtils.getInstance().reportPage((Activity) context, eventEnums.getEvent(), "");
                    }
                    break;
                // A product view is reported to Firebase, to reportLogWithSwitch under
                // "af_content_view", and to FacebookEventManagerUtils.
                case EVENT_NAME_VIEWED_CONTENT:
                    BigDecimal viewedContentPrice = (BigDecimal) eventValueMap.get("price");
                    String viewedContentCurrency = (String) eventValueMap.get("currency");
                    String viewedContentName = (String) eventValueMap.get("content");
                    String viewedContentId = (String) eventValueMap.get("content_id");

                    //facebook
                    String viewEventId = (String) eventValueMap.get("event_id");

                    //viewContent
                    Bundle viewContentBundle = new Bundle();
                    // Firebase gets 0 when there is no price, and quantity is always 1.
                    if (viewedContentPrice != null) {
                        viewContentBundle.putDouble("price", viewedContentPrice.doubleValue());
                    } else {
                        viewContentBundle.putDouble("price", 0);
                    }
                    viewContentBundle.putString("currency", viewedContentCurrency);
                    viewContentBundle.putString("content", viewedContentName);
                    viewContentBundle.putString("content_id", viewedContentId);
                    viewContentBundle.putInt("quantity", 1);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), viewContentBundle);

                    Map<String, Object> viewContentMap = new HashMap<>();
                    viewContentMap.put("af_price", viewedContentPrice);
                    viewContentMap.put("af_content", viewedContentName);
                    viewContentMap.put("af_content_id", viewedContentId);
                    viewContentMap.put("af_currency", viewedContentCurrency);
                    viewContentMap.put("af_quantity", 1);
                    // The caller's map is sent here under the fixed name "af_content_view".
                    reportLogWithSwitch(context, "af_content_view", "af_content_view", eventValueMap);

                    //facebook
                    FacebookEventManagerUtils.getInstance().contentViewEvent(viewEventId, viewedContentCurrency, viewedContentPrice, viewedContentName, viewedContentId);
                    break;
                // Firebase gets only item_id and custom_id. reportLogWithSwitch gets the full map.
                case LIST_GOODS_EVENT:
                    String listGoodsItemId = (String) eventValueMap.get("item_id");
                    String listGoodsCustomId = (String) eventValueMap.get("custom_id");
                    Bundle listGoodsBundle = new Bundle();
                    listGoodsBundle.putString("custom_id", listGoodsCustomId);
                    listGoodsBundle.putString("item_id", listGoodsItemId);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), listGoodsBundle);
                    reportLogWithSwitch(context, eventEnums.getEvent(), eventEnums.getEvent(), eventValueMap);
                    break;
                // Sent only through reportLogWithSwitch, with no Firebase event.
                case BACK_END:
                    reportLogWithSwitch(context, eventEnums.getEvent(), eventEnums.getEvent(), eventValueMap);
                    break;
                // Firebase gets only the "value" string. reportLogWithSwitch gets the full map.
                case DETAIL_RECOMMEND_CLICK:
                    String detailRecommendClickValue = (String) eventValueMap.get("value");
                    Bundle detailRecommendBundle = new Bundle();
                    detailRecommendBundle.putString("value", detailRecommendClickValue);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), detailRecommendBundle);
                    reportLogWithSwitch(context, eventEnums.getEvent(), eventEnums.getEvent(), eventValueMap);
                    break;
                // Firebase gets only the page name. reportLogWithSwitch gets the full map.
                case CUSTOMER_SERVICE_CLICK:
                    String customerPage = (String) eventValueMap.get("page");
                    Bundle customerBundle = new Bundle();
                    customerBundle.putString("page", customerPage);
                    FirebaseAnalytics.getInstance(context).logEvent(eventEnums.getEvent(), customerBundle);
                    reportLogWithSwitch(context, eventEnums.getEvent(), eventEnums.getEvent(), eventValueMap);
                    break;
                // Any enum value without a case here, for example one routed to afAnalyse, is
                // silently ignored.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Forwards account, cart and navigation signals to ForterSDKManager, but only while
     * API.isAnalyse() is true. deviceCode and userId are added to the caller's map, yet the
     * manager calls shown receive only the user id, and only for the three login kinds.
     */
    public void forterAnalyse(ForterAnalyseEventEnums eventEnums, Map<String, Object> eventValueMap) {
        try {
            if (eventEnums == null) {
                return;
            }
            if (eventValueMap == null) {
                eventValueMap = new HashMap<>();
            }

            // When this gate is off, the method returns before the map is touched.
            boolean analyse = API.isAnalyse();

            if (!analyse) {
                return;
            }

            if (StringUtils.isNotEmpty(deviceCode)) {
                eventValueMap.put("deviceCode", deviceCode);
            } else {
                String homeDeviceCode = SPUtils.getInstance().getString("newDeviceCode2");
                eventValueMap.put("deviceCode", homeDeviceCode);
            }

            // The same stored user id is written to the map and passed to the email, Google and
            // Facebook login calls.
            long userId = SPUtils.getInstance().getLong("userId");
            eventValueMap.put("userId", userId);

            // Enum values without a case fall through and send nothing.
            switch (eventEnums) {
                case ADD_TO_CART:
                    ForterSDKManager.getInstance().addToCarAction();
                    break;
                case REMOVE_FROM_CART:
                    ForterSDKManager.getInstance().removeCarAction();
                    break;
                case ACCOUNT_LOGIN:
                    ForterSDKManager.getInstance().loginAction();
                    break;
                case ACCOUNT_LOGOUT:
                    ForterSDKManager.getInstance().loginOutAction();
                    break;
                case EMAIL_LOGIN:
                    ForterSDKManager.getInstance().emailLogin(userId);
                    break;
                case GOOGLE_LOGIN:
                    ForterSDKManager.getInstance().googleLogin(userId);
                    break;
                case FACEBOOK_LOGIN:
                    ForterSDKManager.getInstance().facebookLogin(userId);
                    break;
                case PAYMENT_INFO:
                    ForterSDKManager.getInstance().paymentInfo();
                    break;
                case SETTING_NAVIGATION:
                    ForterSDKManager.getInstance().settingNavigation();
                    break;
                case CART_NAVIGATION:
                    ForterSDKManager.getInstance().cartNavigation();
                    break;
                case CHECK_OUT_NAVIGATION:
                    ForterSDKManager.getInstance().checkoutNavigation();
                    break;
                case SEARCH_NAVIGATION:
                    ForterSDKManager.getInstance().searchNavigation();
                    break;
                case SEARCH_PRODUCT_ACTION:
                    ForterSDKManager.getInstance().searchQueryAction();
                    break;
                case REGISTER_NAVIGATION:
                    ForterSDKManager.getInstance().registerNavigation();
                    break;
                case PRODUCT_NAVIGATION:
                    ForterSDKManager.getInstance().productNavigation();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a purchase to Firebase from camelCase map keys: orderId, price, tax, couponId,
     * shipping, currency and payAmount. This differs from the snake-case keys that analyse's
     * PURCHASE_EVENT reads. It is gated by API.isAnalyse(). Casts that fail are caught and end the
     * call quietly.
     */
    @SuppressLint("MissingPermission")
    public void purchase(Context context, Map<String, Object> eventValueMap) {
        try {

            if (context == null) {
                context = App.getContext();
            }

            if (eventValueMap == null) {
                eventValueMap = new HashMap<>();
            }

            boolean analyse = API.isAnalyse();

            if (!analyse) {
                return;
            }

            // Reloads the device code into the field, so it is cached for later calls as well.
            if (StringUtils.isEmpty(deviceCode)) {
                String homeDeviceCode = SPUtils.getInstance().getString("newDeviceCode2");
                deviceCode = homeDeviceCode;
            }

            // user_id is written into the caller's map, but it is not part of the Firebase bundle
            // built below.
            eventValueMap.put("user_id", SPUtils.getInstance().getLong("userId"));
            String orderId = (String) eventValueMap.get("orderId");
            BigDecimal price = (BigDecimal) eventValueMap.get("price");
            BigDecimal tax = (BigDecimal) eventValueMap.get("tax");
            String couponId = (String) eventValueMap.get("couponId");
            BigDecimal shipping = (BigDecimal) eventValueMap.get("shipping");
            String currency = (String) eventValueMap.get("currency");
            BigDecimal payAmount = (BigDecimal) eventValueMap.get("payAmount");



            Bundle props = new Bundle();
            props.putString("currency", currency);

            // value is added only with a price. tax, pay_amount and shipping always appear, with 0
            // when missing. For example, a map with only price 25 gives value 25.0, tax 0,
            // pay_amount 0 and shipping 0.
            if (price != null) {
                props.putDouble("value", price.doubleValue());
            }

            if (tax != null) {
                props.putDouble("tax", tax.doubleValue());
            } else {
                props.putDouble("tax", 0);
            }

            if (payAmount != null) {
                props.putDouble("pay_amount", payAmount.doubleValue());
            } else {
                props.putDouble("pay_amount", 0);
            }

            if (shipping != null) {
                props.putDouble("shipping", shipping.doubleValue());
            } else {
                props.putDouble("shipping", 0);
            }

            // coupon, device_code and order_id are put as read, so they may be null.
            props.putString("coupon", couponId);
            props.putString("device_code", deviceCode);
            props.putString("order_id", orderId);


            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.PURCHASE, props);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void thinkingAnalyse(AnalyseEventEnums eventEnums, JSONObject jsonObject) {
        try {

            if (eventEnums != null && eventEnums != AnalyseEventEnums.PRODUCT_VIEW) {
                API.isAnalyse();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an "Active" event to the backend with the device code and a first-open flag. The flag
     * is stored under "first_open_app_active" and defaults to true, so the first call on a fresh
     * install sends firstOpen 1 and every later call sends 0.
     */
    public void analyseActiveCallback() {
        try {
            Map<String, Object> newEventValue = new HashMap<>();
            if (StringUtils.isEmpty(deviceCode)) {
                String homeDeviceCode = SPUtils.getInstance().getString("newDeviceCode2");
                deviceCode = homeDeviceCode;
            }
            boolean firstOpenApp = SPUtils.getInstance().getBoolean("first_open_app_active", true);
            int firstOpen = firstOpenApp ?1:0;
            newEventValue.put("firstOpen", firstOpen);
            // The flag is cleared before the request is sent, so if the request fails, the next
            // call still reports 0.
            if (firstOpenApp) {
                SPUtils.getInstance().put("first_open_app_active", false);
            }
            newEventValue.put("deviceCode", deviceCode);
            if (gson == null) {
                gson = new Gson();
            }
            // Each call starts its own thread, and success and error are both ignored.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    API.analyseEvent(App.getContext(), "Active", newEventValue, new ResponseListener<JsonResponse<Boolean>>() {
                        @Override
                        public void onSuccess(JsonResponse<Boolean> response) {

                        }

                        @Override
                        public void onError(HError error) {

                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a deep-link click through afAnalyse with the link data nested under "params". path
     * is left out when empty. routeData is always put, even when null.
     */
    public void analyseDeepLink(String path, String routeStr) {
        try {
            Map<String, Object> deepLinkMap = new HashMap<>();
            if (!TextUtils.isEmpty(path)) {
                deepLinkMap.put("path", path);
            }
            deepLinkMap.put("routeData", routeStr);
            Map<String, Object> map = new HashMap<>();
            map.put("params", deepLinkMap);
            // Because the data sits under "params", the batch record built by getReportMap carries
            // it when the buried-data config is set.
            AnalyseManager.getInstance().afAnalyse(App.getContext(), AnalyseSPMEnums.CLICK_ON_DEEPLINK, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an event named by the enum to the backend on a new thread, after adding deviceCode to
     * the caller's map. successCallback runs only when the request succeeds. Errors are ignored.
     */
    public void analyseCallback(AnalyseEventEnums eventEnums, Map<String, Object> eventValueMap, SuccessCallback successCallback) {
        try {
            if (eventValueMap == null) {
                eventValueMap = new HashMap<>();
            }
            if (StringUtils.isEmpty(deviceCode)) {
                String homeDeviceCode = SPUtils.getInstance().getString("newDeviceCode2");
                deviceCode = homeDeviceCode;
            }
            eventValueMap.put("deviceCode", deviceCode);
            if (gson == null) {
                gson = new Gson();
            }
            // eventValueMap is reassigned above, so the anonymous Runnable needs this effectively
            // final copy to capture it.
            Map<String, Object> newEventValue = eventValueMap;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    API.analyseEvent(App.getContext(), eventEnums.getEvent(), newEventValue, new ResponseListener<JsonResponse<Boolean>>() {
                        @Override
                        public void onSuccess(JsonResponse<Boolean> response) {
                            if (successCallback != null) {
                                successCallback.callback();
                            }
                        }

                        @Override
                        public void onError(HError error) {

                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same backend post as analyseCallback, but under a caller-chosen event name and without a
     * completion callback.
     */
    public void analyseDeapCallback(String name, Map<String, Object> eventValueMap) {
        try {
            if (eventValueMap == null) {
                eventValueMap = new HashMap<>();
            }
            if (StringUtils.isEmpty(deviceCode)) {
                String homeDeviceCode = SPUtils.getInstance().getString("newDeviceCode2");
                deviceCode = homeDeviceCode;
            }
            eventValueMap.put("deviceCode", deviceCode);
            if (gson == null) {
                gson = new Gson();
            }
            // The copy exists because the parameter is reassigned and cannot be captured by the
            // inner class.
            Map<String, Object> newEventValue = eventValueMap;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    API.analyseEvent(App.getContext(), name, newEventValue, new ResponseListener<JsonResponse<Boolean>>() {
                        @Override
                        public void onSuccess(JsonResponse<Boolean> response) {
                        }

                        @Override
                        public void onError(HError error) {

                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports conversion data through afAnalyse as params.routeData under the CLICK_ON_CONVERSA
     * spm.
     */
    public void analyseConversion(String conversionData) {
        try {
            Map<String, Object> afData = new HashMap<>();
            afData.put("routeData", conversionData);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("params", afData);
            AnalyseManager.getInstance().afAnalyse(App.getContext(), AnalyseSPMEnums.CLICK_ON_CONVERSA, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs once, when the holder class is initialised. It reads the stored device code and client
     * info and creates the main-looper handler before the client info is parsed, so a parse
     * failure still leaves a usable handler and device code.
     */
    private AnalyseManager() {
        gson = new Gson();
        String homeDeviceCode = SPUtils.getInstance().getString("newDeviceCode2");
        deviceCode = homeDeviceCode;
        String clientInfoString = SPUtils.getInstance().getString("clientInfo");
        timerHandler = new Handler(Looper.getMainLooper());
        try {
            // A parse failure is only printed, which leaves clientInfoVO null until
            // putCommonParams fetches it.
            clientInfoVO = gson.fromJson(clientInfoString, ClientInfoVO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a failed request through afAnalyse, with url, error_code and reason nested under
     * "params".
     */
    public void analyseInterfaceError( String url, String code, String msg) {
        try {
            Map<String, Object> afData = new HashMap<>();
            afData.put("url", url);
            afData.put("error_code", code);
            afData.put("reason", msg);
            HashMap<String, Object> hashMap = new HashMap<>();
            if (StringUtils.isEmpty(deviceCode)) {
                String homeDeviceCode = SPUtils.getInstance().getString("newDeviceCode2");
                deviceCode = homeDeviceCode;
            }
            // putCommonParams later overwrites this key with the same cached field value, because
            // the field was just filled.
            hashMap.put("deviceCode", deviceCode);
            hashMap.put("params", afData);
            AnalyseManager.getInstance().afAnalyse(App.getContext(), AnalyseSPMEnums.APP_INTERFACE_ERROR, hashMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reports a location-permission answer as one of two click spms.
     */
    public void analyseLocation( String permission) {
        try {
            AnalyseSPMEnums locationEnum = AnalyseSPMEnums.CLICK_LOCATION_GRANT;
            // Only the exact string "grant" counts as granted. Any other value, including null, is
            // reported as deny.
            boolean  isGrant = TextUtils.equals("grant", permission);
            if (!isGrant) {
                // undefine, deny, never ask again都算deny
                locationEnum = AnalyseSPMEnums.CLICK_LOCATION_DENY;
            }
            AnalyseManager.getInstance().afAnalyse(App.getContext(), locationEnum, new HashMap<>());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Starts or restarts the batch upload timer from the buried-data config. The config must split
     * on "@#" into exactly two parts, the second being whole seconds. For example, "abc@#30"
     * schedules the first upload after 30 seconds. One part, three parts, a non-number or 0
     * schedules nothing.
     */
    public void startTask(){

        if (timerHandler !=null) {
            // Pending callbacks are removed first, so repeated calls never leave two timers
            // running. A config without a usable interval therefore stops uploads.
            removeMessage();
            try {
                String configStr = LoadConfigManager.getInstance().getBuriedDataConfig();
                if (!TextUtils.isEmpty(configStr)) {
                    String[] arrStr = configStr.split("@#");
                    if (arrStr != null && arrStr.length == 2) {
                        int  time = 0;
                        try {
                            // A non-numeric interval is caught and leaves time at 0, which skips
                            // scheduling.
                            time = Integer.parseInt(arrStr[1]);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        if (time != 0) {
                            totalTime = time;
                            // Multiplying by a long literal keeps the millisecond value in long
                            // arithmetic. For example, 30 becomes 30000 ms.
                            timerHandler.postDelayed(mRunnable, time * 1000l);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes every pending callback and message on this handler, which includes mRunnable, and so
     * stops the batch timer.
     */
    public void removeMessage(){
        if (timerHandler !=null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs on the main looper. When the cache has records, it sends the whole list to the
     * recommendation report endpoint and empties it. It then always schedules itself again after
     * totalTime seconds, even when there was nothing to send.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!localReportCache.isEmpty()) {
                API.recommendReport(App.getContext(), localReportCache, new ResponseListener<JsonResponse<Object>>() {
                    @Override
                    public void onSuccess(JsonResponse<Object> response) {

                    }

                    @Override
                    public void onError(HError error) {

                    }
                });
                localReportCache.clear();
            }
            // The loop continues at the last interval until removeMessage or a new startTask call
            // cancels it.
            timerHandler.postDelayed(this, totalTime * 1000l);
        }
    };
}
