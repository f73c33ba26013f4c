package com.pelsavia.app.api.item;

public class SearchGoodsFilterTypeItem<T> extends MultiItem<T> {
    public SearchGoodsFilterTypeItem(int itemType) {
        super(itemType);
    }
}
