/*
 * Keeps one process-wide cart list. setCartGoodsList replaces its contents as a whole, and
 * getCartGoodsList returns the live list itself.
 */
package com.pelsavia.app.services.manager;

import com.google.android.gms.common.util.CollectionUtils;
import com.pelsavia.app.api.output.CartGoodsOutput;

import java.util.ArrayList;
import java.util.List;

public class CartGoodsInfoManager {
    private List<CartGoodsOutput> cartGoodsOutputList;

    private CartGoodsInfoManager() {
        cartGoodsOutputList = new ArrayList<>();
    }

    public static class CartGoodsHolder {
        private final static CartGoodsInfoManager instance = new CartGoodsInfoManager();

        private CartGoodsHolder() {
        }
    }

    public static CartGoodsInfoManager getInstance() {
        return CartGoodsInfoManager.CartGoodsHolder.instance;
    }

    public List<CartGoodsOutput> getCartGoodsList() {
        return cartGoodsOutputList;
    }

    public void setCartGoodsList(List<CartGoodsOutput> goodsOutputs) {
        // Clearing first means null or empty input leaves the cart empty. Passing in the list
        // returned by getCartGoodsList would empty it before the copy, so callers must pass a
        // separate list.
        cartGoodsOutputList.clear();
        if(CollectionUtils.isEmpty(goodsOutputs)){
            return;
        }
        cartGoodsOutputList.addAll(goodsOutputs);
    }
}
