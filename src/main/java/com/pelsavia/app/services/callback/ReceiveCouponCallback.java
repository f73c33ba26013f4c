package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.ActivityCouponOutput;

/**
 * An activity coupon is to be received.
 */
public interface ReceiveCouponCallback {
    void callback(ActivityCouponOutput output);
}
