/*
 * Pairs each event name with the page string it belongs to; both are fixed at declaration and read
 * through getEvent and getPage.
 */
package com.pelsavia.app.services.enums;

public enum ForterAnalyseEventEnums {
    ADD_TO_CART("addToCart","cartPage"),
    REMOVE_FROM_CART("removeFromCart","cartPage"),
    /**
     * Four login constants share the page LoginPage, and page strings differ in case style
     * (LoginPage against cartPage), so a page string alone does not identify one event.
     */
    ACCOUNT_LOGIN("accountLogin","LoginPage"),
    ACCOUNT_LOGOUT("accountLogout","settingPage"),
    EMAIL_LOGIN("emailLogin","LoginPage"),
    GOOGLE_LOGIN("googleLogin","LoginPage"),
    FACEBOOK_LOGIN("facebookLogin","LoginPage"),
    PAYMENT_INFO("paymentInfo","cashierPage"),
    SETTING_NAVIGATION("settingNavigation","settingPage"),
    PRODUCT_NAVIGATION("productNavigation","productDetailPage"),
    CART_NAVIGATION("cartNavigation","cartDetailPage"),
    CHECK_OUT_NAVIGATION("checkOutNavigation","checkOutPage"),
    SEARCH_NAVIGATION("searchNavigation","searchOutPage"),
    SEARCH_PRODUCT_ACTION("searchProductAction","searchProductPage"),
    REGISTER_NAVIGATION("registerNavigation","registerPage"),
    ;

    private String event;
    private String page;

    ForterAnalyseEventEnums(String event, String page) {
        this.event = event;
        this.page = page;
    }

    public String getEvent() {
        return event;
    }

    public String getPage() {
        return page;
    }
}
