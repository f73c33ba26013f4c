package com.pelsavia.app.api.item;

public class NewInTypeItem<T> extends MultiItem<T> {
    public NewInTypeItem(int itemType) {
        super(itemType);
    }
}
