package com.pelsavia.app.api.item;

public class HomeOffersItem<T> extends MultiItem<T> {
    public HomeOffersItem(int itemType) {
        super(itemType);
    }
}
