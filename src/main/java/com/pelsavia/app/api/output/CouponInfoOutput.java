package com.pelsavia.app.api.output;

public class CouponInfoOutput extends BaseOutput {
}
