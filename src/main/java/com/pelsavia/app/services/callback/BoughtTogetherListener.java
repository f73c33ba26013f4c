package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.GoodsListOutput;

/**
 * Rows of the bought-together list: open a sku, or tick a goods in or out.
 */
public interface BoughtTogetherListener {
    void onClickSku(GoodsListOutput goods);
    void onSelect(String goodsId, boolean isSelect);
}
