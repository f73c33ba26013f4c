/*
 * Stand-in for the Klarna In-App SDK (not served), KlarnaPaymentsSDKError: an error of a Klarna
 * payment view, with the action that failed.
 */
package com.selviren.mobile.sdk.api.payments;

public class KlarnaPaymentsSDKError {

    private final String name;
    private final String message;
    private final boolean fatal;
    private final String action;

    public KlarnaPaymentsSDKError(String name, String message, boolean fatal, String action) {
        this.name = name;
        this.message = message;
        this.fatal = fatal;
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFatal() {
        return fatal;
    }

    /**
     * The call that failed: initialize, load, authorize or finalize.
     */
    public String getAction() {
        return action;
    }
}
