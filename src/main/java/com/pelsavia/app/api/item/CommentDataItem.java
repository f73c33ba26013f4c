/*
 * Gathers the data for writing one product review: score, text and chosen labels, the goods,
 * order, SKU and shop it refers to, and a list of picture entries. It is a plain bean and does not
 * extend MultiItem. The no-arg constructor leaves the picture list empty, while initInstance seeds
 * it with one ADD-type CommentPicItem.
 */
package com.pelsavia.app.api.item;

import com.pelsavia.app.api.output.CommentLabelOutput;

import java.util.ArrayList;
import java.util.List;

public class CommentDataItem {
    /**
     * The score is a String, so any numeric parsing happens in the caller.
     */
    private String commentScore;
    private String goodsDesc;
    private String imageUrl;
    private String goodsName;
    private String orderId;
    private String goodsId;
    /**
     * skuId is a boxed Long and may be null, while shopId is a primitive long that defaults to 0.
     */
    private Long skuId;
    private String skuName;
    private long shopId;
    private String commentString;
    private List<CommentLabelOutput> labels;
    /**
     * The list starts as an empty ArrayList, so the getter is non-null unless null is passed to
     * the setter. The getter returns this same list, so adding to the result changes the item.
     */
    private List<CommentPicItem> commentPicItemList = new ArrayList<>();


    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getCommentString() {
        return commentString;
    }

    public void setCommentString(String commentString) {
        this.commentString = commentString;
    }

    public List<CommentLabelOutput> getLabels() {
        return labels;
    }

    public void setLabels(List<CommentLabelOutput> labels) {
        this.labels = labels;
    }

    public List<CommentPicItem> getCommentPicItemList() {
        return commentPicItemList;
    }

    public void setCommentPicItemList(List<CommentPicItem> commentPicItemList) {
        this.commentPicItemList = commentPicItemList;
    }


    /**
     * Returns an item whose picture list already has size 1, holding a single ADD entry that sits
     * ahead of any images or videos added later.
     */
    public static CommentDataItem initInstance() {
        CommentDataItem commentDataItem = new CommentDataItem();
        // The raw CommentPicItem type is used here, so this entry has no generic argument.
        commentDataItem.getCommentPicItemList().add(new CommentPicItem(CommentPicItem.ADD));
        return commentDataItem;
    }

}
