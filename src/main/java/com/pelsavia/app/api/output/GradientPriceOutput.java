package com.pelsavia.app.api.output;

public class GradientPriceOutput extends BaseOutput {
}
