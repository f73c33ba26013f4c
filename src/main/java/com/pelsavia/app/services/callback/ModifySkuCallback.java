package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;

/**
 * The sku of a cart line is to be changed.
 */
public interface ModifySkuCallback {
    void onModifySku(GoodsOrderInfoOutput goodsOrderInfoOutput);
}
