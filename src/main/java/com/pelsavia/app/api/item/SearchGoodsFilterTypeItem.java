package com.pelsavia.app.api.item;

/**
 * A group of the search filter dialog: 3001 common, 3002 colour, 3003 price.
 */
public class SearchGoodsFilterTypeItem<T> extends MultiItem<T> {

    public SearchGoodsFilterTypeItem(int itemType) {
        super(itemType);
    }
}
