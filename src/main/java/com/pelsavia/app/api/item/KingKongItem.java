/*
 * MultiItem subtype for one KingKong page. Its int type is PAGE_ONE or PAGE_TWO, and it stores a
 * list of component outputs and a style number.
 */
package com.pelsavia.app.api.item;

import com.pelsavia.app.api.output.ComponentItemOutput;

import java.util.List;

public class KingKongItem<T> extends MultiItem<T> {
    public static final int PAGE_ONE = 1;
    public static final int PAGE_TWO = 2;

    /**
     * The list is kept by reference and is null until setItemList is called.
     */
    private List<ComponentItemOutput> itemList;
    /**
     * styleType is a primitive int, so it reads 0 until set.
     */
    private int styleType;

    public KingKongItem(int itemType) {
        super(itemType);
    }

    public List<ComponentItemOutput> getItemList() {
        return itemList;
    }

    public void setItemList(List<ComponentItemOutput> itemList) {
        this.itemList = itemList;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }
}
