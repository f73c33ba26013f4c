package com.pelsavia.app.api.item;

public class HomeCategoryItem<T> extends MultiItem<T> {
    public HomeCategoryItem(int itemType) {
        super(itemType);
    }
}
