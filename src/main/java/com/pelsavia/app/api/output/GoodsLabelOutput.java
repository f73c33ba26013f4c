/*
 * Models a goods label as a possibly nested node: name, image, value, source, jump type, front
 * category, selection flag and search-card string. itemList holds child labels of this same type.
 * All members are direct accessors, with no derived values.
 */
package com.pelsavia.app.api.output;

import java.util.List;

/**
 * 商品标签
 */
public class GoodsLabelOutput extends BaseOutput {
    /**
     * 标签名称
     */
    private String labelName;

    /**
     * 标签URL
     */
    private String labelImg;

    /**
     * 值
     */
    private String value;

    /**
     * 标签来源
     */
    private int source;

    /**
     * 标签跳转类型
     */
    private int jumpType = 1;

    /**
     * 前台分类id
     */
    private int frontCategoryId;

    /**
     * 是否选择
     */
    private boolean isSelect;

    /**
     * 通用搜索头卡片
     */
    private String goodsCard;

    /**
     * 子标签列表
     */
    private List<GoodsLabelOutput> itemList;

    public int getFrontCategoryId() {
        return frontCategoryId;
    }

    public String getGoodsCard() {
        return goodsCard;
    }

    public List<GoodsLabelOutput> getItemList() {
        return itemList;
    }

    /**
     * jumpType starts at 1, so a label whose type is never set still reports 1, while source and
     * frontCategoryId start at 0.
     */
    public int getJumpType() {
        return jumpType;
    }

    public String getLabelImg() {
        return labelImg;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getSource() {
        return source;
    }

    public String getValue() {
        return value;
    }

    /**
     * Bean-style serializers name this property select, after the isSelect and setSelect pair.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setFrontCategoryId(int frontId) {
        this.frontCategoryId = frontId;
    }

    public void setGoodsCard(String goodsCard) {
        this.goodsCard = goodsCard;
    }

    /**
     * The list is stored by reference, and a null itemList and an empty one are kept distinct.
     */
    public void setItemList(List<GoodsLabelOutput> itemList) {
        this.itemList = itemList;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setLabelImg(String labelImg) {
        this.labelImg = labelImg;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
