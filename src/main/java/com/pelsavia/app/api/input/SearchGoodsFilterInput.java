package com.pelsavia.app.api.input;

public class SearchGoodsFilterInput extends BaseInput {
}
