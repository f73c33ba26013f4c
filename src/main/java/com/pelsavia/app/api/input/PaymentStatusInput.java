/*
 * Carries the channel, environment, order id, nonce and payer id for a payment status request, all
 * as strings with plain accessors.
 */
package com.pelsavia.app.api.input;

public class PaymentStatusInput extends BaseInput {

    /**
     * 支付通道
     */
    private String channel;
    /**
     * 支付环境
     */
    private String enviroment;
    /**
     * Stored as given and returned unchanged; nothing in this class generates or checks the nonce.
     */
    private String nonce;
    /**
     * 订单id
     */
    private String orderId;
    private String payerId;

    public String getChannel() {
        return channel;
    }

    public String getEnviroment() {
        return enviroment;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The accessor names keep the enviroment spelling, so bean-based mapping uses that exact
     * property name.
     */
    public void setEnviroment(String enviroment) {
        this.enviroment = enviroment;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }
}
