/*
 * Adds a front category id and a goods id to PageInput paging for video recommendations.
 */
package com.pelsavia.app.api.input;

public class VideoRecommendInput extends PageInput {

    /**
     * A String here, unlike the Long frontCategoryId in ShopInput.
     */
    private String frontCategoryId;
    private String goodsId;

    public String getFrontCategoryId() {
        return frontCategoryId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setFrontCategoryId(String frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
