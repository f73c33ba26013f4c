/*
 * Carries one titled discount entry for a response: a title, a discount string, an expand flag and
 * a list of per-goods discount details. Values are only stored and returned by its accessors, with
 * no checks or derivation.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class DiscountDetailOutput extends BaseOutput{

    /**
     * Defaults to false. Because the getter is isExpand() and the setter is setExpand(), JavaBeans
     * naming exposes this as the property "expand".
     */
    private boolean isExpand;

    private String title;
    private String discount;
    private List<GoodsDiscountDetailOutput> goodsDiscountDetails;

    public String getDiscount() {
        return discount;
    }

    public List<GoodsDiscountDetailOutput> getGoodsDiscountDetails() {
        return goodsDiscountDetails;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGoodsDiscountDetails(List<GoodsDiscountDetailOutput> goodsDiscountDetails) {
        this.goodsDiscountDetails = goodsDiscountDetails;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
