package com.pelsavia.app.api.input;

/**
 * Redeems a coupon code.
 */
public class GetCouponInput extends BaseInput {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
