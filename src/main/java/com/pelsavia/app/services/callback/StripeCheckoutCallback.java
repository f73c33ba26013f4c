package com.pelsavia.app.services.callback;

/**
 * Result of a Stripe card payment.
 */
public interface StripeCheckoutCallback {
    void success();
    void failed(String failureMessage);
    void error(Exception e);
}
