package com.pelsavia.app.api.input;

public class GoodsInput extends BaseInput {
}
