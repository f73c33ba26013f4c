package com.pelsavia.app.api.item;

public class NewSpecialItem<T> extends MultiItem<T> {
    public NewSpecialItem(int itemType) {
        super(itemType);
    }
}
