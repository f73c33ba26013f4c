/*
 * Breaks a discount down into amounts per source (activity, overlay, platform, store, points) plus
 * the coupons behind them. These are one overlay coupon of type CouponInfosDTO, a list of store
 * coupons of the same type, and one platform coupon of the nested PlatformCouponDTO type. It also
 * lists unclaimed coupon ids. Nothing here sums the amounts or checks them against the coupons,
 * and every field is a boxed value or list that stays null when absent.
 */
package com.pelsavia.app.api.output;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class DiscountDetailDTO extends BaseOutput {

    @SerializedName("activityDiscountAmount")
    private BigDecimal activityDiscountAmount;
    /**
     * Reuses CouponInfosDTO, so this coupon carries expireTime, which the platform coupon type
     * does not have.
     */
    @SerializedName("overlayCoupon")
    private CouponInfosDTO overlayCoupon;
    @SerializedName("overlayDiscountAmount")
    private BigDecimal overlayDiscountAmount;
    @SerializedName("platformCoupon")
    private PlatformCouponDTO platformCoupon;
    @SerializedName("platformDiscountAmount")
    private BigDecimal platformDiscountAmount;
    /**
     * The only field here without SerializedName, so its JSON key follows Gson's field naming
     * policy and would change with it, while every other key is pinned.
     */
    private BigDecimal pointsEurAmount;
    @SerializedName("pointsPayAmount")
    private BigDecimal pointsPayAmount;
    /**
     * Holds any number of store coupons, while the overlay and platform fields each hold a single
     * coupon.
     */
    @SerializedName("storeCoupons")
    private List<CouponInfosDTO> storeCoupons;
    @SerializedName("storeDiscountAmount")
    private BigDecimal storeDiscountAmount;
    /**
     * Ids here are Long, but couponId in CouponInfosDTO and PlatformCouponDTO is Integer, and
     * Integer.equals(Long) is always false, so match them by comparing longValue() rather than
     * with equals or List.contains.
     */
    @SerializedName("unclaimedCouponIds")
    private List<Long> unclaimedCouponIds;

    public BigDecimal getActivityDiscountAmount() {
        return activityDiscountAmount;
    }

    public void setActivityDiscountAmount(BigDecimal activityDiscountAmount) {
        this.activityDiscountAmount = activityDiscountAmount;
    }

    public CouponInfosDTO getOverlayCoupon() {
        return overlayCoupon;
    }

    public void setOverlayCoupon(CouponInfosDTO overlayCoupon) {
        this.overlayCoupon = overlayCoupon;
    }

    public BigDecimal getOverlayDiscountAmount() {
        return overlayDiscountAmount;
    }

    public void setOverlayDiscountAmount(BigDecimal overlayDiscountAmount) {
        this.overlayDiscountAmount = overlayDiscountAmount;
    }

    public PlatformCouponDTO getPlatformCoupon() {
        return platformCoupon;
    }

    public void setPlatformCoupon(PlatformCouponDTO platformCoupon) {
        this.platformCoupon = platformCoupon;
    }

    public BigDecimal getPlatformDiscountAmount() {
        return platformDiscountAmount;
    }

    /**
     * Set separately from platformCoupon, so nothing ties this amount to that coupon's
     * reduceAmount.
     */
    public void setPlatformDiscountAmount(BigDecimal platformDiscountAmount) {
        this.platformDiscountAmount = platformDiscountAmount;
    }

    public BigDecimal getPointsEurAmount() {
        return pointsEurAmount;
    }

    public void setPointsEurAmount(BigDecimal pointsEurAmount) {
        this.pointsEurAmount = pointsEurAmount;
    }

    public BigDecimal getPointsPayAmount() {
        return pointsPayAmount;
    }

    public void setPointsPayAmount(BigDecimal pointsPayAmount) {
        this.pointsPayAmount = pointsPayAmount;
    }

    public List<CouponInfosDTO> getStoreCoupons() {
        return storeCoupons;
    }

    public void setStoreCoupons(List<CouponInfosDTO> storeCoupons) {
        this.storeCoupons = storeCoupons;
    }

    public BigDecimal getStoreDiscountAmount() {
        return storeDiscountAmount;
    }

    public void setStoreDiscountAmount(BigDecimal storeDiscountAmount) {
        this.storeDiscountAmount = storeDiscountAmount;
    }

    public List<Long> getUnclaimedCouponIds() {
        return unclaimedCouponIds;
    }

    public void setUnclaimedCouponIds(List<Long> unclaimedCouponIds) {
        this.unclaimedCouponIds = unclaimedCouponIds;
    }

    /**
     * Has the same keys as CouponInfosDTO except expireTime, and unlike it does not extend
     * BaseOutput; being static, it needs no outer DiscountDetailDTO instance.
     */
    public static class PlatformCouponDTO {
        @SerializedName("baseType")
        private Integer baseType;
        @SerializedName("cashCondition")
        private BigDecimal cashCondition;
        @SerializedName("claimed")
        private Boolean claimed;
        @SerializedName("couponId")
        private Integer couponId;
        @SerializedName("couponType")
        private Integer couponType;
        /**
         * Compare BigDecimal values with compareTo, because equals also compares scale.
         */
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
}
