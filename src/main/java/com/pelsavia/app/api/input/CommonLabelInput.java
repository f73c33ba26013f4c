package com.pelsavia.app.api.input;

/**
 * Asks for the review labels of a product.
 */
public class CommonLabelInput extends BaseInput {

    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
