package com.pelsavia.app.api.output;

/**
 * One coupon of a checkout.
 */
public class CouponInfoOutput extends BaseOutput {

}
