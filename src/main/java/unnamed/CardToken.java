package unnamed;

import org.json.JSONObject;

/**
 * A card saved with the payment provider: the token's id (to delete it), the payment token a
 * payment is made with, whether a payment needs the security code again, and the card.
 */
public final class CardToken {

    private String tokenId;
    private String paymentToken;
    private boolean cvvRequired;
    private CardData card;

    /**
     * Null when the answer holds no token (no "tokenId").
     */
    public static CardToken fromJson(JSONObject json) {
        if (json == null || StringUtil.isEmpty(json.optString("tokenId"))) {
            return null;
        }
        CardToken token = new CardToken();
        token.tokenId = json.optString("tokenId");
        token.paymentToken = json.optString("paymentToken");
        token.cvvRequired = json.optBoolean("cvvRequired", true);
        token.card = CardData.fromJson(json.optJSONObject("card"));
        return token;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public boolean isCvvRequired() {
        return cvvRequired;
    }

    public CardData getCard() {
        return card;
    }
}
