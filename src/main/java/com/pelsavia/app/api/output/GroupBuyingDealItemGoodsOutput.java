/*
 * Extends the group-buying deal view with a list of product entries, keeping the inherited banner
 * items and position title.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class GroupBuyingDealItemGoodsOutput extends GroupBuyingDealOutput {

    private List<GoodsListOutput> goods;

    public List<GoodsListOutput> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsListOutput> goods) {
        this.goods = goods;
    }
}
