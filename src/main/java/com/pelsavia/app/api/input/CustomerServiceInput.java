/*
 * Carries the goods id, merchant id, show-detail id and resource name for a customer service
 * request on top of BaseInput, with plain accessors only.
 */
package com.pelsavia.app.api.input;

public class CustomerServiceInput extends BaseInput {

    private String goodsId;
    /**
     * An int, while goodsId and showDetailId are strings, so unset it reads as 0 and they read as
     * null.
     */
    private int merchantId;
    private String showDetailId;
    private String resourceName;

    public String getGoodsId() {
        return goodsId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getShowDetailId() {
        return showDetailId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }
}
