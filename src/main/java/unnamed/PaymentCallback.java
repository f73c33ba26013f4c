/*
 * Turns the provider's reply to a payment call into a PaymentResult and closes whichever screen
 * started the call. Each instance serves one screen, set by its constructor; the other reference
 * stays null, and transactionId and finish branch on which one is set.
 */
package unnamed;

import com.selvito.checkout.api.PaymentResult;
import com.selvito.checkout.base.exception.PacypayException;
import com.selvito.checkout.frames.activity.PaymentSheetActivity;
import com.selvito.checkout.googlepay.PayMiddleActivity;

import org.json.JSONObject;

/**
 * Ends the payment screen that sent a payment (the card sheet or the Google Pay screen) with the
 * provider's answer as its PaymentResult; a failed call ends it with "F" and the error message.
 */
public final class PaymentCallback implements ApiCallback<JSONObject> {

    private final PaymentSheetActivity sheet;
    private final PayMiddleActivity googlePay;

    public PaymentCallback(PaymentSheetActivity sheet) {
        this.sheet = sheet;
        this.googlePay = null;
    }

    public PaymentCallback(PayMiddleActivity googlePay) {
        this.sheet = null;
        this.googlePay = googlePay;
    }

    @Override
    public void onSuccess(JSONObject value) {
        PaymentResult result = new PaymentResult(value);
        // A transactionId in the reply wins; without one, the screen's own id is used. A missing
        // message becomes null.
        result.setTransactionId(value.optString("transactionId", transactionId()));
        result.setMessage(value.optString("message", null));
        finish(result);
    }

    @Override
    public void onError(PacypayException exception) {
        PaymentResult result = new PaymentResult(PaymentResult.FAILED);
        result.setTransactionId(transactionId());
        result.setMessage(exception.getMessage());
        finish(result);
    }

    private String transactionId() {
        // Relies on one of the two targets being set; each constructor sets exactly one.
        return sheet != null ? sheet.transactionId : googlePay.transactionId;
    }

    private void finish(PaymentResult result) {
        // Before closing, the sheet has its loading view hidden, while the Google Pay screen has
        // paymentInProgress cleared.
        if (sheet != null) {
            sheet.loadingView.setVisibility(android.view.View.GONE);
            PaymentSheetActivity.finishWithResult(sheet, result);
        } else {
            googlePay.paymentInProgress = false;
            googlePay.finishWithResult(result);
        }
    }
}
