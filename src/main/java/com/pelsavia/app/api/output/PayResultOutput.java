/*
 * Carries the outcome of a payment as read-only fields: a result code, product type, transaction
 * id, currency and amount, a group id and type, and a client secret with a public key.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

/**
 * The payment result the cashier page sends back.
 */
public class PayResultOutput extends BaseOutput {

    /**
     * An int that stays 0 unless set; no codes are defined in this class.
     */
    private int result;
    private String productType;
    private String transactionId;
    private String currency;
    /**
     * A BigDecimal, so the amount keeps its exact decimal digits.
     */
    private BigDecimal amount;
    private long groupId;
    private int groupType;
    private String clientSecret;
    private String publicKey;

    public int getResult() {
        return result;
    }

    public String getProductType() {
        return productType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
