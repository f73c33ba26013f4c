/*
 * Gathers the values of a PayPal payment step: the order id, the PayPal-side order id, the payer
 * and authorisation ids, the transaction id, a unique id, the amount and currency code, the
 * environment, and the final response code and message. Every field is a nullable reference set
 * and read through one accessor pair, with no validation and no derived values. Any consistency
 * between amount and currencyCode is left to the code that fills the object.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;

public class PaypalInput extends BaseInput {

    /**
     * paypal订单金额
     */
    private BigDecimal amount;

    private String authId;

    /**
     * 货币简码
     */
    private String currencyCode;

    /**
     * 支付环境
     */
    private String enviroment;

    /**
     * 反馈信息
     */
    private String message;

    /**
     * 订单id
     */
    private String orderId;

    /**
     * Paypal支付返回的PayerID
     */
    private String payerId;

    /**
     * paypalOrderId is kept apart from orderId, so the two ids are set and read independently;
     * nothing here links or checks one against the other.
     */
    private String paypalOrderId;

    /**
     * 最终反馈状态
     */
    private String responseCode;

    /**
     * paypal订单交易号
     */
    private String transactionId;

    /**
     * 唯一ID
     */
    private String uniqueid;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getAuthId() {
        return authId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getEnviroment() {
        return enviroment;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getPaypalOrderId() {
        return paypalOrderId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    /**
     * Stores the given BigDecimal reference as is, so its scale and precision are whatever the
     * caller supplied; no rounding happens here.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setEnviroment(String enviroment) {
        this.enviroment = enviroment;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setPaypalOrderId(String paypalOrderId) {
        this.paypalOrderId = paypalOrderId;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }
}
