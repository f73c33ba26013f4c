/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet),
 * PaymentDataRequest: a Google Pay API request (JSON).
 */
package com.google.android.gms.wallet;

public class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
