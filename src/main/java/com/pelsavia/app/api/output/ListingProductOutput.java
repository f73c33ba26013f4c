/*
 * Pairs a product detail model with the first page of a goods list, as a GoodsDetailsOutput and a
 * List of GoodsListOutput. Both start null and are set independently, so either can be present
 * without the other.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ListingProductOutput extends BaseOutput {
    /**
     * 详情数据模型
     */
    private GoodsDetailsOutput goodsDetailsOutput;

    /**
     * 首页商品列表数据模型
     */
    private List<GoodsListOutput> firstPageList;

    public List<GoodsListOutput> getFirstPageList() {
        return firstPageList;
    }

    public GoodsDetailsOutput getGoodsDetailsOutput() {
        return goodsDetailsOutput;
    }

    public void setFirstPageList(List<GoodsListOutput> firstPageList) {
        this.firstPageList = firstPageList;
    }

    public void setGoodsDetailsOutput(GoodsDetailsOutput goodsDetailsOutput) {
        this.goodsDetailsOutput = goodsDetailsOutput;
    }
}
