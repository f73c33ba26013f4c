/*
 * Stand-in for Stripe Android (com.stripe.android), PaymentIntent: a payment and its status.
 */
package com.stripe.android.model;

public class PaymentIntent implements StripeIntent {

    private final String id;
    private final Status status;

    public PaymentIntent(String id, Status status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
