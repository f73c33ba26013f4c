/*
 * Describes one external platform's price for a product: the platform name and image, the product
 * link, the price as a number and as text, a price difference, a weight, an on flag, and create
 * and update times.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

/**
 * @description: 比价外部信息实体类
 */
public class PlatformPriceOutput extends BaseOutput {
    private Long id;

    /**
     * 商品ID
     */
    private Long goodsId;

    /**
     * 平台名称
     */
    private String platform;

    /**
     * 平台图片
     */
    private String platImg;

    /**
     * 商品链接
     */
    private String goodsUrl;

    /**
     * 商品价格
     */
    private BigDecimal money;

    /**
     * 商品价格文本
     */
    private String moneyText;

    /**
     * 商品价格差
     */
    private BigDecimal priceDiff;

    /**
     * 权重
     */
    private Integer weigh;

    /**
     * 是否开启
     */
    private Integer isOn;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 修改时间
     */
    private String updateTime;

    /**
     * Both times are Strings held without parsing, so their format is whatever the setter
     * received.
     */
    public String getCreateTime() {
        return createTime;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public Long getId() {
        return id;
    }

    /**
     * weigh and isOn are boxed Integers that read null until set; no ordering by weigh or
     * filtering by isOn happens here.
     */
    public Integer getIsOn() {
        return isOn;
    }

    public BigDecimal getMoney() {
        return money;
    }

    /**
     * moneyText is stored apart from money and not formatted from it here, so updating one leaves
     * the other unchanged.
     */
    public String getMoneyText() {
        return moneyText;
    }

    public String getPlatImg() {
        return platImg;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Returned as stored. Nothing here computes it from money or any other price, so it is null
     * unless setPriceDiff was called.
     */
    public BigDecimal getPriceDiff() {
        return priceDiff;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getWeigh() {
        return weigh;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsOn(Integer isOn) {
        this.isOn = isOn;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText;
    }

    public void setPlatImg(String platImg) {
        this.platImg = platImg;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPriceDiff(BigDecimal priceDiff) {
        this.priceDiff = priceDiff;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeigh(Integer weigh) {
        this.weigh = weigh;
    }
}
