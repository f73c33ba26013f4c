/*
 * Carries a PayPal order's identifiers, link, status, times, payment type, environment and payer
 * id as plain strings, each read and written directly.
 */
package com.pelsavia.app.api.output;

public class PaypalOrderOutput extends BaseOutput {
    /**
     * paypalOrderId and showOrderId are independent fields; nothing here derives one from the
     * other, so both must be set explicitly.
     */
    private String paypalOrderId;
    private String showOrderId;

    private String link;

    /**
     * A free-form String; no set of allowed statuses is enforced here.
     */
    private String status;

    /**
     * createTime and expirationTime are Strings that are never parsed here. Their format is
     * whatever the setter received, and comparing them as times is left to the caller.
     */
    private String createTime;

    private String expirationTime;

    /**
     * paypal支付方式
     */
    private String payment;

    /**
     * 支付环境
     */
    private String enviroment;

    private String payerId;

    public String getCreateTime() {
        return createTime;
    }

    public String getEnviroment() {
        return enviroment;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getLink() {
        return link;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaypalOrderId() {
        return paypalOrderId;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnviroment(String enviroment) {
        this.enviroment = enviroment;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaypalOrderId(String paypalOrderId) {
        this.paypalOrderId = paypalOrderId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
