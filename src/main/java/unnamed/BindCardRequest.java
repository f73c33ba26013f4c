/*
 * Builds the JSON body that saves a card. Session id and card are fixed at construction, and the
 * billing address may be attached later, before toJson is called.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a card for the session's customer (or replaces the saved one), with its billing address
 * when the provider asked for one.
 */
public class BindCardRequest {

    private final String sessionId;
    private final CardData card;
    private BillingInformation billingInformation;

    public BindCardRequest(String sessionId, CardData card) {
        this.sessionId = sessionId;
        this.card = card;
    }

    public String getSessionId() {
        return sessionId;
    }

    public CardData getCard() {
        return card;
    }

    public BillingInformation getBillingInformation() {
        return billingInformation;
    }

    public void setBillingInformation(BillingInformation billingInformation) {
        this.billingInformation = billingInformation;
    }

    public JSONObject toJson() {
        try {
            // card.toJson() is called unconditionally, so card must not be null or this line
            // throws a NullPointerException.
            JSONObject json = new JSONObject().put("sessionId", sessionId).put("card", card.toJson());
            // Without a billing address the body has no "billing" key at all, rather than an empty
            // object.
            if (billingInformation != null) {
                json.put("billing", billingInformation.toJson());
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
