/*
 * Holds a transaction id and token fixed at construction and turns them into the JSON body of the
 * pay call, rethrowing any JSON failure unchecked.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays a transaction with the token Google Pay gave for the chosen card.
 */
public class TokenRequest {

    private final String transactionId;
    private final String token;

    public TokenRequest(String transactionId, String token) {
        this.transactionId = transactionId;
        this.token = token;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getToken() {
        return token;
    }

    public JSONObject toJson() {
        try {
            // A null id or token leaves its key out, since put with a null value removes the key.
            return new JSONObject().put("transactionId", transactionId).put("token", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
