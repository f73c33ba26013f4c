package com.pelsavia.app.api.input;

public class CommonActivityGoodsInput extends BaseInput {
}
