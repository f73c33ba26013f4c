package com.pelsavia.app.api.output;

public class CompareProductsTabInfo extends BaseOutput {
}
