/*
 * MultiItem subtype for a mine-page list, typed as a goods title (1) or a goods entry (2).
 */
package com.pelsavia.app.api.item;

public class MineItem<T> extends MultiItem<T> {
    public static final int MINE_GOODS_TITLE = 1;
    public static final int MINE_GOODS = 2;


    public MineItem(int itemType) {
        super(itemType);
    }
}
