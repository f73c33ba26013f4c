/*
 * MultiItem subtype for a store goods list, typed as a goods entry (1) or a more entry (2).
 */
package com.pelsavia.app.api.item;

public class StoreGoodsItem<T> extends MultiItem<T> {
    public static final int STORE_GOODS = 1;
    public static final int STORE_MORE = 2;

    public StoreGoodsItem(int itemType) {
        super(itemType);
    }
}
