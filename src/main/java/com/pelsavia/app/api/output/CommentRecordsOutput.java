/*
 * Holds one user comment on a goods item: the text, creation time, images and an optional video,
 * labels, score and status, the commenting user's id, nickname and head image, and the order and
 * SKU the comment refers to, with their prices and delivery days. It is a plain value holder: each
 * setter stores its argument as given and each getter returns it, with no parsing or checks.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

public class CommentRecordsOutput extends BaseOutput {

    private String comment;

    /**
     * createTime is kept as a String, so any date parsing or formatting happens outside this
     * class.
     */
    private String createTime;

    private String goodsId;

    private String goodsName;

    private Long id;

    /**
     * imgUrl holds a list of image strings while mainImgUrl holds a single one, and both are null
     * until set.
     */
    private List<String> imgUrl;

    private List<String> labels;

    private String mainImgUrl;

    /**
     * score is a float that reads 0 when unset. status is a primitive int, so an unset status also
     * reads 0 and cannot be told apart from an explicit 0.
     */
    private float score;

    private int status;

    private Long userId;

    private String nickName;

    private String headImg;

    private String videoUrl;

    private String orderId;

    /**
     * marketPrice and price are BigDecimal, so compare them with compareTo. For example, 9.9 and
     * 9.90 compare as 0 but are not equal under equals.
     */
    private BigDecimal marketPrice;

    private BigDecimal price;

    private Long skuId;

    private String skuName;

    /**
     * deliveryDays is a String rather than a number, and this class stores it without converting
     * it.
     */
    private String deliveryDays;

    private String tips;

    /**
     * A free-form string that this class stores without interpreting it.
     */
    private String extraInfo;

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryDays() {
        return deliveryDays;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Long getId() {
        return id;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderId() {
        return orderId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public float getScore() {
        return score;
    }

    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public Long getUserId() {
        return userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryDays(String deliveryDays) {
        this.deliveryDays = deliveryDays;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores the caller's list reference, so later edits to that list are visible through
     * getImgUrl.
     */
    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
