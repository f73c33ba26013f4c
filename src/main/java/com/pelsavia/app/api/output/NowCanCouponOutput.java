/*
 * Carries a coupon-availability snapshot to the caller: three monetary amounts, the platform
 * coupon list and a usable flag, each filled through plain setters and read back unchanged.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

/**
 * The amount fields are BigDecimal references that stay null until set, while nowCanUseCoupon is a
 * primitive and reads false when never set.
 */
public class NowCanCouponOutput extends BaseOutput {

    /**
     * 当前之下可以满减金额
     */
    private BigDecimal nowCashCondition;

    /**
     * 当前可以优惠券金额
     */
    private BigDecimal nowCouponAmount;

    /**
     * 当前可以优惠价
     */
    private BigDecimal nowReduceAmount;

    /**
     * 平台券列表
     */
    private List<CouponOutput> platformList;

    /**
     * 当前是否可以使用平台券
     */
    private boolean nowCanUseCoupon;

    public BigDecimal getNowCashCondition() {
        return nowCashCondition;
    }

    public BigDecimal getNowCouponAmount() {
        return nowCouponAmount;
    }

    public BigDecimal getNowReduceAmount() {
        return nowReduceAmount;
    }

    public List<CouponOutput> getPlatformList() {
        return platformList;
    }

    public boolean isNowCanUseCoupon() {
        return nowCanUseCoupon;
    }

    public void setNowCanUseCoupon(boolean nowCanUseCoupon) {
        this.nowCanUseCoupon = nowCanUseCoupon;
    }

    public void setNowCashCondition(BigDecimal nowCashCondition) {
        this.nowCashCondition = nowCashCondition;
    }

    public void setNowCouponAmount(BigDecimal nowCouponAmount) {
        this.nowCouponAmount = nowCouponAmount;
    }

    public void setNowReduceAmount(BigDecimal nowReduceAmount) {
        this.nowReduceAmount = nowReduceAmount;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through
     * getPlatformList.
     */
    public void setPlatformList(List<CouponOutput> platformList) {
        this.platformList = platformList;
    }
}
