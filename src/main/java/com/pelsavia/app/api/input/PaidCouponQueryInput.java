/*
 * Carries only an order price as a BigDecimal, which is null until setOrderPrice is called.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;

public class PaidCouponQueryInput extends BaseInput {
    private BigDecimal orderPrice;

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }
}
