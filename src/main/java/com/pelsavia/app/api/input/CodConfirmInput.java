/*
 * Holds five strings for a confirm request, code, orderId, payment, shippingEmail and transCode,
 * each with a plain getter and setter. None of the setters checks format or null, and the class is
 * Serializable through BaseInput.
 */
package com.pelsavia.app.api.input;

public class CodConfirmInput extends BaseInput {

    /**
     * All five fields start null, so a request that omits one leaves it null.
     */
    private String code;
    private String orderId;
    private String payment;
    private String shippingEmail;
    private String transCode;

    public String getCode() {
        return this.code;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPayment() {
        return this.payment;
    }

    public String getShippingEmail() {
        return this.shippingEmail;
    }

    public String getTransCode() {
        return this.transCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setShippingEmail(String shippingEmail) {
        this.shippingEmail = shippingEmail;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }
}
