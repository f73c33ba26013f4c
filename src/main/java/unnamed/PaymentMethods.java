/*
 * Builds the allowedPaymentMethods array of a Google Pay request from a PaymentConfig: one CARD
 * entry with its auth methods, card networks and gateway tokenization.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payment methods a Google Pay request (API 2.0) allows: cards of the networks the provider
 * takes, tokenized for the provider's gateway.
 */
public final class PaymentMethods {

    private static final String GATEWAY = "pacypay";

    private PaymentMethods() {
    }

    public static JSONArray allowedPaymentMethods(PaymentConfig config) throws JSONException {
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", new JSONArray().put("AMEX").put("DISCOVER").put("JCB")
                        .put("MASTERCARD").put("VISA"));
        // Tokens go to the gateway named by GATEWAY for the config's gatewayMerchantId; org.json
        // drops that key if the id is null.
        JSONObject tokenization = new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", new JSONObject()
                        .put("gateway", GATEWAY)
                        .put("gatewayMerchantId", config.getGatewayMerchantId()));
        JSONObject card = new JSONObject()
                .put("type", "CARD")
                .put("parameters", parameters)
                .put("tokenizationSpecification", tokenization);
        // The result holds a single element:
        // [{"type":"CARD","parameters":{...},"tokenizationSpecification":{...}}].
        return new JSONArray().put(card);
    }
}
