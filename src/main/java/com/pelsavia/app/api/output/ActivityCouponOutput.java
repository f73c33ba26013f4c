/*
 * Serializable data holder for one coupon: its identifiers, title, image, shop fields, money
 * amounts as BigDecimal, expiry given both as text and as a numeric timestamp, and integer type
 * and status codes. Every member is a direct field getter or setter, so no amount, date or status
 * is checked or derived here.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class ActivityCouponOutput extends BaseOutput {

    private int baseType;
    /**
     * BigDecimal keeps the amount exact, as with reduceAmount; both stay null until set rather
     * than defaulting to zero.
     */
    private BigDecimal cashCondition;
    private long categoryId;
    /**
     * Boxed Long, so a coupon without an id reads as null, whereas categoryId is a primitive long
     * and reads as 0.
     */
    private Long couponId;
    private String couponTitle;
    private String expireDesc;
    /**
     * The numeric expiry is stored separately from expireDesc, and this class never keeps the two
     * in step.
     */
    private long expireTimeStamp;
    private String image;
    /**
     * An integer code with no constants defined in this class; an unset value is 0.
     */
    private int receivedStatus;
    private BigDecimal reduceAmount; //减免金额
    private String shopId;//商家id
    private String shopName;
    private int type;

    public int getBaseType() {
        return baseType;
    }

    public BigDecimal getCashCondition() {
        return cashCondition;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public Long getCouponId() {
        return couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getExpireDesc() {
        return expireDesc;
    }

    public long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    public String getImage() {
        return image;
    }

    public int getReceivedStatus() {
        return receivedStatus;
    }

    public BigDecimal getReduceAmount() {
        return reduceAmount;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getType() {
        return type;
    }

    public void setBaseType(int baseType) {
        this.baseType = baseType;
    }

    public void setCashCondition(BigDecimal cashCondition) {
        this.cashCondition = cashCondition;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public void setExpireDesc(String expireDesc) {
        this.expireDesc = expireDesc;
    }

    public void setExpireTimeStamp(long expireTimeStamp) {
        this.expireTimeStamp = expireTimeStamp;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setReceivedStatus(int receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public void setReduceAmount(BigDecimal reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
