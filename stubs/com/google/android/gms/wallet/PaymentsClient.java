/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), PaymentsClient:
 * asks Google Pay for payment data. No Google Pay is reached: the request ends cancelled (unpaid)
 * unless a test has set the payment data first with setTestPaymentData(..).
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private static PaymentData testPaymentData = null;

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /**
     * Test hook: the payment data of the next requests (null: cancelled).
     */
    public static synchronized void setTestPaymentData(PaymentData paymentData) {
        testPaymentData = paymentData;
    }

    /**
     * The payment data for the request, as a completed task.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        PaymentData paymentData;
        synchronized (PaymentsClient.class) {
            paymentData = testPaymentData;
        }
        if (paymentData == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(paymentData);
    }
}
