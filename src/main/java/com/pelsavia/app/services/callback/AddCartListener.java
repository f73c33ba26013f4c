package com.pelsavia.app.services.callback;

/**
 * Quick add-to-cart button of a list row.
 */
public interface AddCartListener {
    void onAddCart(String goodsId, int position);
}
