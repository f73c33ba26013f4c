/*
 * Carries a payment outcome as a one-letter status code plus optional message, transaction id and
 * redirect URL. It is built from a status string or a JSON object, and message and transaction id
 * are set only through setters.
 */
package com.selvito.checkout.api;

import java.io.Serializable;

import org.json.JSONObject;

public class PaymentResult implements Serializable {
    public static final String CANCEL = "N";
    public static final String SUCCEEDED = "S";
    public static final String FAILED = "F";
    public static final String REDIRECT = "R";
    public static final String PENDING = "P";

    private String status;
    private String message;
    private String transactionId;
    private String redirectUrl;

    public PaymentResult(String status) {
        this.status = status;
    }

    public PaymentResult(JSONObject jsonObject) {
        // PENDING is assigned first so it remains if reading throws, for example when the object
        // is null.
        this.status = PENDING;
        try {
            this.status = jsonObject.optString("status", PENDING);
            // A missing redirectUrl gives an empty string, not null.
            this.redirectUrl = jsonObject.optString("redirectUrl");
        } catch (Exception ignored) { }
    }

    public String getMessage() {
        return this.message;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
