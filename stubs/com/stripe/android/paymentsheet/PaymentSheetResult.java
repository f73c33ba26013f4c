/*
 * Stand-in for Stripe Android (com.stripe.android): the outcome of a PaymentSheet.
 */
package com.stripe.android.paymentsheet;

public abstract class PaymentSheetResult {

    private PaymentSheetResult() {
    }

    /**
     * Stripe's Completed is a singleton object, not a class to instantiate.
     */
    public static final class Completed extends PaymentSheetResult {
    }

    public static final class Canceled extends PaymentSheetResult {
    }

    public static final class Failed extends PaymentSheetResult {

        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
