package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.NewCouponOutput;

/**
 * The new-user coupon NewCouponManager fetched.
 */
public interface QueryNewCouponCallback {
    void newCouponCallback(NewCouponOutput couponOutput);
}
