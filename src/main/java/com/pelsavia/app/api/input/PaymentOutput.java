package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.BaseOutput;

public class PaymentOutput extends BaseOutput {
}
