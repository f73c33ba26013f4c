package com.pelsavia.app.api.input;

/**
 * Asks for the see-more links of a product.
 */
public class GDSeeMoreInput extends BaseInput {

    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
