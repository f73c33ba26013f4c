package com.pelsavia.app.api.input;

public class PaymentH5ChannelInput extends BaseInput {
}
