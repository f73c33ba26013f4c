/*
 * Describes one item card: id, title, image, jump address, price, comment score, sale count, extra
 * text and a selection flag, each stored and returned as given.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class SingleCardItemsOutput  extends BaseOutput{

    private String extraInfo;
    /**
     * A float, so scores carry float precision; it reads 0.0 until set.
     */
    private float itemCommentScore;
    private String itemDetailJumpUrl;
    /**
     * The id is kept as a string, not a number, so no numeric parsing or range check happens here.
     */
    private String itemId;
    /**
     * Stored as the given BigDecimal without rounding; null until set.
     */
    private BigDecimal itemPrice;
    private String itemTitle;
    private String mainImageUrl;

    /**
     * Defaults to 0 until set, and no check keeps it non-negative.
     */
    private int saleCount;
    /**
     * Accessed through isSelect and setSelect, so bean tools name this property select.
     */
    private boolean isSelect;


    public String getExtraInfo() {
        return this.extraInfo;
    }

    public float getItemCommentScore() {
        return this.itemCommentScore;
    }

    public String getItemDetailJumpUrl() {
        return this.itemDetailJumpUrl;
    }

    public String getItemId() {
        return this.itemId;
    }

    public BigDecimal getItemPrice() {
        return this.itemPrice;
    }

    public String getItemTitle() {
        return this.itemTitle;
    }

    public String getMainImageUrl() {
        return this.mainImageUrl;
    }

    public int getSaleCount() {
        return this.saleCount;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setItemCommentScore(float itemCommentScore) {
        this.itemCommentScore = itemCommentScore;
    }

    public void setItemDetailJumpUrl(String itemDetailJumpUrl) {
        this.itemDetailJumpUrl = itemDetailJumpUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
