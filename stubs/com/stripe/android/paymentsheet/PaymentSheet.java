/*
 * Stand-in for Stripe Android (com.stripe.android), PaymentSheet: the payment sheet for a
 * PaymentIntent. No Stripe is reached: the sheet answers cancelled (unpaid) unless a test has set
 * the outcome first with setTestResult(..). Answers come on the main thread.
 */
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.stripe.android.PaymentConfiguration;

public class PaymentSheet {

    private static PaymentSheetResult testResult = null;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ComponentActivity activity;
    private final PaymentSheetResultCallback callback;

    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Test hook: the outcome of the next sheets (null: cancelled).
     */
    public static synchronized void setTestResult(PaymentSheetResult result) {
        testResult = result;
    }

    /**
     * Shows the sheet for the PaymentIntent of the client secret.
     *
     * @throws IllegalStateException when PaymentConfiguration was not initialized
     */
    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        PaymentConfiguration.getInstance(activity);
        final PaymentSheetResult result;
        synchronized (PaymentSheet.class) {
            result = testResult != null ? testResult : new PaymentSheetResult.Canceled();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPaymentSheetResult(result);
            }
        });
    }

    public static class Configuration {

        final String merchantDisplayName;
        final CustomerConfiguration customer;
        final boolean allowsDelayedPaymentMethods;

        private Configuration(Builder builder) {
            this.merchantDisplayName = builder.merchantDisplayName;
            this.customer = builder.customer;
            this.allowsDelayedPaymentMethods = builder.allowsDelayedPaymentMethods;
        }

        public static class Builder {

            private final String merchantDisplayName;
            private CustomerConfiguration customer;
            private boolean allowsDelayedPaymentMethods;

            /**
             * @param merchantDisplayName the merchant name shown in the sheet
             */
            public Builder(String merchantDisplayName) {
                this.merchantDisplayName = merchantDisplayName;
            }

            /**
             * The customer whose saved payment methods the sheet offers.
             */
            public Builder customer(CustomerConfiguration customer) {
                this.customer = customer;
                return this;
            }

            /**
             * Whether methods that settle later (e.g. bank debits) are offered.
             */
            public Builder allowsDelayedPaymentMethods(boolean allowsDelayedPaymentMethods) {
                this.allowsDelayedPaymentMethods = allowsDelayedPaymentMethods;
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }

    public static class CustomerConfiguration {

        final String id;
        final String ephemeralKeySecret;

        public CustomerConfiguration(String id, String ephemeralKeySecret) {
            this.id = id;
            this.ephemeralKeySecret = ephemeralKeySecret;
        }
    }

    public interface PaymentSheetResultCallback {
        void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
    }
}
