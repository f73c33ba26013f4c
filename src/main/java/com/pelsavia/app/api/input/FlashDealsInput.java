package com.pelsavia.app.api.input;

public class FlashDealsInput extends BaseInput {
}
