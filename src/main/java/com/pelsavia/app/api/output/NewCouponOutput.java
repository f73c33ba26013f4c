/*
 * Carries a user's new coupons together with two money totals, text prompts for the index, the
 * user page and the cart, and a toast message. Each screen prompt is its own string and stays null
 * when unset, so a screen can have text while another has none.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

public class NewCouponOutput extends BaseOutput {
    private List<CouponOutput> couponUserNewVOList;
    /**
     * Both totals are BigDecimal and stay null until set, so arithmetic on them needs a null check
     * first.
     */
    private BigDecimal totalDiscountAmount;//累计免运费金额
    private BigDecimal canReceiverTotalDiscountAmount;//可领取免运费金额
    private String indexPrompt;
    private String mePrompt;
    private String cartPrompt;
    private String couponToast;

    public String getCouponToast() {
        return couponToast;
    }

    public void setCouponToast(String couponToast) {
        this.couponToast = couponToast;
    }

    public void setCartPrompt(String cartPrompt) {
        this.cartPrompt = cartPrompt;
    }

    public void setIndexPrompt(String indexPrompt) {
        this.indexPrompt = indexPrompt;
    }

    public void setMePrompt(String mePrompt) {
        this.mePrompt = mePrompt;
    }

    public String getIndexPrompt() {
        return indexPrompt;
    }

    public String getMePrompt() {
        return mePrompt;
    }

    public String getCartPrompt() {
        return cartPrompt;
    }

    public List<CouponOutput> getCouponUserNewVOList() {
        return couponUserNewVOList;
    }

    /**
     * The list is kept by reference, so edits made after setting show through the getter.
     */
    public void setCouponUserNewVOList(List<CouponOutput> couponUserNewVOList) {
        this.couponUserNewVOList = couponUserNewVOList;
    }

    public BigDecimal getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(BigDecimal totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public BigDecimal getCanReceiverTotalDiscountAmount() {
        return canReceiverTotalDiscountAmount;
    }

    public void setCanReceiverTotalDiscountAmount(BigDecimal canReceiverTotalDiscountAmount) {
        this.canReceiverTotalDiscountAmount = canReceiverTotalDiscountAmount;
    }
}
