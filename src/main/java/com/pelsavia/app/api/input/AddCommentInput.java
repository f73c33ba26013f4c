/*
 * Carries the fields of a request to add a comment as a mutable bean. Each private field has a
 * plain getter and setter that read or assign it with no validation or conversion. It extends
 * BaseInput, so instances are Serializable.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class AddCommentInput extends BaseInput {

    private String comment;
    private String goodsId;
    private String goodsName;
    /**
     * Both list setters store the caller's list reference as is, so later changes to that list
     * show through getImgUrl and getLabelId. A null list is kept as null.
     */
    private List<String> imgUrl;
    /**
     * Primitive int, so a request that never sets it reads 0 rather than null; score likewise
     * reads 0.0.
     */
    private int isConformed;
    private List<Long> labelId;
    private String orderId;
    private double score;
    private long shopId;
    /**
     * skuId is a boxed Long, so unlike shopId it can stay null when not set, while shopId defaults
     * to 0.
     */
    private Long skuId;
    private String skuName;
    private String videoUrl;

    public String getComment() {
        return this.comment;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public List<String> getImgUrl() {
        return this.imgUrl;
    }

    public int getIsConformed() {
        return this.isConformed;
    }

    public List<Long> getLabelId() {
        return this.labelId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public double getScore() {
        return this.score;
    }

    public long getShopId() {
        return this.shopId;
    }

    public Long getSkuId() {
        return this.skuId;
    }

    public String getSkuName() {
        return this.skuName;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsConformed(int isConformed) {
        this.isConformed = isConformed;
    }

    public void setLabelId(List<Long> labelId) {
        this.labelId = labelId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
