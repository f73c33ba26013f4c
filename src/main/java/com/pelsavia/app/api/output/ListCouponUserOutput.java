/*
 * Holds at most one CouponOutput that can be received and one already received, each null until
 * its setter runs. ListCouponOutput, by contrast, keeps lists for these buckets.
 */
package com.pelsavia.app.api.output;

public class ListCouponUserOutput extends BaseOutput {
    private CouponOutput canReceive;

    private CouponOutput haveReceive;

    public CouponOutput getCanReceive() {
        return canReceive;
    }

    public CouponOutput getHaveReceive() {
        return haveReceive;
    }

    public void setCanReceive(CouponOutput canReceive) {
        this.canReceive = canReceive;
    }

    public void setHaveReceive(CouponOutput haveReceive) {
        this.haveReceive = haveReceive;
    }
}
