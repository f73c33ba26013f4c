/*
 * Carries one goods id string, null until setGoodsId is called.
 */
package com.pelsavia.app.api.input;

public class RecommendCardInput extends BaseInput {

    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
