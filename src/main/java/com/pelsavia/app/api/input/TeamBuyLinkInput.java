/*
 * Holds a group-buy link request: goods id, group id, an optional type and a link type.
 */
package com.pelsavia.app.api.input;

public class TeamBuyLinkInput extends BaseInput {

    /**
     * The field is named id, yet its only accessors are getGroupId and setGroupId, so bean-style
     * mapping sees it as groupId.
     */
    private long id;
    private String goodsId;
    private Integer type;
    private int linkType;

    public String getGoodsId() {
        return goodsId;
    }

    public long getGroupId() {
        return id;
    }

    public int getLinkType() {
        return linkType;
    }

    public Integer getType() {
        return type;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGroupId(long groupId) {
        this.id = groupId;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
