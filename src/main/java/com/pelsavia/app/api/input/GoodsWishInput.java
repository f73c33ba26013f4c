/*
 * Describes one wish-list change: the product, its name and price, a status int and an invokeChain
 * string.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;

/**
 * Adds a product to the wish list or removes it.
 */
public class GoodsWishInput extends BaseInput {

    /**
     * id is a boxed Long, so it can stay null, unlike status, which defaults to 0.
     */
    private Long id;
    private String goodsId;
    private String goodsName;
    private BigDecimal price;
    private int status;
    private String invokeChain;

    public void setId(Long id) {
        this.id = id;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInvokeChain(String invokeChain) {
        this.invokeChain = invokeChain;
    }
}
