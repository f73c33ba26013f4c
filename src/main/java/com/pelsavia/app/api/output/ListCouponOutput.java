/*
 * Groups the coupon lists for one goodsId into separate buckets: valid, invalid user coupons, can
 * receive, have received, overlay choices and chosen. Each bucket is an independent List of
 * CouponOutput. Nothing here moves a coupon between lists or stops the same coupon object from
 * appearing in several.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ListCouponOutput extends BaseOutput {
    private String goodsId;
    /**
     * Each list stays null, not empty, until its setter runs, so readers must null-check before
     * iterating.
     */
    private List<CouponOutput> validConpons;

    private List<CouponOutput> invalidUserCoupons;

    private List<CouponOutput> canReceive;

    private List<CouponOutput> haveReceive;
    private List<CouponOutput> chooseOverlayCoupons;
    private List<CouponOutput> choosenConpons;

    public List<CouponOutput> getCanReceive() {
        return canReceive;
    }

    public List<CouponOutput> getChooseOverlayCoupons() {
        return chooseOverlayCoupons;
    }

    public List<CouponOutput> getChoosenConpons() {
        return choosenConpons;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<CouponOutput> getHaveReceive() {
        return haveReceive;
    }

    public List<CouponOutput> getInvalidUserCoupons() {
        return invalidUserCoupons;
    }

    public List<CouponOutput> getValidConpons() {
        return validConpons;
    }

    public void setCanReceive(List<CouponOutput> canReceive) {
        this.canReceive = canReceive;
    }

    public void setChooseOverlayCoupons(List<CouponOutput> chooseOverlayCoupons) {
        this.chooseOverlayCoupons = chooseOverlayCoupons;
    }

    /**
     * Stores the caller's list by reference, so adding to it afterwards changes what
     * getChoosenConpons returns.
     */
    public void setChoosenConpons(List<CouponOutput> choosenConpons) {
        this.choosenConpons = choosenConpons;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setHaveReceive(List<CouponOutput> haveReceive) {
        this.haveReceive = haveReceive;
    }

    public void setInvalidUserCoupons(List<CouponOutput> invalidUserCoupons) {
        this.invalidUserCoupons = invalidUserCoupons;
    }

    public void setValidConpons(List<CouponOutput> validConpons) {
        this.validConpons = validConpons;
    }
}
