package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;

/**
 * Told when the sku dialog has added the chosen sku to the cart.
 */
public interface AddCartConfirmCallback {
    void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int count);
}
