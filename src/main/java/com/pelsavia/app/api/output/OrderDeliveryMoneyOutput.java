/*
 * Describes one delivery option's fee, name and free flag, set and read through plain accessors.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class OrderDeliveryMoneyOutput extends BaseOutput {


    private BigDecimal deliveryMoney;

    /**
     * 主页物流服务名称
     */
    private String name;


    /**
     * Boxed Boolean, so it may be null; unboxing getFreeFlag() into a boolean throws
     * NullPointerException in that case.
     */
    private Boolean freeFlag;

    public BigDecimal getDeliveryMoney() {
        return deliveryMoney;
    }

    public Boolean getFreeFlag() {
        return freeFlag;
    }

    public String getName() {
        return name;
    }

    public void setDeliveryMoney(BigDecimal deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public void setFreeFlag(Boolean freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setName(String name) {
        this.name = name;
    }
}
