package unnamed;

import org.json.JSONObject;

/**
 * The merchant's Google Pay settings: who is paid, the merchant id the provider's gateway knows
 * it by, and what Google Pay must collect (e-mail, shipping address and its limits).
 */
public final class PaymentConfig {

    private final MerchantInfo merchantInfo;
    private final String gatewayMerchantId;
    private final boolean emailRequired;
    private final boolean shippingAddressRequired;
    private final JSONObject shippingAddressParameters;

    public PaymentConfig(MerchantInfo merchantInfo, String gatewayMerchantId, boolean emailRequired,
            boolean shippingAddressRequired, JSONObject shippingAddressParameters) {
        this.merchantInfo = merchantInfo;
        this.gatewayMerchantId = gatewayMerchantId;
        this.emailRequired = emailRequired;
        this.shippingAddressRequired = shippingAddressRequired;
        this.shippingAddressParameters = shippingAddressParameters;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public String getGatewayMerchantId() {
        return gatewayMerchantId;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public boolean isShippingAddressRequired() {
        return shippingAddressRequired;
    }

    /**
     * E.g. {"allowedCountryCodes": ["US"]}; may be null when no shipping address is asked for.
     */
    public JSONObject getShippingAddressParameters() {
        return shippingAddressParameters;
    }
}
