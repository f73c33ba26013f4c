/*
 * Carries one recommended goods entry with its identity, name, description, image, stock, goods
 * type and two prices. It also holds a display area and a group of jump fields: title, type,
 * typeId and value. Every field is a plain private value, written and read through paired setters
 * and getters, with no checks and no derived values. All numeric fields use wrapper types, so each
 * one stays null until its setter is called.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class RecommendGoodsOutput extends BaseOutput {

    /**
     * 描述
     */
    private String description;

    /**
     * 商品库存
     */
    private Integer goodStock;

    /**
     * 商品名
     */
    private String goodsName;

    /**
     * 商品类型
     */
    private Integer goodsType;

    /**
     * 商品ID
     */
    private Long id;

    /**
     * 图片地址
     */
    private String imgUrl;

    /**
     * 市场价
     */
    private BigDecimal marketPrice;

    /**
     * 售价
     */
    private BigDecimal salePrice;

    /**
     * 展示的位置
     */
    private String showArea;

    /**
     * 跳转的标题
     */
    private String title;

    /**
     * 跳转类型
     */
    private String type;

    /**
     * 跳转ID
     */
    private Integer typeId;

    /**
     * 跳转链接
     */
    private String value;

    public String getDescription() {
        return description;
    }

    /**
     * Returns null rather than zero when the stock was never set, so a caller that unboxes the
     * result to int must check for null first.
     */
    public Integer getGoodStock() {
        return goodStock;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    /**
     * The id is a Long, so an unset id reads as null rather than 0.
     */
    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns the stored BigDecimal as set, with no rounding or rescaling, so a value such as
     * 19.90 keeps its scale of two.
     */
    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    /**
     * Nothing here compares the sale price with the market price, so a sale price above the market
     * price is kept exactly as given.
     */
    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public String getShowArea() {
        return showArea;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * typeId is an Integer while type and value are Strings. The three jump fields are stored
     * independently, and nothing here keeps them consistent with one another.
     */
    public Integer getTypeId() {
        return typeId;
    }

    public String getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodStock(Integer goodStock) {
        this.goodStock = goodStock;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public void setShowArea(String showArea) {
        this.showArea = showArea;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
