/*
 * Serializable pairing of a comment string with a nested GoodsOrderInfoOutput, both null until
 * their setters are called.
 */
package com.pelsavia.app.api.output;

public class BuyOnePieceOutput extends BaseOutput {
    private String comment;
    private GoodsOrderInfoOutput goodsVo;

    public String getComment() {
        return comment;
    }

    public GoodsOrderInfoOutput getGoodsVo() {
        return goodsVo;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGoodsVo(GoodsOrderInfoOutput goodsVo) {
        this.goodsVo = goodsVo;
    }
}
