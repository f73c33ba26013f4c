package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.GoodsItemDataOutput;

/**
 * The sku picked for a goods.
 */
public interface SkuSelectConfirmCallback {
    void onSelectFinish(String goodsId, GoodsItemDataOutput skuInfo);
}
