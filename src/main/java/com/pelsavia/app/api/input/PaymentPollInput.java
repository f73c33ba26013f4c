/*
 * Holds the fields of one payment poll: the channel, environment, order id, payment number, trade
 * code, the result code and message, and a numeric status. All are strings except status, and each
 * is written and read through its own accessor with no checks or conversion.
 */
package com.pelsavia.app.api.input;

public class PaymentPollInput extends BaseInput {

    /**
     * 支付通道
     */
    private String channel;

    /**
     * 支付环境
     */
    private String enviroment;

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 支付单号
     */
    private String payment;

    /**
     * 返回码
     */
    private String resultCode;

    /**
     * 返回信息
     */
    private String resultMsg;

    /**
     * 轮询返回的支付状态
     */
    private int status;

    /**
     * 交易号
     */
    private String tradeCode;

    public String getChannel() {
        return channel;
    }

    public String getEnviroment() {
        return enviroment;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayment() {
        return payment;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * status is a primitive int, so a poll input that never set it reports 0, and a check that
     * treats 0 as a real state cannot tell it from a missing value.
     */
    public int getStatus() {
        return status;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The accessor names keep the enviroment spelling, so bean-based mapping binds the property
     * under that exact key.
     */
    public void setEnviroment(String enviroment) {
        this.enviroment = enviroment;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }
}
