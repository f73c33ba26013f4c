package com.pelsavia.app.api.input;

/**
 * Asks for the video feed, starting from a product when goodsId is set.
 */
public class VideoFeedListInput extends BaseInput {

    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
