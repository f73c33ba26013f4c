/*
 * Bundles the settings for a SKU selector in an object that extends BaseInput rather than
 * BaseOutput. It covers the page it came from, a position index, a product type, a goods id, extra
 * info and a confirm action. Each value has a plain getter and setter, and only two fields start
 * with an explicit value.
 */
package com.pelsavia.app.api.output;

import com.pelsavia.app.api.input.BaseInput;

public class SkuSelectorInfo extends BaseInput {
    private String prePage;
    /**
     * Starts at 0, so an instance whose index is never set reports 0.
     */
    private int index = 0;
    private int productType;
    private String goodsId;
    private String extraInfo;
    /**
     * Starts at 1 rather than the int default of 0, so getConfirmAction returns 1 until
     * setConfirmAction replaces it, while productType left unset reads as 0.
     */
    private int confirmAction = 1;

    public int getConfirmAction() {
        return confirmAction;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getIndex() {
        return index;
    }

    public String getPrePage() {
        return prePage;
    }

    public int getProductType() {
        return productType;
    }

    public void setConfirmAction(int confirmAction) {
        this.confirmAction = confirmAction;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
