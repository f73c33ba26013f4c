/*
 * Event codes in the 5520 to 5523 range for copy, compare selection, compare removal and tab
 * change; the data object is optional.
 */
package com.pelsavia.app.api.event;

public class AskShopEvent  extends Event {
    public static final int COMPARE_SELECT = 5521;
    public static final int COMPARE_REMOVE = 5522;
    public static final int COPY_EVENT = 5520;

    public static final int TAB_CHANGE = 5523;

    public AskShopEvent(int type) {
        super(type);
    }

    public AskShopEvent(int type, Object data) {
        super(type, data);
    }
}
