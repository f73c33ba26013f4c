package com.pelsavia.app.api.input;

public class GoodsWishInput extends BaseInput {
}
