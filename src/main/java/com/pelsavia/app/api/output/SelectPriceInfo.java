package com.pelsavia.app.api.output;

public class SelectPriceInfo extends BaseOutput {
}
