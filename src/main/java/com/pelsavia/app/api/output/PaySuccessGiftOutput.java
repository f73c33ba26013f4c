package com.pelsavia.app.api.output;

public class PaySuccessGiftOutput extends BaseOutput {
}
