/*
 * MultiItem subtype for a coupon list, with a title code (1) and an entry code (2).
 */
package com.pelsavia.app.api.item;

public class CouponItem<T> extends MultiItem<T> {
    public static final int COUPON_TITLE = 1;
    public static final int COUPON_ITEM = 2;

    public CouponItem(int itemType) {
        super(itemType);
    }
}
