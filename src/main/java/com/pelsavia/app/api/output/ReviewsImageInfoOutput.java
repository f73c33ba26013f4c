/*
 * Builds a review entry that carries one image URL, starting from an existing comment record. The
 * only constructor copies fifteen of the class's sixteen fields from a CommentRecordsOutput.
 * reviewImgUrl is not copied, so it stays null until setReviewImgUrl is called. After
 * construction, every field, including the copied ones, can be replaced through its setter.
 */
package com.pelsavia.app.api.output;

import java.util.List;

/**
 * No no-argument constructor exists, so every instance has to be created from a
 * CommentRecordsOutput.
 */
public class ReviewsImageInfoOutput extends BaseOutput {


    /**
     * Passing null throws NullPointerException at the first getter call. Values are copied field
     * by field in one pass; for example, a record with id 42 and score 4.5 yields an entry with id
     * 42 and score 4.5.
     */
    public ReviewsImageInfoOutput(CommentRecordsOutput commentRecordsOutput) {
        this.id = commentRecordsOutput.getId();
        this.userId = commentRecordsOutput.getUserId();
        this.nickName = commentRecordsOutput.getNickName();
        this.headImg = commentRecordsOutput.getHeadImg();
        this.goodsId = commentRecordsOutput.getGoodsId();
        this.goodsName = commentRecordsOutput.getGoodsName();
        this.skuId = commentRecordsOutput.getSkuId();
        this.skuName = commentRecordsOutput.getSkuName();
        this.comment = commentRecordsOutput.getComment();
        this.score = commentRecordsOutput.getScore();
        this.videoUrl = commentRecordsOutput.getVideoUrl();
        this.orderId = commentRecordsOutput.getOrderId();
        this.status = commentRecordsOutput.getStatus();
        this.createTime = commentRecordsOutput.getCreateTime();
        // Stores the reference that getLabels returns instead of building a new list here, so this
        // entry and the source record point to the same list object.
        this.labels = commentRecordsOutput.getLabels();
    }

    /**
     * 评论
     */
    private String comment;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 商品id
     */
    private String goodsId;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 头像链接
     */
    private String headImg;

    /**
     * 评论id
     */
    private Long id;

    private List<String> labels;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 评论图片
     */
    private String reviewImgUrl;

    /**
     * 评分
     */
    private float score;

    /**
     * skuId
     */
    private Long skuId;

    /**
     * skuName
     */
    private String skuName;

    /**
     * 状态
     */
    private int status;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 视频链接
     */
    private String videoUrl;

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * goodsId and orderId are Strings while id, skuId and userId are Longs, so callers cannot
     * treat all the ids in this class as one type.
     */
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

    public List<String> getLabels() {
        return labels;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * reviewImgUrl is the one field the constructor leaves out, so it reads null unless
     * setReviewImgUrl was called.
     */
    public String getReviewImgUrl() {
        return reviewImgUrl;
    }

    /**
     * score is a primitive float, so it can hold fractional ratings and never reads null.
     */
    public float getScore() {
        return score;
    }

    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    /**
     * The constructor always sets status from the source record, so a 0 here comes from the record
     * or from a later setStatus call.
     */
    public int getStatus() {
        return status;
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
     * Replaces the labels reference, storing the given list as is.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReviewImgUrl(String reviewImgUrl) {
        this.reviewImgUrl = reviewImgUrl;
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

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
