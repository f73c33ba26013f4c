/*
 * Holds extra parameters for a message, a customer resource string, a goods id and a displayed
 * detail id, each with a getter and a setter that pass the value through.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IMExtParamOutput extends BaseOutput {
    private String customerResource;
    /**
     * A primitive long, so it reads 0 until set.
     */
    private long goodsId;
    private String showDetailId;

    public String getCustomerResource() {
        return this.customerResource;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public String getShowDetailId() {
        return this.showDetailId;
    }

    public void setCustomerResource(String customerResource) {
        this.customerResource = customerResource;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }
}
