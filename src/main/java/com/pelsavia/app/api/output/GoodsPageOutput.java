package com.pelsavia.app.api.output;

public class GoodsPageOutput<T> extends BaseOutput {
}
