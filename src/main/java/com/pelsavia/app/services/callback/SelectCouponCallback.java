package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.CouponOutput;

/**
 * A coupon was picked.
 */
public interface SelectCouponCallback {
    void couponCallback(CouponOutput couponOutput);
}
