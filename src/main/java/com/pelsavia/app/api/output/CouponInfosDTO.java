/*
 * Describes one coupon with boxed values only, so any field missing from the input stays null
 * instead of becoming 0 or false.
 */
package com.pelsavia.app.api.output;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CouponInfosDTO extends BaseOutput {

    /**
     * Each SerializedName repeats its field name, which pins the JSON key, so a Gson field naming
     * policy or a field rename does not change the wire format.
     */
    @SerializedName("baseType")
    private Integer baseType;
    /**
     * BigDecimal keeps these amounts exact in decimal form, without the rounding a double would
     * add.
     */
    @SerializedName("cashCondition")
    private BigDecimal cashCondition;
    @SerializedName("claimed")
    private Boolean claimed;
    @SerializedName("couponId")
    private Integer couponId;
    @SerializedName("couponType")
    private Integer couponType;
    /**
     * Long here, while DiscountDetailDTO.PlatformCouponDTO has the other keys of this class but no
     * expireTime field.
     */
    @SerializedName("expireTime")
    private Long expireTime;
    @SerializedName("reduceAmount")
    private BigDecimal reduceAmount;
    @SerializedName("type")
    private Integer type;

    public Integer getBaseType() {
        return baseType;
    }

    public void setBaseType(Integer baseType) {
        this.baseType = baseType;
    }

    public BigDecimal getCashCondition() {
        return cashCondition;
    }

    public void setCashCondition(BigDecimal cashCondition) {
        this.cashCondition = cashCondition;
    }

    public Boolean getClaimed() {
        return claimed;
    }

    public void setClaimed(Boolean claimed) {
        this.claimed = claimed;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public BigDecimal getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(BigDecimal reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
