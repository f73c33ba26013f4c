/*
 * Sends shopping and registration events to AppsFlyer. Every method builds a fresh map of event
 * values, adds deviceCode only when it is non-empty, and logs the event with the application
 * context. The cart, checkout and purchase events share the content, content type, currency,
 * quantity and price keys, while the registration event carries only its method.
 */
package com.pelsavia.app.services.manager;

import com.appsflyer.AppsFlyerLib;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

//AF埋点工具
public class AppsFlyerManagerUtils {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static volatile AppsFlyerManagerUtils instance;

    private String deviceCode = null;

    private AppsFlyerManagerUtils() {
        // Read only once here, so a later change to the stored newDeviceCode2 value is not seen by
        // this instance.
        deviceCode = SPUtils.getInstance().getString("newDeviceCode2");
    }

    public static AppsFlyerManagerUtils getInstance() {
        if (instance == null) {
            instance = new AppsFlyerManagerUtils();
        }
        return instance;
    }

    //加购AF统计
    //afContentType=product_group | 固定不变
    public void addToCartEvent(String afContent, String afContentId, BigDecimal afPrice, String afCurrency, int afQuantity) {
        // af_price is converted from the BigDecimal to a double, so a null price throws before
        // anything is logged, and digits beyond double precision are lost.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content", afContent);
        eventValue.put("af_content_id", afContentId);
        eventValue.put("af_content_type", "product_group");
        eventValue.put("af_currency", afCurrency);
        eventValue.put("af_price", afPrice.doubleValue());
        eventValue.put("af_quantity", afQuantity);
        if (StringUtils.isNotEmpty(deviceCode)) {
            eventValue.put("deviceCode", deviceCode);
        }
        AppsFlyerLib.getInstance().logEvent(App.getContext(), "af_add_to_cart", eventValue);
    }

    //购物车页面AF统计
    //afContentType=product_group | 固定不变
    public void cartCheckOutEvent(
            String cartAfEventKey, String afContent, String afContentId, int afQuantity, double afPrice, String afCurrency) {
        // The event name comes from the caller here, unlike the fixed af_add_to_cart name above.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content", afContent);
        eventValue.put("af_content_id", afContentId);
        eventValue.put("af_content_type", "product_group");
        eventValue.put("af_currency", afCurrency);
        eventValue.put("af_quantity", afQuantity);
        eventValue.put("af_price", afPrice);
        if (StringUtils.isNotEmpty(deviceCode)) {
            eventValue.put("deviceCode", deviceCode);
        }
        AppsFlyerLib.getInstance().logEvent(App.getContext(), cartAfEventKey, eventValue);
    }

    //直接购买页面AF统计
    //afContentType=product_group | 固定不变
    public void buyNowCheckOutEvent(
            String buyNowAfEventKey, String afContent, String afContentId, int afQuantity, double afPrice, String afCurrency) {
        // Sends the same values as the cart checkout event; only the event name supplied by the
        // caller tells the two apart.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content", afContent);
        eventValue.put("af_content_id", afContentId);
        eventValue.put("af_content_type", "product_group");
        eventValue.put("af_currency", afCurrency);
        eventValue.put("af_quantity", afQuantity);
        eventValue.put("af_price", afPrice);
        if (StringUtils.isNotEmpty(deviceCode)) {
            eventValue.put("deviceCode", deviceCode);
        }
        AppsFlyerLib.getInstance().logEvent(App.getContext(), buyNowAfEventKey, eventValue);
    }

    //CheckOut页面AF埋点统计
    //afContentType=product_group | 固定不变
    public void checkOutEvent(String afContent, String afContentId, int afQuantity, double afPrice, String afCurrency) {
        // Logged under the fixed name af_initiated_checkout with the same values as the
        // caller-named checkout events.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content", afContent);
        eventValue.put("af_content_id", afContentId);
        eventValue.put("af_content_type", "product_group");
        eventValue.put("af_currency", afCurrency);
        eventValue.put("af_quantity", afQuantity);
        eventValue.put("af_price", afPrice);
        if (StringUtils.isNotEmpty(deviceCode)) {
            eventValue.put("deviceCode", deviceCode);
        }
        AppsFlyerLib.getInstance().logEvent(App.getContext(), "af_initiated_checkout", eventValue);
    }

    //支付成功AF埋点统计
    //afContentType=product | 固定不变
    //afClass=固定DEFAULT
    public void paySuccessEvent(
            Double afRevenue, String afContent, String payment, String afCurrency, String afContentId,
            String transactionId, int afQuantity, String afOrderId) {
        Map<String, Object> eventValue = new HashMap<>();
        // The same revenue value is sent as both af_revenue and af_price; a null afRevenue is
        // stored as null under both keys.
        eventValue.put("af_revenue", afRevenue);
        eventValue.put("af_price", afRevenue);
        eventValue.put("af_content", afContent);
        eventValue.put("payment", payment);
        eventValue.put("af_content_type", "product");
        eventValue.put("af_content_id", afContentId);
        eventValue.put("af_currency", afCurrency);
        eventValue.put("af_quantity", afQuantity);
        eventValue.put("af_order_id", afOrderId);
        eventValue.put("af_class", "DEFAULT");

        if (StringUtils.isNotEmpty(deviceCode)) {
            eventValue.put("deviceCode", deviceCode);
        }

        // transaction_id is added only when non-empty, so events without one omit the key rather
        // than sending an empty value.
        if (StringUtils.isNotEmpty(transactionId)) {
            eventValue.put("transaction_id", transactionId);
        }
        AppsFlyerLib.getInstance().logEvent(App.getContext(), "af_purchase", eventValue);
    }

    //注册成功埋点
    public void registerEvent(String registration) {
        // Only the registration method and, when present, deviceCode are sent.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_registration_method", registration);
        if (StringUtils.isNotEmpty(deviceCode)) {
            eventValue.put("deviceCode", deviceCode);
        }
        AppsFlyerLib.getInstance().logEvent(App.getContext(), "af_complete_registration", eventValue);
    }

}
