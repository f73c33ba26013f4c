/*
 * Describes one goods line in a request: ids for goods, SKU, show detail and order, plus name,
 * image, prices, discount text, quantity, timing, status codes, skip type, goods type, and a
 * remark with a flag saying whether it may be filled. It is a mutable bean with accessors only. No
 * field is computed from another, so pairs such as endTime and lessTime, or price and marketPrice,
 * are kept as given and never checked against each other.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;

public class GoodsItemInput extends BaseInput {

    /**
     * disCount and discountLabel are both free strings. Neither is parsed or tied to price or
     * marketPrice here.
     */
    private String disCount;

    private String discountLabel;

    /**
     * endTime and lessTime are primitive longs whose unit the code does not fix. Both read 0 when
     * unset.
     */
    private long endTime;

    private String goodsDesc;

    private String goodsId;

    private String goodsName;

    private String imgUrl;

    /**
     * Exposed as isValid() and setValid(), the bean form for a boolean. Like isCanFillRemark, it
     * is false until set.
     */
    private boolean isValid;
    private long lessTime;

    /**
     * marketPrice and price are BigDecimal, so decimal amounts stay exact. Both are null until
     * set.
     */
    private BigDecimal marketPrice;

    /**
     * num, status and shippingStatus are boxed Integers, so each can be null. Unboxing a null one
     * throws a NullPointerException.
     */
    private Integer num;

    private BigDecimal price;

    private String tag;
    private Integer status;

    private Integer shippingStatus;
    private String showDetailId;

    private String showOrderId;

    /**
     * A primitive long while goodsId is a String, so an unset SKU reads as 0 but an unset goods id
     * reads as null.
     */
    private long skuId;
    private String skuName;



    private int skipType;

    private String goodsType;

    /**
     * Nothing ties this flag to remark, so a remark can be stored while the flag is false.
     */
    private boolean isCanFillRemark ;

    private String remark;
    public String getDisCount() {
        return disCount;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getLessTime() {
        return lessTime;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public Integer getNum() {
        return num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getShippingStatus() {
        return shippingStatus;
    }

    public String getShowDetailId() {
        return showDetailId;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public int getSkipType() {
        return skipType;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCanFillRemark() {
        return isCanFillRemark;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setCanFillRemark(boolean canFillRemark) {
        isCanFillRemark = canFillRemark;
    }

    public void setDisCount(String disCount) {
        this.disCount = disCount;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShippingStatus(Integer shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}
