package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card payment for a transaction: either with the typed card, or with a saved card's payment
 * token (and the security code when the token asks for it). Billing address and device
 * information go with it when known.
 */
public class PaymentRequest {

    private final String transactionId;
    private final String paymentToken;
    private final CardData card;
    private BillingInformation billingInformation;
    private DeviceInfo deviceInfo;

    public PaymentRequest(String transactionId, CardData card) {
        this(transactionId, null, card);
    }

    public PaymentRequest(String transactionId, String paymentToken, CardData card) {
        this.transactionId = transactionId;
        this.paymentToken = paymentToken;
        this.card = card;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Null for a payment with a typed card.
     */
    public String getPaymentToken() {
        return paymentToken;
    }

    public CardData getCard() {
        return card;
    }

    public void setBillingInformation(BillingInformation billingInformation) {
        this.billingInformation = billingInformation;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject().put("transactionId", transactionId)
                    .put("paymentToken", paymentToken);
            if (card != null) {
                json.put("card", card.toJson());
            }
            if (billingInformation != null) {
                json.put("billing", billingInformation.toJson());
            }
            if (deviceInfo != null) {
                json.put("device", deviceInfo.toJson());
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
