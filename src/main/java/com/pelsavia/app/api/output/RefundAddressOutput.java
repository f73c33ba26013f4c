package com.pelsavia.app.api.output;

public class RefundAddressOutput extends BaseOutput {
}
