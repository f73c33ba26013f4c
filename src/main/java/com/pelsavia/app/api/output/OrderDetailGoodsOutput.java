/*
 * Carries one goods line of an order: identifiers for order, line, goods, SKU and depot, quantity,
 * descriptive text, several prices and a discount, plus a wish flag. Every field is set and read
 * through plain accessors with no derived values or checks, so any relation between price, num and
 * amount holds only if the producer sets it that way.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class OrderDetailGoodsOutput extends BaseOutput {

    /**
     * 订单id
     */
    private String orderId;

    /**
     * Numeric line id, kept apart from the String detailId; the two are independent fields and
     * neither is derived from the other.
     */
    private Long id;

    /**
     * 明细id
     */
    private String detailId;

    /**
     * 商品id
     */
    private Long goodsId;

    /**
     * Boxed like num, so both stay null until set; unboxing either into an int before it is set
     * throws NullPointerException.
     */
    private Integer grouponNum;

    /**
     * SKUID
     */
    private Long skuId;

    /**
     * 数量
     */
    private Integer num;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 商品类型
     */
    private String goodsType;

    /**
     * 商品描述
     */
    private String goodsDesc;

    /**
     * 商品图片
     */
    private String imgUrl;

    private Long depotId;

    /**
     * 价格
     */
    private BigDecimal price;

    /**
     * Stored as given, not computed here from price and num; setting price 10 and num 3 leaves
     * amount null until setAmount is called.
     */
    private BigDecimal amount;

    private BigDecimal costPrice;

    /**
     * 市场价
     */
    private BigDecimal marketPrice;

    /**
     * The accessors getPromotinId and setPromotinId follow this spelling, so bean-based mapping
     * sees the property under this exact name.
     */
    private Long promotinId;

    private String piece;

    private BigDecimal discountAmount;

    /**
     * Primitive, so it reads false until set, unlike the boxed fields around it, which read null.
     */
    private boolean wishGoods;

    private String skuName;

    /**
     * Getters return the stored references directly; BigDecimal values are immutable, so sharing
     * them cannot change this object.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public Long getDepotId() {
        return depotId;
    }

    public String getDetailId() {
        return detailId;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public Integer getGrouponNum() {
        return grouponNum;
    }

    public Long getId() {
        return id;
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

    public String getPiece() {
        return piece;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Long getPromotinId() {
        return promotinId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public boolean isWishGoods() {
        return wishGoods;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public void setDepotId(Long depotId) {
        this.depotId = depotId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGrouponNum(Integer grouponNum) {
        this.grouponNum = grouponNum;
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

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPiece(String piece) {
        this.piece = piece;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setPromotinId(Long promotinId) {
        this.promotinId = promotinId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * Setters overwrite without checks; passing null to a boxed field clears it.
     */
    public void setWishGoods(boolean wishGoods) {
        this.wishGoods = wishGoods;
    }
}
