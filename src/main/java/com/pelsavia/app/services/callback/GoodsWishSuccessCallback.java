package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.GoodsWishOutput;

import java.util.List;

/**
 * The wish-list entries after CollectManager added or removed goods.
 */
public interface GoodsWishSuccessCallback {
    void callback(List<GoodsWishOutput> goodsWishOutputs);
}
