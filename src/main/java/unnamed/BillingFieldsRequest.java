/*
 * Builds the JSON body of a billing-fields query. The transaction id is fixed at construction,
 * while country and card number are set later and read only when toJson runs.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks which billing fields a payment needs, for a card number and, when the user picked one, a
 * country.
 */
public class BillingFieldsRequest {

    private final String transactionId;
    private String country;
    private String cardNumber;

    public BillingFieldsRequest(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public JSONObject toJson() {
        try {
            // A null country or card number is left out of the object, since org.json drops a key
            // that is put with a null value.
            return new JSONObject().put("transactionId", transactionId).put("country", country)
                    .put("cardNumber", cardNumber);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
