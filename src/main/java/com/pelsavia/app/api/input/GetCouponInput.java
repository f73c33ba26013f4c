package com.pelsavia.app.api.input;

public class GetCouponInput extends BaseInput {
}
