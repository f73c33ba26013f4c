package com.pelsavia.app.api.item;

/**
 * A row of the new-in list.
 */
public class NewInTypeItem<T> extends MultiItem<T> {

    public NewInTypeItem(int itemType) {
        super(itemType);
    }
}
