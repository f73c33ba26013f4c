/*
 * MultiItem subtype for an invite list, with a goods title code (1) and a goods entry code (2).
 */
package com.pelsavia.app.api.item;

public class InviteItem<T> extends MultiItem<T> {
    public static final int INVITE_GOODS_TITLE = 1;
    public static final int INVITE_GOODS = 2;

    public InviteItem(int itemType) {
        super(itemType);
    }
}
