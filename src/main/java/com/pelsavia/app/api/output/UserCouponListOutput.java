/*
 * Carries two coupon lists: every coupon the user has, and the ones that can be used now.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class UserCouponListOutput extends BaseOutput {
    //所有优惠券列表
    private List<CouponOutput> allCoupon;
    //有效优惠券列表
    private List<CouponOutput> availableUsed;

    public List<CouponOutput> getAllCoupon() {
        return allCoupon;
    }

    public List<CouponOutput> getAvailableUsed() {
        return availableUsed;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through the getter; both lists are null until set.
     */
    public void setAllCoupon(List<CouponOutput> allCoupon) {
        this.allCoupon = allCoupon;
    }

    public void setAvailableUsed(List<CouponOutput> availableUsed) {
        this.availableUsed = availableUsed;
    }
}
