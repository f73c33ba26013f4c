package com.pelsavia.app.api.input;

public class CouponCodeInput extends BaseInput {
}
