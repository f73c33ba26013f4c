/*
 * Stand-in for Stripe Android (com.stripe.android), Stripe: the client that finishes a card
 * payment when its screen returns (onPaymentResult). No Stripe is reached: the PaymentIntent
 * comes back canceled (unpaid), unless a test has set the result first with setTestResult(..).
 */
package com.stripe.android;

import android.content.Context;
import android.content.Intent;

import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

public class Stripe {

    /**
     * Request code of the payment confirmation screen.
     */
    public static final int PAYMENT_REQUEST_CODE = 50000;

    private static PaymentIntentResult testResult = null;

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /**
     * Test hook: the result of the next payments (null: canceled).
     */
    public static synchronized void setTestResult(PaymentIntentResult result) {
        testResult = result;
    }

    /**
     * Handles the result of the payment confirmation screen.
     *
     * @return false when the request code is not the payment one (nothing is answered)
     */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE) {
            return false;
        }
        if (publishableKey == null || publishableKey.isEmpty()) {
            callback.onError(new IllegalStateException("no publishable key"));
            return true;
        }
        PaymentIntentResult result;
        synchronized (Stripe.class) {
            result = testResult;
        }
        if (result == null) {
            result = new PaymentIntentResult(new PaymentIntent(null, StripeIntent.Status.Canceled), null);
        }
        callback.onSuccess(result);
        return true;
    }
}
