/*
 * Holds the data for a retention popup: a coupon object, its discount amount, a free-shipping
 * flag, a reward points amount and a popup type.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class RetainPopupOutput extends BaseOutput {

    /**
     * 优惠卷信息
     */
    private CouponOutput couponUserVO;

    /**
     * 优惠卷折扣金额
     */
    private BigDecimal discountAmount;

    /**
     * 是否是免邮券
     */
    private boolean freeShipping;

    /**
     * 获得积分
     */
    private BigDecimal rewardPointsAmount;

    /**
     * 确认挽留弹窗的类型
     */
    private int type = 2;

    public CouponOutput getCouponUserVO() {
        return couponUserVO;
    }

    /**
     * discountAmount and rewardPointsAmount are stored apart from couponUserVO. Nothing here reads
     * the coupon to fill them in or checks that they match it.
     */
    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public BigDecimal getRewardPointsAmount() {
        return rewardPointsAmount;
    }

    /**
     * type is initialised to 2 in its declaration, so a new instance reports 2 until setType
     * changes it. The other primitive field, freeShipping, starts as false.
     */
    public int getType() {
        return type;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public void setCouponUserVO(CouponOutput couponUserVO) {
        this.couponUserVO = couponUserVO;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setRewardPointsAmount(BigDecimal rewardPointsAmount) {
        this.rewardPointsAmount = rewardPointsAmount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
