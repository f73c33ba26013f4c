/*
 * Stand-in for the card payment SDK's Google Pay API (the provider's transaction lookup and
 * Google Pay token payment). No provider is reached: a transaction is known only when a test has
 * put it with setTestTransaction(..), and a Google Pay token is not charged: the answer is
 * unpaid (status "F") unless a test set it with ApiClient.setTestPaymentResult(..). Answers
 * arrive on the main thread.
 */
package unnamed;

import com.selvito.checkout.base.api.Environment;
import com.selvito.checkout.base.exception.PacypayException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayApi {

    private static final Map<String, JSONObject> transactions = new HashMap<>();

    private final Environment environment;

    public PayApi(Environment environment) {
        this.environment = environment;
    }

    /**
     * Test hook: the provider's record of a transaction (productInfo.price, productInfo.currency,
     * country); null removes it.
     */
    public static synchronized void setTestTransaction(String transactionId, JSONObject transaction) {
        if (transaction == null) {
            transactions.remove(transactionId);
        } else {
            transactions.put(transactionId, transaction);
        }
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void getTransaction(String transactionId, ApiCallback<JSONObject> callback) {
        JSONObject transaction;
        synchronized (PayApi.class) {
            transaction = transactions.get(transactionId);
        }
        if (transaction == null) {
            ApiClient.fail(callback, new PacypayException("transaction_not_found", "Unknown transaction " + transactionId));
            return;
        }
        try {
            ApiClient.deliver(callback, new JSONObject(transaction.toString()));
        } catch (JSONException e) {
            ApiClient.fail(callback, new PacypayException(e.getMessage()));
        }
    }

    public void submit(TokenRequest request, ApiCallback<JSONObject> callback) {
        String problem = request.getToken() == null || request.getToken().isEmpty()
                ? "Google Pay gave no card token" : null;
        ApiClient.deliver(callback, ApiClient.outcome(request.getTransactionId(), problem));
    }
}
