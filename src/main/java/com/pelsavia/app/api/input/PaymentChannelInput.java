/*
 * Pairs a BigDecimal amount with a ship country code string. Both are plain references that stay
 * null until their setters run.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;

public class PaymentChannelInput extends BaseInput {
    private BigDecimal amount;
    private String shipCountryCode;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getShipCountryCode() {
        return shipCountryCode;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setShipCountryCode(String shipCountryCode) {
        this.shipCountryCode = shipCountryCode;
    }
}
