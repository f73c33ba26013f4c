/*
 * Identifies a cart entry, a goods id and a SKU for a SKU change, plus an invoke-chain label, with
 * plain accessors.
 */
package com.pelsavia.app.api.input;

public class ModifySkuDataInput extends BaseInput {

    /**
     * id
     */
    private long cartId;

    /**
     * 商品id
     */
    private String goodsId;

    /**
     * 调用链 display home推荐 详情recommend
     */
    private String invokeChain;

    /**
     * skuid
     */
    private long skuId;

    /**
     * Primitive long, as is skuId, so both read 0 when never set.
     */
    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Free text; the field comment names display, home and recommend, but the setter accepts any
     * string.
     */
    public String getInvokeChain() {
        return invokeChain;
    }

    public void setInvokeChain(String invokeChain) {
        this.invokeChain = invokeChain;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }
}
