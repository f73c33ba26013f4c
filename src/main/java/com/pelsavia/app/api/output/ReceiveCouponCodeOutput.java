/*
 * Carries the outcome of receiving a coupon: the coupon code plus a result code and a message, all
 * plain strings.
 */
package com.pelsavia.app.api.output;

public class ReceiveCouponCodeOutput extends BaseOutput {
    private String couponCode;
    /**
     * resCode is held as a string, not a number, and stays null until set.
     */
    private String resCode;
    private String resMessage;

    public String getCouponCode() {
        return this.couponCode;
    }

    public String getResCode() {
        return this.resCode;
    }

    public String getResMessage() {
        return this.resMessage;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }
}
