/*
 * Pairs a goods id and quantity with a BigDecimal fee, all set and read through plain accessors.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class ShipCalOutput extends BaseOutput {
    private long goodsId;
    private int num;
    /**
     * Kept exactly as passed, with no rounding and no link to num; null until set.
     */
    private BigDecimal shippingFeight;

    public long getGoodsId() {
        return this.goodsId;
    }

    public int getNum() {
        return this.num;
    }

    public BigDecimal getShippingFeight() {
        return this.shippingFeight;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShippingFeight(BigDecimal shippingFeight) {
        this.shippingFeight = shippingFeight;
    }
}
