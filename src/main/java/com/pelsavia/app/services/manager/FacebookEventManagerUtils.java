/*
 * Builds parameter bundles for standard Facebook app events and logs each one through a new
 * AppEventsLogger made from the application context. The covered events are content view, add
 * payment info, add to cart, initiated checkout and purchase. Callers share one lazily created
 * instance, which holds no other state. An event id is added to the bundle only when it is
 * non-empty, so empty or null ids are omitted rather than sent blank.
 */
package com.pelsavia.app.services.manager;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.pelsavia.app.base.App;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookEventManagerUtils {

    private static volatile FacebookEventManagerUtils instance;

    public static FacebookEventManagerUtils getInstance() {
        if (null == instance) {
            instance = new FacebookEventManagerUtils();
        }
        return instance;
    }

    private FacebookEventManagerUtils() {
    }

    public void registerEvent(String id) {
    }

    /**
     * The price must not be null, because its doubleValue becomes the event's value-to-sum; a
     * price of 12.50 is logged as 12.5.
     */
    public void contentViewEvent(String eventId, String currency, BigDecimal price, String name, String goodsID) {
        Bundle params = new Bundle();
        params.putString("fb_currency", currency);
        params.putString("fb_content_id", goodsID);
        params.putString("fb_content_type", "product");
        if (!TextUtils.isEmpty(eventId)) {
            params.putString("event_id", eventId);
        }
        params.putString("fb_content", name);
        AppEventsLogger logger = AppEventsLogger.newLogger(App.getContext());
        logger.logEvent("fb_mobile_content_view", price.doubleValue(), params);
    }


    /**
     * The boolean is sent as an int flag, 1 for success and 0 for failure.
     */
    public void logAddPaymentInfoEvent(boolean success) {
        Bundle params = new Bundle();
        params.putInt("fb_success", success ? 1 : 0);
        AppEventsLogger logger = AppEventsLogger.newLogger(App.getContext());
        logger.logEvent("fb_mobile_add_payment_info", params);

    }

    /**
     * The price is passed as the value-to-sum here as well, so it must be non-null.
     */
    public void logAddToCartEvent(String eventId, String addedID, String addedCategory, BigDecimal price, String currency) {
        Bundle params = new Bundle();
        params.putString("fb_content_id", addedCategory);
        params.putString("fb_content_type", "product");
        params.putString("fb_currency", currency);
        params.putString("fb_content", addedID);
        if (!TextUtils.isEmpty(eventId)) {
            params.putString("event_id", eventId);
        }
        AppEventsLogger logger = AppEventsLogger.newLogger(App.getContext());
        logger.logEvent("fb_mobile_add_to_cart", price.doubleValue(), params);
    }


    /**
     * The content type is "product" when paymentInfoAction is true and "product_group" otherwise.
     * fb_payment_info_available is sent as 1 on every call whatever the flag.
     */
    public void logInitiateCheckoutEvent(String eventId, String addedID, String addedCategory, int numItems
            , boolean paymentInfoAction, double price, String currency) {
        Bundle params = new Bundle();
        params.putString("fb_content_id", addedCategory);
        params.putString("fb_content", addedID);
        params.putString("fb_content_type", paymentInfoAction ? "product" : "product_group");
        params.putInt("fb_num_items", numItems);
        params.putInt("fb_payment_info_available", 1);
        params.putString("fb_currency", currency);
        if (!TextUtils.isEmpty(eventId)) {
            params.putString("event_id", eventId);
        }
        AppEventsLogger logger = AppEventsLogger.newLogger(App.getContext());
        logger.logEvent("fb_mobile_initiated_checkout", price, params);
    }


    /**
     * Currency.getInstance accepts only ISO 4217 codes such as "USD" and throws
     * IllegalArgumentException for anything else, so a bad code stops the purchase before it is
     * logged.
     */
    public void purchase(BigDecimal price, String currency, Bundle params) {
        AppEventsLogger logger = AppEventsLogger.newLogger(App.getContext());
        logger.logPurchase(price, Currency.getInstance(currency), params);
    }
}
