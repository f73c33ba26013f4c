package com.pelsavia.app.api.output;

public class OrderRefundOutput extends BaseOutput {
}
