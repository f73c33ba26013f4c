package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.CouponOutput;

/**
 * A coupon code was picked.
 */
public interface SelectCouponCodeCallback {
    void onSelect(CouponOutput couponOutput);
}
