/*
 * Holds the checkout details a channel lookup depends on: country, cart, amount with its currency
 * code, and two int switches, scene and paymentControlType.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;

/**
 * Asks for the payment channels of a checkout.
 */
public class PaymentH5ChannelInput extends BaseInput {

    private String country;
    private String cartId;
    /**
     * amount is a BigDecimal and stays null until set, while scene and paymentControlType default
     * to 0.
     */
    private BigDecimal amount;
    private String currency;
    private int scene;
    private int paymentControlType;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setPaymentControlType(int paymentControlType) {
        this.paymentControlType = paymentControlType;
    }
}
