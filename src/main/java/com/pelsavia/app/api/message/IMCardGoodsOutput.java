/*
 * Holds the data shown on a goods card: a goods id, original and translated names and titles,
 * customer and merchant price bounds with a currency, an image, a link and button text. Each field
 * is private and is reached only through a getter and a setter that store or return it unchanged,
 * with no checks or derived values, so a reader gets back exactly what was set.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IMCardGoodsOutput extends BaseOutput {
    /**
     * Price and currency fields are plain strings, so no parsing, rounding or scale is applied;
     * for example "9.90" and "9.9" stay distinct values.
     */
    private String customerPriceCurrencyCode;
    private String customerPriceCurrencyCurrency;
    /**
     * Nothing ties customerPriceMax to customerPriceMin, so a min above the max is stored as
     * given, and either one reads null when never set.
     */
    private String customerPriceMax;
    private String customerPriceMin;
    private String customerSchema;
    /**
     * A primitive long, so an instance that was never given an id reads 0 rather than null, and 0
     * cannot be told apart from a real id of 0.
     */
    private long goodsId;
    private String goodsName;
    /**
     * Translated variants are separate fields; setting goodsName leaves goodsNameTranslate
     * untouched, and the same holds for title and titleTranslate.
     */
    private String goodsNameTranslate;
    private String mainImage;
    /**
     * The merchant bounds are independent of the customer bounds, and no conversion between them
     * happens here.
     */
    private String merchantMaxPrice;
    private String merchantMinPrice;
    private String merchantSchema;
    private String sendButtonText;
    private String title;
    private String titleTranslate;
    private String url;

    public String getCustomerPriceCurrencyCode() {
        return this.customerPriceCurrencyCode;
    }

    public String getCustomerPriceCurrencyCurrency() {
        return this.customerPriceCurrencyCurrency;
    }

    public String getCustomerPriceMax() {
        return this.customerPriceMax;
    }

    public String getCustomerPriceMin() {
        return this.customerPriceMin;
    }

    public String getCustomerSchema() {
        return this.customerSchema;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsNameTranslate() {
        return this.goodsNameTranslate;
    }

    public String getMainImage() {
        return this.mainImage;
    }

    public String getMerchantMaxPrice() {
        return this.merchantMaxPrice;
    }

    public String getMerchantMinPrice() {
        return this.merchantMinPrice;
    }

    public String getMerchantSchema() {
        return this.merchantSchema;
    }

    public String getSendButtonText() {
        return this.sendButtonText;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleTranslate() {
        return this.titleTranslate;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCustomerPriceCurrencyCode(String customerPriceCurrencyCode) {
        this.customerPriceCurrencyCode = customerPriceCurrencyCode;
    }

    public void setCustomerPriceCurrencyCurrency(String customerPriceCurrencyCurrency) {
        this.customerPriceCurrencyCurrency = customerPriceCurrencyCurrency;
    }

    public void setCustomerPriceMax(String customerPriceMax) {
        this.customerPriceMax = customerPriceMax;
    }

    public void setCustomerPriceMin(String customerPriceMin) {
        this.customerPriceMin = customerPriceMin;
    }

    public void setCustomerSchema(String customerSchema) {
        this.customerSchema = customerSchema;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNameTranslate(String goodsNameTranslate) {
        this.goodsNameTranslate = goodsNameTranslate;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setMerchantMaxPrice(String merchantMaxPrice) {
        this.merchantMaxPrice = merchantMaxPrice;
    }

    public void setMerchantMinPrice(String merchantMinPrice) {
        this.merchantMinPrice = merchantMinPrice;
    }

    public void setMerchantSchema(String merchantSchema) {
        this.merchantSchema = merchantSchema;
    }

    public void setSendButtonText(String sendButtonText) {
        this.sendButtonText = sendButtonText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTranslate(String titleTranslate) {
        this.titleTranslate = titleTranslate;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
