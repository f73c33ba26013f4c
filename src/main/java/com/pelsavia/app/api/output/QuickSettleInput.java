/*
 * A request-side type built on BaseInput that carries an address id, a goods id, a sku id and a
 * quantity.
 */
package com.pelsavia.app.api.output;

import com.pelsavia.app.api.input.BaseInput;

public class QuickSettleInput  extends BaseInput {
    /**
     * All four fields are boxed, so any left unset stays null rather than 0.
     */
    private Long addressId;
    private Long goodsId;
    private Integer num;
    private Long skuId;

    public Long getAddressId() {
        return this.addressId;
    }

    public Long getGoodsId() {
        return this.goodsId;
    }

    public Integer getNum() {
        return this.num;
    }

    public Long getSkuId() {
        return this.skuId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
}
