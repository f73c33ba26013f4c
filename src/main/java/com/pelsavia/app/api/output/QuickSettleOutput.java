/*
 * Holds the figures returned for a quick settlement: pay, save, shipping, total and wallet
 * amounts, a reward-points amount with its icon and text, a discount detail object, invalid-state
 * codes with a reason, a payment control type, and end and remaining times. Every field is stored
 * and returned as given. No amount is derived from another here, so the values are only as
 * consistent as whatever sets them.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class QuickSettleOutput extends BaseOutput {
    /**
     * Nested discount breakdown, held by reference and null until set.
     */
    private DiscountDetailDTO discountDetail;
    private long endTime;
    /**
     * invalidType, invalidOperationType and paymentControlType are bare int codes that default to
     * 0; this class gives none of their values a meaning.
     */
    private int invalidOperationType;
    /**
     * invalidReason is free text kept apart from the two int codes.
     */
    private String invalidReason;
    private int invalidType;
    /**
     * lessTime and endTime are primitive longs that default to 0, and this class enforces no unit
     * and no link between them.
     */
    private long lessTime;
    /**
     * Amounts are BigDecimal, so decimal values keep exact precision. Unset amounts are null, not
     * zero, so any arithmetic on them needs a null check first.
     */
    private BigDecimal payAmount;
    private BigDecimal payAmountUnitPrice;
    /**
     * Amounts come in pairs with and without shipping, but none is computed from the others here.
     * For example, setting shippingFeeAmount changes neither payAmount nor
     * payAmountWithoutShippingFee.
     */
    private BigDecimal payAmountWithoutShippingFee;
    private int paymentControlType;
    /**
     * The points amount is numeric, while its icon and text are strings stored beside it.
     */
    private BigDecimal rewardPointsAmount;
    private String rewardPointsIcon;
    private String rewardPointsText;
    /**
     * saveAmount and saveAmountWithoutShippingFee follow the same split and are likewise
     * independent stored values.
     */
    private BigDecimal saveAmount;
    private BigDecimal saveAmountWithoutShippingFee;
    private BigDecimal shippingFeeAmount;
    private BigDecimal totalAmountWithoutShippingFee;
    /**
     * The two wallet amounts are separate fields, and neither is converted from the other in this
     * class.
     */
    private BigDecimal walletEurPayAmount;
    private BigDecimal walletPayAmount;

    public DiscountDetailDTO getDiscountDetail() {
        return this.discountDetail;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public int getInvalidOperationType() {
        return this.invalidOperationType;
    }

    public String getInvalidReason() {
        return this.invalidReason;
    }

    public int getInvalidType() {
        return this.invalidType;
    }

    public long getLessTime() {
        return this.lessTime;
    }

    public BigDecimal getPayAmount() {
        return this.payAmount;
    }

    public BigDecimal getPayAmountUnitPrice() {
        return this.payAmountUnitPrice;
    }

    public BigDecimal getPayAmountWithoutShippingFee() {
        return this.payAmountWithoutShippingFee;
    }

    public int getPaymentControlType() {
        return this.paymentControlType;
    }

    public BigDecimal getRewardPointsAmount() {
        return this.rewardPointsAmount;
    }

    public String getRewardPointsIcon() {
        return this.rewardPointsIcon;
    }

    public String getRewardPointsText() {
        return this.rewardPointsText;
    }

    public BigDecimal getSaveAmount() {
        return this.saveAmount;
    }

    public BigDecimal getSaveAmountWithoutShippingFee() {
        return this.saveAmountWithoutShippingFee;
    }

    public BigDecimal getShippingFeeAmount() {
        return this.shippingFeeAmount;
    }

    public BigDecimal getTotalAmountWithoutShippingFee() {
        return this.totalAmountWithoutShippingFee;
    }

    public BigDecimal getWalletEurPayAmount() {
        return this.walletEurPayAmount;
    }

    public BigDecimal getWalletPayAmount() {
        return this.walletPayAmount;
    }

    public void setDiscountDetail(DiscountDetailDTO discountDetail) {
        this.discountDetail = discountDetail;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInvalidOperationType(int invalidOperationType) {
        this.invalidOperationType = invalidOperationType;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public void setInvalidType(int invalidType) {
        this.invalidType = invalidType;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    /**
     * Stores the given reference. BigDecimal is immutable, so sharing it cannot change this
     * object's amount.
     */
    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayAmountUnitPrice(BigDecimal payAmountUnitPrice) {
        this.payAmountUnitPrice = payAmountUnitPrice;
    }

    public void setPayAmountWithoutShippingFee(BigDecimal payAmountWithoutShippingFee) {
        this.payAmountWithoutShippingFee = payAmountWithoutShippingFee;
    }

    public void setPaymentControlType(int paymentControlType) {
        this.paymentControlType = paymentControlType;
    }

    public void setRewardPointsAmount(BigDecimal rewardPointsAmount) {
        this.rewardPointsAmount = rewardPointsAmount;
    }

    public void setRewardPointsIcon(String rewardPointsIcon) {
        this.rewardPointsIcon = rewardPointsIcon;
    }

    public void setRewardPointsText(String rewardPointsText) {
        this.rewardPointsText = rewardPointsText;
    }

    public void setSaveAmount(BigDecimal saveAmount) {
        this.saveAmount = saveAmount;
    }

    public void setSaveAmountWithoutShippingFee(BigDecimal saveAmountWithoutShippingFee) {
        this.saveAmountWithoutShippingFee = saveAmountWithoutShippingFee;
    }

    public void setShippingFeeAmount(BigDecimal shippingFeeAmount) {
        this.shippingFeeAmount = shippingFeeAmount;
    }

    public void setTotalAmountWithoutShippingFee(BigDecimal totalAmountWithoutShippingFee) {
        this.totalAmountWithoutShippingFee = totalAmountWithoutShippingFee;
    }

    public void setWalletEurPayAmount(BigDecimal walletEurPayAmount) {
        this.walletEurPayAmount = walletEurPayAmount;
    }

    public void setWalletPayAmount(BigDecimal walletPayAmount) {
        this.walletPayAmount = walletPayAmount;
    }
}
