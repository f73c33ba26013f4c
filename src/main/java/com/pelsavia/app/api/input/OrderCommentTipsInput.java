/*
 * Carries a shop id and a show detail id as plain strings, set and read through bean accessors, on
 * top of what BaseInput holds.
 */
package com.pelsavia.app.api.input;

public class OrderCommentTipsInput extends BaseInput {

    private String shopId;
    private String showDetailId;

    public String getShopId() {
        return shopId;
    }

    public String getShowDetailId() {
        return showDetailId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }
}
