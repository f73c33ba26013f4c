/*
 * Represents one group-buy order as returned to a client: order ids, status, unit and market
 * price, quantity, amount, creation time, product name, id and image, and a nested view of the
 * group-buy offer. Every field is a reference type, so any of them can be null when not set. The
 * class computes nothing, and amount is stored independently of price and num, so the caller keeps
 * them consistent.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class GroupOutput extends BaseOutput {

    /**
     * 拼团订单id
     */
    private String orderId;

    /**
     * A second order id string kept apart from orderId; each is set on its own.
     */
    private String showOrderId;

    /**
     * 拼团订单状态
     */
    private Byte status;

    /**
     * 拼团价格
     */
    private BigDecimal price;

    /**
     * 市场价格
     */
    private BigDecimal marketPrice;

    /**
     * A boxed Integer; nothing here multiplies it by price to fill amount.
     */
    private Integer num;

    private BigDecimal amount;

    /**
     * A boxed Long, so an absent creation time is null rather than 0.
     */
    private Long createTime;

    /**
     * sku名称
     */
    private String goodsName;

    /**
     * 商品id
     */
    private Long goodsId;

    /**
     * sku图片
     */
    private String imgUrl;

    /**
     * A nested offer view, left null unless set.
     */
    private GroupGoodsOutput grouponInfo;

    public BigDecimal getAmount() {
        return amount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public GroupGoodsOutput getGrouponInfo() {
        return grouponInfo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public Integer getNum() {
        return num;
    }

    public String getOrderId() {
        return orderId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGrouponInfo(GroupGoodsOutput grouponInfo) {
        this.grouponInfo = grouponInfo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
