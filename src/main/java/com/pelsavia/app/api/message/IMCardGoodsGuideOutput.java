/*
 * Describes a goods guide card: the goods id, name and translated name, the main image, a url, a
 * title and its translation, the send button text, a target user type, plus customer and merchant
 * price and schema fields. Every accessor reads or writes one field with no checks or conversions,
 * so the class only carries what a caller puts in.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IMCardGoodsGuideOutput extends BaseOutput {

    /**
     * Currency code for the customer price; this class has no matching currency field for the
     * merchant prices.
     */
    private String customerPriceCurrencyCode;
    /**
     * Prices are kept as strings, so this class does no numeric parsing, rounding or comparison;
     * only a minimum is held on the customer side.
     */
    private String customerPriceMin;
    /**
     * Customer-side schema string, held apart from merchantSchema; the class does not read or
     * check its format.
     */
    private String customerSchema;
    /**
     * 商品id
     */
    private long goodsId;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 翻译后的商品名称
     */
    private String goodsNameTranslate;
    /**
     * 商品主图
     */
    private String mainImage;
    /**
     * 名称
     */
    private String name;
    /**
     * url
     */
    private String url;

    private String sendButtonText;

    private String title;

    /**
     * Paired with title the same way goodsNameTranslate pairs with goodsName; neither is filled
     * from the other here.
     */
    private String titleTranslate;

    private String toImUserType;
    /**
     * The minimum and maximum merchant prices are independent strings; nothing here checks that
     * the minimum is not above the maximum.
     */
    private String merchantMinPrice;
    private String merchantMaxPrice;
    private String merchantSchema;


    public String getCustomerPriceCurrencyCode() {
        return customerPriceCurrencyCode;
    }

    public String getCustomerPriceMin() {
        return customerPriceMin;
    }

    public String getCustomerSchema() {
        return customerSchema;
    }

    /**
     * goodsId is a primitive long, so a card whose id was never set reports 0.
     */
    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNameTranslate() {
        return goodsNameTranslate;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getMerchantMaxPrice() {
        return merchantMaxPrice;
    }

    public String getMerchantMinPrice() {
        return merchantMinPrice;
    }

    public String getMerchantSchema() {
        return merchantSchema;
    }

    public String getName() {
        return name;
    }

    public String getSendButtonText() {
        return sendButtonText;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTranslate() {
        return titleTranslate;
    }

    public String getToImUserType() {
        return toImUserType;
    }

    public String getUrl() {
        return url;
    }

    public void setCustomerPriceCurrencyCode(String customerPriceCurrencyCode) {
        this.customerPriceCurrencyCode = customerPriceCurrencyCode;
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

    public void setName(String name) {
        this.name = name;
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

    public void setToImUserType(String toImUserType) {
        this.toImUserType = toImUserType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
