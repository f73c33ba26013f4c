/*
 * Holds three money amounts used when telling a user how much more to spend to earn the next
 * coupon or a better deal.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class NextCanCouponOutput extends BaseOutput {
    private BigDecimal nextCashCondition;//再购物nextSatisfy可领优惠券
    private BigDecimal nextReduceAmount;//去凑单更实惠
    /**
     * All three amounts are BigDecimal with no defaults, so each is null until set, and nothing
     * here relates one amount to another.
     */
    private BigDecimal needMoneyCoupon;//满nextCouponCondition可领优惠券

    public BigDecimal getNeedMoneyCoupon() {
        return needMoneyCoupon;
    }

    public void setNeedMoneyCoupon(BigDecimal needMoneyCoupon) {
        this.needMoneyCoupon = needMoneyCoupon;
    }

    public BigDecimal getNextCashCondition() {
        return nextCashCondition;
    }

    public void setNextCashCondition(BigDecimal nextCashCondition) {
        this.nextCashCondition = nextCashCondition;
    }

    public BigDecimal getNextReduceAmount() {
        return nextReduceAmount;
    }

    public void setNextReduceAmount(BigDecimal nextReduceAmount) {
        this.nextReduceAmount = nextReduceAmount;
    }
}
