package unnamed;

import com.selvito.checkout.api.PaymentResult;
import com.selvito.checkout.base.exception.PacypayException;
import com.selvito.checkout.googlepay.PayMiddleActivity;
import com.selvito.checkout.googlepay.TransactionInfo;

import org.json.JSONObject;

/**
 * Starts Google Pay with the amount of the transaction the provider answered. A transaction
 * without amount or country, a failed lookup or a failed start ends the screen with "N".
 */
public final class TransactionCallback implements ApiCallback<JSONObject> {

    public final PayMiddleActivity activity;

    public TransactionCallback(PayMiddleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject value) {
        TransactionInfo transactionInfo = TransactionInfo.fromJson(value);
        if (transactionInfo == null) {
            activity.finishWithResult(new PaymentResult(PaymentResult.CANCEL));
            return;
        }
        try {
            activity.startGooglePay(transactionInfo);
        } catch (Exception e) {
            PaymentResult result = new PaymentResult(PaymentResult.CANCEL);
            result.setMessage(e.getMessage());
            activity.finishWithResult(result);
        }
    }

    @Override
    public void onError(PacypayException exception) {
        PaymentResult result = new PaymentResult(PaymentResult.CANCEL);
        result.setMessage(exception.getMessage());
        activity.finishWithResult(result);
    }
}
