/*
 * Stand-in for the Klarna In-App SDK (not served), KlarnaPaymentViewCallback: what a Klarna
 * payment view tells its host.
 */
package com.selviren.mobile.sdk.api.payments;

public interface KlarnaPaymentViewCallback {

    void onInitialized(KlarnaPaymentView view);

    void onLoaded(KlarnaPaymentView view);

    void onLoadPaymentReview(KlarnaPaymentView view, boolean showForm);

    /**
     * finalizeRequired: the host must call finalize(..) to get the token.
     */
    void onAuthorized(KlarnaPaymentView view, boolean approved, String authToken, Boolean finalizeRequired);

    void onReauthorized(KlarnaPaymentView view, boolean approved, String authToken);

    void onFinalized(KlarnaPaymentView view, boolean approved, String authToken);

    void onErrorOccurred(KlarnaPaymentView view, KlarnaPaymentsSDKError error);
}
