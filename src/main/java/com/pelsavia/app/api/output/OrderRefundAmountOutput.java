package com.pelsavia.app.api.output;

public class OrderRefundAmountOutput extends BaseOutput {
}
