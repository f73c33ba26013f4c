package com.pelsavia.app.api.item;

/**
 * A row of the flash-deal, seven-day and new-stock lists.
 */
public class NewSpecialItem<T> extends MultiItem<T> {

    public NewSpecialItem(int itemType) {
        super(itemType);
    }
}
