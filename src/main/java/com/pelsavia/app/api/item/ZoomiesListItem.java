/*
 * MultiItem subtype for the Zoomies list, whose int type marks an entry as a room (1) or a
 * notification (2).
 */
package com.pelsavia.app.api.item;

/**
 * Description Zoomies 列表类型
 */
public class ZoomiesListItem<T> extends MultiItem<T> {
    public static final int ZOOMIES_TYPE_ROOM = 1;//房间
    public static final int ZOOMIES_TYPE_NOTIFICATION = 2;//通知


    public ZoomiesListItem(int itemType) {
        super(itemType);
    }


}
