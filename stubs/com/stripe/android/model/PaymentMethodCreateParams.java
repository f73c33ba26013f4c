/*
 * Stand-in for Stripe Android (com.stripe.android), PaymentMethodCreateParams: the card details a
 * payment method is made from.
 */
package com.stripe.android.model;

/**
 * Holds the card values but gives no way to read them, unlike Stripe's class, which offers
 * toParamMap().
 */
public class PaymentMethodCreateParams {

    private final String number;
    private final int expiryMonth;
    private final int expiryYear;
    private final String cvc;
    private final String postalCode;

    private PaymentMethodCreateParams(String number, int expiryMonth, int expiryYear, String cvc, String postalCode) {
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
        this.postalCode = postalCode;
    }

    public static PaymentMethodCreateParams createCard(String number, int expiryMonth, int expiryYear, String cvc, String postalCode) {
        return new PaymentMethodCreateParams(number, expiryMonth, expiryYear, cvc, postalCode);
    }
}
