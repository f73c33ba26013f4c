/*
 * Serializable pair of a goodsId string and an int skuNum; skuNum reads 0 until set, and no range
 * is enforced.
 */
package com.pelsavia.app.api.output;

public class CartGoodsOutput extends BaseOutput {
    private String goodsId;
    private int skuNum;

    public String getGoodsId() {
        return goodsId;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }
}
