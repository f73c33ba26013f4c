package com.pelsavia.app.api.output;

public class GoodsManualOutput extends BaseOutput {
}
