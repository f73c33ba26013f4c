/*
 * MultiItem subtype for an often-bought list, with a coupon code (1) and a goods code (2).
 */
package com.pelsavia.app.api.item;

public class OftenBoughtItem<T> extends MultiItem<T> {
    public static final int OFTEN_BOUGHT_COUPON = 1;
    public static final int OFTEN_BOUGHT_GOODS = 2;

    public OftenBoughtItem(int itemType) {
        super(itemType);
    }
}
