package com.pelsavia.app.services.callback;

/**
 * The store-coupon entry of a cart store was tapped.
 */
public interface ReceiveStoreCouponCallback {
    void onReceive();
}
