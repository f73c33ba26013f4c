/*
 * Each caller-facing method maps one app event to exactly one ForterSDK call. Navigations pair a
 * NavigationType with a page name taken from ForterAnalyseEventEnums. Logins set an account id of
 * the matching ForterAccountIDType, and user actions go through trackAction with a TrackType. The
 * wrapper holds no state of its own and reaches the SDK through ForterSDK.getInstance() on every
 * call.
 */
package com.pelsavia.app.services.manager;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;

import com.forter.mobile.fortersdk.ForterSDK;

/**
 * Thin wrapper that forwards navigation, account and action events to ForterSDK. Each method
 * sends exactly one tracker call.
 */
public class ForterSDKManager {

    /**
     * Holder idiom: the JVM initialises this nested class, and so builds the single manager, only
     * when getInstance first reads the field. Class initialisation runs once and is thread-safe.
     */
    public static class ForterSDKManagerInstance {
        private static final ForterSDKManager FORTER_SDK_INSTANCE = new ForterSDKManager();

        private ForterSDKManagerInstance() {
        }
    }

    private ForterSDKManager() {
    }

    public static ForterSDKManager getInstance() {
        return ForterSDKManagerInstance.FORTER_SDK_INSTANCE;
    }

    public void productNavigation() {
        ForterSDK.getInstance().trackNavigation(NavigationType.PRODUCT, ForterAnalyseEventEnums.PRODUCT_NAVIGATION.getPage());
    }

    public void cartNavigation() {
        ForterSDK.getInstance().trackNavigation(NavigationType.CART, ForterAnalyseEventEnums.CART_NAVIGATION.getPage());

    }

    public void checkoutNavigation() {
        ForterSDK.getInstance().trackNavigation(NavigationType.CHECKOUT, ForterAnalyseEventEnums.CHECK_OUT_NAVIGATION.getPage());

    }

    public void searchNavigation() {
        ForterSDK.getInstance().trackNavigation(NavigationType.SEARCH, ForterAnalyseEventEnums.SEARCH_NAVIGATION.getPage());
    }


    /**
     * Settings and registration both report NavigationType.ACCOUNT and are told apart only by
     * their page name.
     */
    public void settingNavigation() {
        ForterSDK.getInstance().trackNavigation(NavigationType.ACCOUNT, ForterAnalyseEventEnums.SETTING_NAVIGATION.getPage());

    }

    public void registerNavigation() {
        ForterSDK.getInstance().trackNavigation(NavigationType.ACCOUNT, ForterAnalyseEventEnums.REGISTER_NAVIGATION.getPage());
    }

    /**
     * The numeric id is sent as its decimal string, so 42 becomes "42"; the Google and Facebook
     * variants below do the same with their own id types.
     */
    public void emailLogin(long emailNumber) {
        ForterSDK.getInstance().setAccountId(ForterAccountIDType.MERCHANT_ACCOUNT_ID, emailNumber + "");
    }

    public void googleLogin(long googleNumber) {
        ForterSDK.getInstance().setAccountId(ForterAccountIDType.GOOGLE_ID, googleNumber + "");
    }

    public void facebookLogin(long facebookNumber) {
        ForterSDK.getInstance().setAccountId(ForterAccountIDType.FACEBOOK_ID, facebookNumber + "");
    }


    public void loginAction() {
        ForterSDK.getInstance().trackAction(TrackType.ACCOUNT_LOGIN);
    }

    public void loginOutAction() {
        ForterSDK.getInstance().trackAction(TrackType.ACCOUNT_LOGOUT);
    }

    public void addToCarAction() {
        ForterSDK.getInstance().trackAction(TrackType.ADD_TO_CART);
    }

    /**
     * This overload attaches the product id as the action's extra value; the no-argument version
     * reports a removal without it.
     */
    public void removeCarAction(String productId) {
        ForterSDK.getInstance().trackAction(TrackType.REMOVE_FROM_CART, productId);
    }

    public void removeCarAction() {
        ForterSDK.getInstance().trackAction(TrackType.REMOVE_FROM_CART);
    }

    public void paymentInfo() {
        ForterSDK.getInstance().trackAction(TrackType.PAYMENT_INFO);

    }


    /**
     * Reports acceptance of the terms of service (ACCEPTED_TOS).
     */
    public void acceptedAction() {
        ForterSDK.getInstance().trackAction(TrackType.ACCEPTED_TOS);

    }

    public void searchQueryAction() {
        ForterSDK.getInstance().trackAction(TrackType.SEARCH_QUERY);
    }
}
