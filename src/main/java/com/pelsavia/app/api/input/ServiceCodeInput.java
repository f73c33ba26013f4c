/*
 * Pairs a numeric service code with an operate value; both are primitive ints, so an unset field
 * reads as 0, not null.
 */
package com.pelsavia.app.api.input;

public class ServiceCodeInput extends  BaseInput {
    private int serviceCode;
    private int operate;

    public int getOperate() {
        return operate;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }
}
