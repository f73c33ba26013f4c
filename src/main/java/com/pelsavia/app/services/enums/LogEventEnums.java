/*
 * Maps log event constants to key strings; six of these keys, such as MainPageView, are also
 * strings in AnalyseEventEnums.
 */
package com.pelsavia.app.services.enums;

public enum LogEventEnums {
    CART_CHECKOUT("CartCheckout"), ORDER_CONFIRM_PLACE_ORDER("OrderConfirmPlaceOrder"), DO_PAYMENT("DoPayment"),
    USER_SIGN_UP_SUCCESS("UserSignupSuccess"), USER_PAYMENT_SUCCESS("UserPaymentSuccess"),
    MAIN_PAGE_VIEW("MainPageView"), CATEGORIES_TAB_OPEN("CategoriesTabOpen"), GOODS_DETAIL_PAGE_VIEW("GoodsDetailPageView"),
    SEARCH_PAGE_OPEN("SearchPageOpen"),
    ;

    private String key;

    LogEventEnums(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Each enum constant is a single shared instance, so setKey changes the key that every caller
     * sees for that constant for the rest of the process.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
