package com.pelsavia.app.api.input;

public class ExchangeInput extends BaseInput {
}
