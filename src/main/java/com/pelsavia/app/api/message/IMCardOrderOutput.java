/*
 * Holds the data shown on an order card: goods and SKU names with translated variants, the order
 * time, the quantity, customer and merchant order prices, a displayed order id with its field
 * label, and a delivery status name. As with the other card outputs, every field is private and
 * has one getter and one setter that pass the value through unchanged, so no consistency between
 * fields is enforced.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IMCardOrderOutput extends BaseOutput {
    private String customerPriceCurrencyCode;
    private String customerPriceCurrencyCurrency;
    private String customerSchema;
    /**
     * Named goodId here while IMCardGoodsOutput uses goodsId, so a copy between the two by
     * property name will not pair these; as a primitive long it reads 0 until set.
     */
    private long goodId;
    private String goodsName;
    private String goodsNameTranslate;
    private String mainImage;
    /**
     * The creation time is a string that is neither parsed nor checked, so its format is whatever
     * the caller supplies.
     */
    private String orderCreateTime;
    /**
     * Primitive int, so an order card that never gets a count reports 0 items; negative values are
     * accepted as well.
     */
    private int orderGoodsCount;
    /**
     * Both order prices are strings stored independently; this class neither derives one from the
     * other nor checks them against orderGoodsCount.
     */
    private String orderPriceCustomer;
    private String orderPriceMerchant;
    private String sendButtonText;
    private String showDetailId;
    /**
     * showOrderId is the value and showOrderIdFieldName is the label that goes with it; both, and
     * the label's translation, must be set separately for the pair to be complete.
     */
    private String showOrderId;
    private String showOrderIdFieldName;
    private String showOrderIdFieldNameTranslate;
    /**
     * Each name here has a Translate twin in its own field, so updating the original never clears
     * or refreshes the translated text.
     */
    private String skuName;
    private String skuNameTranslate;
    /**
     * The delivery status is held only as a display name, not a code, so nothing here can compare
     * or order statuses.
     */
    private String subOrderDeliverStatusName;
    private String subOrderDeliverStatusNameTranslate;

    public String getCustomerPriceCurrencyCode() {
        return this.customerPriceCurrencyCode;
    }

    public String getCustomerPriceCurrencyCurrency() {
        return this.customerPriceCurrencyCurrency;
    }

    public String getCustomerSchema() {
        return this.customerSchema;
    }

    public long getGoodId() {
        return this.goodId;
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

    public String getOrderCreateTime() {
        return this.orderCreateTime;
    }

    public int getOrderGoodsCount() {
        return this.orderGoodsCount;
    }

    public String getOrderPriceCustomer() {
        return this.orderPriceCustomer;
    }

    public String getOrderPriceMerchant() {
        return this.orderPriceMerchant;
    }

    public String getSendButtonText() {
        return this.sendButtonText;
    }

    public String getShowDetailId() {
        return this.showDetailId;
    }

    public String getShowOrderId() {
        return this.showOrderId;
    }

    public String getShowOrderIdFieldName() {
        return this.showOrderIdFieldName;
    }

    public String getShowOrderIdFieldNameTranslate() {
        return this.showOrderIdFieldNameTranslate;
    }

    public String getSkuName() {
        return this.skuName;
    }

    public String getSkuNameTranslate() {
        return this.skuNameTranslate;
    }

    public String getSubOrderDeliverStatusName() {
        return this.subOrderDeliverStatusName;
    }

    public String getSubOrderDeliverStatusNameTranslate() {
        return this.subOrderDeliverStatusNameTranslate;
    }

    public void setCustomerPriceCurrencyCode(String customerPriceCurrencyCode) {
        this.customerPriceCurrencyCode = customerPriceCurrencyCode;
    }

    public void setCustomerPriceCurrencyCurrency(String customerPriceCurrencyCurrency) {
        this.customerPriceCurrencyCurrency = customerPriceCurrencyCurrency;
    }

    public void setCustomerSchema(String customerSchema) {
        this.customerSchema = customerSchema;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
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

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setOrderGoodsCount(int orderGoodsCount) {
        this.orderGoodsCount = orderGoodsCount;
    }

    public void setOrderPriceCustomer(String orderPriceCustomer) {
        this.orderPriceCustomer = orderPriceCustomer;
    }

    public void setOrderPriceMerchant(String orderPriceMerchant) {
        this.orderPriceMerchant = orderPriceMerchant;
    }

    public void setSendButtonText(String sendButtonText) {
        this.sendButtonText = sendButtonText;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public void setShowOrderIdFieldName(String showOrderIdFieldName) {
        this.showOrderIdFieldName = showOrderIdFieldName;
    }

    public void setShowOrderIdFieldNameTranslate(String showOrderIdFieldNameTranslate) {
        this.showOrderIdFieldNameTranslate = showOrderIdFieldNameTranslate;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuNameTranslate(String skuNameTranslate) {
        this.skuNameTranslate = skuNameTranslate;
    }

    public void setSubOrderDeliverStatusName(String subOrderDeliverStatusName) {
        this.subOrderDeliverStatusName = subOrderDeliverStatusName;
    }

    public void setSubOrderDeliverStatusNameTranslate(String subOrderDeliverStatusNameTranslate) {
        this.subOrderDeliverStatusNameTranslate = subOrderDeliverStatusNameTranslate;
    }
}
