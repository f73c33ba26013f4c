/*
 * Holds a list of coupon ids and one coupon type that applies to the whole list.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class ReceivedInput extends BaseInput {
    private List<Long> couponIds;
    /**
     * Defaults to 0 when not set, while the id list stays null.
     */
    private int couponType;

    public List<Long> getCouponIds() {
        return couponIds;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponIds(List<Long> couponIds) {
        this.couponIds = couponIds;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }
}
