package com.pelsavia.app.services.callback;

/**
 * A store coupon was received.
 */
public interface StoreCouponGetCallback {
    void onReceive();
}
