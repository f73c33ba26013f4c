package com.pelsavia.app.api.output;

public class GoodsWishOutput extends BaseOutput {
}
