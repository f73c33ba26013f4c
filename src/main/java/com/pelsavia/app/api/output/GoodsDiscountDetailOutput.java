/*
 * Carries a discount explanation, a list of discounted goods and an integer type, each read and
 * written through plain accessors that store values unchanged.
 */
package com.pelsavia.app.api.output;

import java.util.List;

/**
 * 商品折扣明细输出参数
 */
public class GoodsDiscountDetailOutput extends BaseOutput {

    private String discountExplain;
    private List<DiscountGoodsOutput> discountGoodsList;
    /**
     * An int, so an instance whose type was never set reports 0; setType accepts any value without
     * checking.
     */
    private int type;

    public String getDiscountExplain() {
        return this.discountExplain;
    }

    public List<DiscountGoodsOutput> getDiscountGoodsList() {
        return this.discountGoodsList;
    }

    public int getType() {
        return this.type;
    }

    public void setDiscountExplain(String discountExplain) {
        this.discountExplain = discountExplain;
    }

    public void setDiscountGoodsList(List<DiscountGoodsOutput> discountGoodsList) {
        this.discountGoodsList = discountGoodsList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
