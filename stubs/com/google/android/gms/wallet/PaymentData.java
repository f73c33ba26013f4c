/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), PaymentData: the
 * payment data Google Pay returns (JSON, with paymentMethodData.tokenizationData.token).
 */
package com.google.android.gms.wallet;

public class PaymentData {

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
