package com.pelsavia.app.api.item;

public class HomeGridItem<T> extends MultiItem<T> {
    public HomeGridItem(int itemType) {
        super(itemType);
    }
}
