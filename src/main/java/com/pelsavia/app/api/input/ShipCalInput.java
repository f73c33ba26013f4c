/*
 * Describes one entry of a shipping calculation: an id, a goods id string and a quantity.
 */
package com.pelsavia.app.api.input;

public class ShipCalInput extends BaseInput {
    private long id;
    private String goodsId;
    /**
     * Primitive int, so an omitted quantity is 0.
     */
    private int num;

    public String getGoodsId() {
        return goodsId;
    }

    public long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
