/*
 * Stand-in for Stripe Android (com.stripe.android), GooglePayLauncher: pays a PaymentIntent with
 * Google Pay. No Google Pay is reached: the launcher reports Google Pay as not ready and a payment
 * as failed (unpaid), unless a test has set the outcome first with setTestOutcome(..).
 * Answers come on the main thread.
 */
package com.stripe.android.googlepaylauncher;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

public class GooglePayLauncher {

    private static boolean testReady = false;
    private static Result testResult = null;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Config config;
    private final ResultCallback resultCallback;
    private boolean ready;

    public GooglePayLauncher(ComponentActivity activity, Config config, final ReadyCallback readyCallback, ResultCallback resultCallback) {
        this.config = config;
        this.resultCallback = resultCallback;
        synchronized (GooglePayLauncher.class) {
            ready = testReady;
        }
        final boolean isReady = ready;
        handler.post(new Runnable() {
            @Override
            public void run() {
                readyCallback.onReady(isReady);
            }
        });
    }

    /**
     * Test hook: whether Google Pay is ready, and the result of the next payments (null: failed).
     */
    public static synchronized void setTestOutcome(boolean googlePayReady, Result result) {
        testReady = googlePayReady;
        testResult = result;
    }

    /**
     * Pays the PaymentIntent of the client secret.
     */
    public void presentForPaymentIntent(String clientSecret) {
        final Result result;
        if (!ready) {
            result = new Result.Failed(new IllegalStateException("Google Pay is not available on this device"));
        } else {
            synchronized (GooglePayLauncher.class) {
                result = testResult != null ? testResult
                        : new Result.Failed(new IllegalStateException("payment with " + config.merchantName + " was not made"));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onResult(result);
            }
        });
    }

    public static class Config {

        final String merchantName;

        public Config(GooglePayEnvironment environment, String merchantCountryCode, String merchantName,
                      boolean isEmailRequired, BillingAddressConfig billingAddressConfig, boolean existingPaymentMethodRequired) {
            this.merchantName = merchantName;
        }
    }

    /**
     * Whether and how the billing address is asked for (not at all, by default).
     */
    public static class BillingAddressConfig {
    }

    public interface ReadyCallback {
        void onReady(boolean isReady);
    }

    public interface ResultCallback {
        void onResult(Result result);
    }

    public abstract static class Result {

        private Result() {
        }

        public static final class Completed extends Result {
        }

        public static final class Canceled extends Result {
        }

        public static final class Failed extends Result {

            private final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }

            public Throwable getError() {
                return error;
            }
        }
    }
}
