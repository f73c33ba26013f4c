/*
 * Describes a payment order result: an amount, the order id, a channel name, the platform serial
 * number and a payment link. Each is a plain field with a getter and setter.
 */
package com.pelsavia.app.api.output;

public class IndiaPaymentOrderOutput extends BaseOutput {
    /**
     * Fixed serialization identifier, so Java serialization treats compatible edits to this class
     * as the same version.
     */
    private static final long serialVersionUID = -5188657725519289349L;

    /**
     * Held as a double, so amounts are binary floating point and a value such as 0.1 is stored
     * approximately.
     */
    private double amount;

    private String orderId;

    private String payChannel;


    /**
     * The platform payment order number
     */
    private String paySerialNumber;

    private String paymentLink;

    public double getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPaySerialNumber() {
        return paySerialNumber;
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPaySerialNumber(String paySerialNumber) {
        this.paySerialNumber = paySerialNumber;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }
}
