/*
 * Holds four strings the caller sets one by one; each stays null until its setter runs, and
 * nothing here reads them back, since the class has no getters.
 */
package com.pelsavia.app.api.input;

/**
 * Asks for the code that confirms a cash-on-delivery order.
 */
public class CodSendCodeInput extends BaseInput {

    private String orderId;
    private String transCode;
    private String channel;
    private String email;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
