package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.ListCouponOutput;

/**
 * The coupon list after coupons were received in the coupon dialog.
 */
public interface GetCouponCallback {
    void callback(ListCouponOutput listCouponOutput);
}
