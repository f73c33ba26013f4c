/*
 * Records a like action on an item: whether it is a like, the goods id and an item type, settable
 * at construction or afterwards.
 */
package com.pelsavia.app.api.input;

public class GoodsLikeInput extends BaseInput {

    /**
     * Fills all three fields at once. The no-argument constructor below leaves isGoodsLike false,
     * goodsId null and itemType 0, and the setters can change either form afterwards.
     */
    public GoodsLikeInput(boolean isGoodsLike, String goodsId, int itemType) {
        this.isGoodsLike = isGoodsLike;
        this.goodsId = goodsId;
        this.itemType = itemType;
    }

    public GoodsLikeInput() {}

    private boolean isGoodsLike;

    private String goodsId;

    private int itemType;

    public String getGoodsId() {
        return goodsId;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isGoodsLike() {
        return isGoodsLike;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsLike(boolean goodsLike) {
        isGoodsLike = goodsLike;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
