/*
 * Holds the SKU id, goods id and image URL of one discounted item, with plain accessors and no
 * validation.
 */
package com.pelsavia.app.api.output;

public class DiscountGoodsOutput extends BaseOutput{

    /**
     * Both ids are primitive longs, so an unset id reads as 0, not null.
     */
    private long skuId;
    private String imgUrl;
    private long goodsId;

    public long getGoodsId() {
        return goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }
}
