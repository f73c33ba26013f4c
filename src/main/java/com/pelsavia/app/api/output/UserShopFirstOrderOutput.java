/*
 * Carries a first-order coupon offer: the coupon id, a mark and text for it, and a second, layer
 * mark and text. All fields are plain values set and read through accessors.
 */
package com.pelsavia.app.api.output;

public class UserShopFirstOrderOutput extends BaseOutput {
    /**
     * Primitive long, so it reads 0 rather than null when the response carries no id.
     */
    private long couponId;
    private String couponMark;
    private String couponText;
    /**
     * The layer mark and text are kept apart from couponMark and couponText, so the two pairs can
     * hold different strings.
     */
    private String layerCouponMark;
    private String layerCouponText;

    public long getCouponId() {
        return couponId;
    }

    public String getCouponMark() {
        return couponMark;
    }

    public String getCouponText() {
        return couponText;
    }

    public String getLayerCouponMark() {
        return layerCouponMark;
    }

    public String getLayerCouponText() {
        return layerCouponText;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public void setCouponMark(String couponMark) {
        this.couponMark = couponMark;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public void setLayerCouponMark(String layerCouponMark) {
        this.layerCouponMark = layerCouponMark;
    }

    public void setLayerCouponText(String layerCouponText) {
        this.layerCouponText = layerCouponText;
    }
}
