package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.BaseOutput;

/**
 * Result of the payment poll.
 */
public class PaymentOutput extends BaseOutput {

}
