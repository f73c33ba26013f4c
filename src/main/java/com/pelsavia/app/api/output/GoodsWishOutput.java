/*
 * A wish-list entry carrying product display data and routing data (type, value, invokeChain).
 * Every field except select is read-only, so select is the only state that can change on it.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

/**
 * One entry of the wish list. select is set on the client.
 */
public class GoodsWishOutput extends BaseOutput {

    /**
     * Boxed Long id of the wish entry itself, kept apart from the string goodsId of the product.
     */
    private Long id;
    private String goodsId;
    private String goodsName;
    private String imageUrl;
    /**
     * BigDecimal keeps money exact; comparePrice is held beside price as a second amount.
     */
    private BigDecimal price;
    private BigDecimal comparePrice;
    /**
     * Primitive int, so a missing status reads 0.
     */
    private int status;
    private String type;
    private String value;
    private String invokeChain;
    private boolean select;

    public Long getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getComparePrice() {
        return comparePrice;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getInvokeChain() {
        return invokeChain;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
