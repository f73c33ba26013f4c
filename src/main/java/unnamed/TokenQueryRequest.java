package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the billing fields of a card about to be saved in a session: its number and, after the
 * user picked one, the country ("address").
 */
public class TokenQueryRequest {

    private final String sessionId;
    private String address;
    private String cardNumber;

    public TokenQueryRequest(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("sessionId", sessionId).put("country", address)
                    .put("cardNumber", cardNumber);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
