/*
 * Holds a coupon record with its amounts, codes, shop and order references, times and several
 * display texts. Some times are strings (createTime, expireTime, receiveTime) and others are longs
 * (endTime, expireTimeStamp, lessTime), and nothing here converts between them or checks that they
 * agree. Primitive fields read 0 or false when unset, while the boxed couponId, couponType, id and
 * userId read null, so callers must test those for null before unboxing. Every member is a plain
 * accessor.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class CouponOutput extends BaseOutput {
    /**
     * int here, unlike the Integer baseType in CouponInfosDTO, so an absent value becomes 0 and
     * cannot be told apart from a real 0.
     */
    private int baseType;
    /**
     * BigDecimal keeps the amount exact; compare such values with compareTo, because equals also
     * compares scale and treats 10.0 and 10.00 as different.
     */
    private BigDecimal cashCondition;
    private int chooseType;
    private String couponCode;
    /**
     * couponId and id are separate boxed Long fields, and nothing here ties one to the other.
     */
    private Long couponId;
    private Integer couponType;
    private String couponWords;
    private String createTime;
    private String describe;
    private BigDecimal discount;
    private String effectiveTime;
    private long endTime;
    private String exchangeCode;
    /**
     * A string, while expireTimeStamp below is a long; the two are set separately and never synced
     * here.
     */
    private String expireTime;
    private long expireTimeStamp;
    private String firstOrderText;
    private Long id;
    /**
     * The is prefix is part of the field name, so field-based serializers such as Gson use the key
     * isDraw, while the accessors isDraw() and setDraw() describe a bean property named draw. The
     * same split applies to isHave and isSelect.
     */
    private boolean isDraw;
    private boolean isHave;
    private boolean isSelect;
    private long lessTime;
    private String orderId;
    /**
     * orderId and payId are independent strings, and either may be null.
     */
    private String payId;
    private int receiveStatus;
    private String receiveTime;
    private BigDecimal reduceAmount;
    /**
     * A string rather than a number, so any arithmetic on it needs parsing first, and parsing can
     * fail on non-numeric text.
     */
    private String remainingDays;
    private String shopId;
    private String shopName;
    /**
     * status and receiveStatus are separate ints whose values get no meaning here; both default to
     * 0.
     */
    private int status;
    private int suitableGoodsType;
    /**
     * Primitive int, while couponType is a boxed Integer, so the two behave differently when
     * unset.
     */
    private int type;
    private String unChooseNotice;
    private String updateTime;
    private Long userId;
    /**
     * Primitive long, so an unset venueId reads as 0.
     */
    private long venueId;

    public int getBaseType() {
        return this.baseType;
    }

    public BigDecimal getCashCondition() {
        return this.cashCondition;
    }

    public int getChooseType() {
        return this.chooseType;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public Long getCouponId() {
        return this.couponId;
    }


    public Integer getCouponType() {
        return this.couponType;
    }

    public String getCouponWords() {
        return this.couponWords;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDescribe() {
        return this.describe;
    }

    public BigDecimal getDiscount() {
        return this.discount;
    }

    public String getEffectiveTime() {
        return this.effectiveTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getExchangeCode() {
        return this.exchangeCode;
    }

    public String getExpireTime() {
        return this.expireTime;
    }

    public long getExpireTimeStamp() {
        return this.expireTimeStamp;
    }

    public String getFirstOrderText() {
        return this.firstOrderText;
    }

    public Long getId() {
        return this.id;
    }

    public boolean isDraw() {
        return this.isDraw;
    }

    public boolean isHave() {
        return this.isHave;
    }

    /**
     * Returns the raw long as stored; no unit or conversion is applied here.
     */
    public long getLessTime() {
        return this.lessTime;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPayId() {
        return this.payId;
    }

    public int getReceiveStatus() {
        return this.receiveStatus;
    }

    public String getReceiveTime() {
        return this.receiveTime;
    }

    public BigDecimal getReduceAmount() {
        return this.reduceAmount;
    }

    public String getRemainingDays() {
        return this.remainingDays;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public String getShopId() {
        return this.shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public int getStatus() {
        return this.status;
    }

    public int getSuitableGoodsType() {
        return this.suitableGoodsType;
    }

    public int getType() {
        return this.type;
    }

    public String getUnChooseNotice() {
        return this.unChooseNotice;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public Long getUserId() {
        return this.userId;
    }

    public long getVenueId() {
        return this.venueId;
    }

    public void setBaseType(int baseType) {
        this.baseType = baseType;
    }

    public void setCashCondition(BigDecimal cashCondition) {
        this.cashCondition = cashCondition;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }


    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public void setCouponWords(String couponWords) {
        this.couponWords = couponWords;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    /**
     * The parameter has the same name as the field isDraw, so the this prefix is what makes the
     * assignment reach the field.
     */
    public void setDraw(boolean isDraw) {
        this.isDraw = isDraw;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpireTimeStamp(long expireTimeStamp) {
        this.expireTimeStamp = expireTimeStamp;
    }

    public void setFirstOrderText(String firstOrderText) {
        this.firstOrderText = firstOrderText;
    }

    public void setHave(boolean isHave) {
        this.isHave = isHave;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReduceAmount(BigDecimal reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuitableGoodsType(int suitableGoodsType) {
        this.suitableGoodsType = suitableGoodsType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnChooseNotice(String unChooseNotice) {
        this.unChooseNotice = unChooseNotice;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVenueId(long venueId) {
        this.venueId = venueId;
    }
}
