/*
 * Carries checkout state for a retain popup: the address, the chosen and overlay coupon lists, a
 * free shipping flag, the reward points amount and the subtotal. The amounts are BigDecimal and
 * may be null, and no total is derived here.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CouponOutput;

import java.math.BigDecimal;
import java.util.List;

public class RetainPopupInput extends BaseInput {
    private AddressOutput addressDetailData;

    private List<CouponOutput> chooseOverlayCoupons;

    /**
     * The field and its accessors keep the choosenConpons spelling, so bean-based mapping uses
     * that exact property name.
     */
    private List<CouponOutput> choosenConpons;

    private boolean freeShipping;

    private BigDecimal rewardPointsAmount;

    private BigDecimal subtotal;

    public AddressOutput getAddressDetailData() {
        return addressDetailData;
    }

    public List<CouponOutput> getChooseOverlayCoupons() {
        return chooseOverlayCoupons;
    }

    public List<CouponOutput> getChoosenConpons() {
        return choosenConpons;
    }

    public BigDecimal getRewardPointsAmount() {
        return rewardPointsAmount;
    }

    public BigDecimal getSubtotal() {
        return subtotal;
    }

    /**
     * The boolean getter uses the is prefix, so the bean property is freeShipping; as a primitive
     * it is false when not set.
     */
    public boolean isFreeShipping() {
        return freeShipping;
    }

    public void setAddressDetailData(AddressOutput addressDetailData) {
        this.addressDetailData = addressDetailData;
    }

    public void setChooseOverlayCoupons(List<CouponOutput> chooseOverlayCoupons) {
        this.chooseOverlayCoupons = chooseOverlayCoupons;
    }

    public void setChoosenConpons(List<CouponOutput> choosenConpons) {
        this.choosenConpons = choosenConpons;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setRewardPointsAmount(BigDecimal rewardPointsAmount) {
        this.rewardPointsAmount = rewardPointsAmount;
    }

    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }
}
