/*
 * Stand-in for Stripe Android (com.stripe.android), PaymentIntentResult: the PaymentIntent after a
 * payment attempt.
 */
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

public class PaymentIntentResult {

    private final PaymentIntent intent;
    private final String failureMessage;

    public PaymentIntentResult(PaymentIntent intent, String failureMessage) {
        this.intent = intent;
        this.failureMessage = failureMessage;
    }

    public PaymentIntent getIntent() {
        return intent;
    }

    /**
     * Why the payment failed, null when it did not.
     */
    public String getFailureMessage() {
        return failureMessage;
    }
}
