/*
 * Stand-in for Stripe Android (com.stripe.android), PaymentConfiguration: the publishable key the
 * payment screens use.
 */
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {

    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static synchronized void init(Context context, String publishableKey) {
        // Ignores the context and keeps the key in memory only, while Stripe also saves it to
        // shared preferences.
        instance = new PaymentConfiguration(publishableKey);
    }

    /**
     * @throws IllegalStateException before init
     */
    public static synchronized PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
