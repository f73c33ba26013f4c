package com.pelsavia.app.api.output;

public class PayResultOutput extends BaseOutput {
}
