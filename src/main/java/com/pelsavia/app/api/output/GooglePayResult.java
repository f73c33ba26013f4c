package com.pelsavia.app.api.output;

public class GooglePayResult extends BaseOutput {
}
