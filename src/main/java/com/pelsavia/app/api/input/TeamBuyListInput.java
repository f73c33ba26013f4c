/*
 * Holds a goods id and paging; all three are primitives, so any left unset read 0, never null.
 */
package com.pelsavia.app.api.input;

public class TeamBuyListInput extends BaseInput {

    private long goodsId;
    private int pageNow;
    private int pageSize;

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
