/*
 * Describes a coupon lookup by goods id, shop id, a location type and a list of tag entries. It
 * stands alone rather than extending BaseInput, so it carries none of that class's fields.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.TagListOutput;

import java.util.List;

public class QueryCouponInput {
    private String goodsId;
    /**
     * A primitive int, so a missing location type reads as 0.
     */
    private int locationType;
    private String shopId;
    private List<TagListOutput> tagInfoList;

    public String getGoodsId() {
        return goodsId;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getShopId() {
        return shopId;
    }

    public List<TagListOutput> getTagInfoList() {
        return tagInfoList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTagInfoList(List<TagListOutput> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }
}
