/*
 * Extends PageInput with a nullable goodsId and an int type that reads 0 when unset.
 */
package com.pelsavia.app.api.input;

public class CommentInput extends PageInput {

    private Long goodsId;
    private int type;

    public Long getGoodsId() {
        return this.goodsId;
    }

    public int getType() {
        return this.type;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
