/*
 * Holds a numeric shop id and a string show detail id. Unlike OrderCommentTipsInput, shopId here
 * is a boxed Long, so it is null until set.
 */
package com.pelsavia.app.api.input;

public class OverseaReasonInput extends BaseInput {
    private Long shopId;
    private String showDetailId;

    public Long getShopId() {
        return shopId;
    }

    public String getShowDetailId() {
        return showDetailId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }
}
