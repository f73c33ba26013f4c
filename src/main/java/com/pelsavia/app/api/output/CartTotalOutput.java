/*
 * A plain mutable holder for a cart's total figures: item count, several money amounts, prompt and
 * coupon objects, discount and coupon lists, and a few display strings. Callers fill it through
 * the setters and read it back through the getters. No method here calculates, validates or
 * cross-checks a value, and no setter depends on another, so calls can come in any order.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adds cart-total fields to BaseOutput. Every field starts as null except pathType, so a caller
 * that only sets some fields gets null back from the rest.
 */
public class CartTotalOutput extends BaseOutput {
    /**
     * count is an Integer rather than an int, so it stays null until set. Unboxing getCount() into
     * an int before that throws NullPointerException.
     */
    private Integer count;
    private BigDecimal totalAmount;
    /**
     * subTotal, the discount amounts and totalAmount are stored independently. For example,
     * setting subTotal to 100 and promotionAmount to 10 leaves totalAmount null until it is set
     * itself.
     */
    private BigDecimal subTotal;
    private BigDecimal promotionAmount;
    private BigDecimal shopDiscountAmount;
    private String estimatedPriceExplain;
    private DiscountPromptOutput discountPrompt;
    private DiscountPromptOutput creditsBackPrompt;
    /**
     * The lists are held by reference, not copied, so the caller and this object share the same
     * list instance.
     */
    private List<DiscountDetailOutput> discountDetails;
    private NowCanCouponOutput nowCanUseCoupon;
    private NextCanCouponOutput nextCanUseCoupon;
    private List<CouponOutput> shopCouponUsedIdList;
    private BigDecimal discountAmount;
    private BigDecimal veShippingFee;
    /**
     * pathType is a primitive with a field initializer, so it reads as 2 when setPathType is never
     * called, and it can never be null.
     */
    private int pathType = 2;
    private String subTitle;
    private DiscountPromptOutput addGoodsBundlingPrompt;
    private String iconUrl;
    private ShippingFeeServiceOutput shippingFeeServiceInfo;

    public DiscountPromptOutput getAddGoodsBundlingPrompt() {
        return addGoodsBundlingPrompt;
    }

    public Integer getCount() {
        return count;
    }

    public DiscountPromptOutput getCreditsBackPrompt() {
        return creditsBackPrompt;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object's contents.
     */
    public List<DiscountDetailOutput> getDiscountDetails() {
        return discountDetails;
    }

    public DiscountPromptOutput getDiscountPrompt() {
        return discountPrompt;
    }

    public String getEstimatedPriceExplain() {
        return estimatedPriceExplain;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public NextCanCouponOutput getNextCanUseCoupon() {
        return nextCanUseCoupon;
    }

    public NowCanCouponOutput getNowCanUseCoupon() {
        return nowCanUseCoupon;
    }

    public int getPathType() {
        return pathType;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public ShippingFeeServiceOutput getShippingFeeServiceInfo() {
        return shippingFeeServiceInfo;
    }

    public List<CouponOutput> getShopCouponUsedIdList() {
        return shopCouponUsedIdList;
    }

    public BigDecimal getShopDiscountAmount() {
        return shopDiscountAmount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public BigDecimal getSubTotal() {
        return subTotal;
    }

    /**
     * These are BigDecimal values, so comparing two of them with equals also compares scale: 10.0
     * and 10.00 are not equal, while compareTo treats them as equal.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getVeShippingFee() {
        return veShippingFee;
    }

    public void setAddGoodsBundlingPrompt(DiscountPromptOutput addGoodsBundlingPrompt) {
        this.addGoodsBundlingPrompt = addGoodsBundlingPrompt;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCreditsBackPrompt(DiscountPromptOutput creditsBackPrompt) {
        this.creditsBackPrompt = creditsBackPrompt;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Keeps the given list as is, including null, without copying it. Later changes the caller
     * makes to that list show up here.
     */
    public void setDiscountDetails(List<DiscountDetailOutput> discountDetails) {
        this.discountDetails = discountDetails;
    }

    public void setDiscountPrompt(DiscountPromptOutput discountPrompt) {
        this.discountPrompt = discountPrompt;
    }

    public void setEstimatedPriceExplain(String estimatedPriceExplain) {
        this.estimatedPriceExplain = estimatedPriceExplain;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setNextCanUseCoupon(NextCanCouponOutput nextCanUseCoupon) {
        this.nextCanUseCoupon = nextCanUseCoupon;
    }

    public void setNowCanUseCoupon(NowCanCouponOutput nowCanUseCoupon) {
        this.nowCanUseCoupon = nowCanUseCoupon;
    }

    /**
     * Replaces the default of 2. Any int is accepted, because nothing checks the range.
     */
    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setShippingFeeServiceInfo(ShippingFeeServiceOutput shippingFeeServiceInfo) {
        this.shippingFeeServiceInfo = shippingFeeServiceInfo;
    }

    public void setShopCouponUsedIdList(List<CouponOutput> shopCouponUsedIdList) {
        this.shopCouponUsedIdList = shopCouponUsedIdList;
    }

    public void setShopDiscountAmount(BigDecimal shopDiscountAmount) {
        this.shopDiscountAmount = shopDiscountAmount;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubTotal(BigDecimal subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVeShippingFee(BigDecimal veShippingFee) {
        this.veShippingFee = veShippingFee;
    }
}
