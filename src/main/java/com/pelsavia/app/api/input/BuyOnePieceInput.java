/*
 * Holds one list of cart goods, typed with the output class GoodsOrderInfoOutput. Its getter and
 * setter share the list reference given rather than copying it.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;

import java.util.List;

public  class  BuyOnePieceInput extends BaseInput {

    private List<GoodsOrderInfoOutput> cartGoods;

    public List<GoodsOrderInfoOutput> getCartGoods() {
        return this.cartGoods;
    }

    public void setCartGoods(List<GoodsOrderInfoOutput> cartGoods) {
        this.cartGoods = cartGoods;
    }
}
