/*
 * Stand-in for Stripe Android (com.stripe.android), StripeIntent: a payment or setup intent.
 */
package com.stripe.android.model;

public interface StripeIntent {

    String getId();

    Status getStatus();

    enum Status {
        Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, Succeeded
    }
}
