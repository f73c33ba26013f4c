/*
 * Carries the price view of one product: a current price and a market price as BigDecimal, a float
 * discount ratio with its display text, a saved amount, a list of tiered prices, timing values and
 * a presale flag. Values are stored exactly as set, and no field is derived from another here. A
 * caller that changes price must therefore set savedPrice and discountRatio itself to keep them
 * consistent.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

public class GoodsPriceOutput extends BaseOutput {

    private BigDecimal price;
    private BigDecimal marketPrice;
    /**
     * Held as a float while the money fields are BigDecimal, so it can carry binary rounding
     * error; the separate text field is what a caller can set for display.
     */
    private float discountRatio;
    private BigDecimal savedPrice;
    private String discountRatioText;
    /**
     * Left null until set; there is no default empty list.
     */
    private List<GradientPriceOutput> gradientPrices;
    private long endTime;
    private long lessTime;
    private boolean presale;
    private String rewardPointsText;


    public float getDiscountRatio() {
        return discountRatio;
    }

    public String getDiscountRatioText() {
        return discountRatioText;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<GradientPriceOutput> getGradientPrices() {
        return gradientPrices;
    }

    public long getLessTime() {
        return lessTime;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getRewardPointsText() {
        return rewardPointsText;
    }

    public BigDecimal getSavedPrice() {
        return savedPrice;
    }

    public boolean isPresale() {
        return presale;
    }

    public void setDiscountRatio(float discountRatio) {
        this.discountRatio = discountRatio;
    }

    public void setDiscountRatioText(String discountRatioText) {
        this.discountRatioText = discountRatioText;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGradientPrices(List<GradientPriceOutput> gradientPrices) {
        this.gradientPrices = gradientPrices;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPresale(boolean presale) {
        this.presale = presale;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRewardPointsText(String rewardPointsText) {
        this.rewardPointsText = rewardPointsText;
    }

    public void setSavedPrice(BigDecimal savedPrice) {
        this.savedPrice = savedPrice;
    }
}
