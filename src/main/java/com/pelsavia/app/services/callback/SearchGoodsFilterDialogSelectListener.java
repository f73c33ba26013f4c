package com.pelsavia.app.services.callback;

/**
 * A filter row or a price range of the search filter dialog was picked.
 */
public interface SearchGoodsFilterDialogSelectListener {
    void onSelect(int position);
    void onSelectPrice(int minPrice, int maxPrice);
}
