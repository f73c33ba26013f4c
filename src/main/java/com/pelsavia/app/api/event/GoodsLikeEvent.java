/*
 * Event with two like codes, 90 for details and 91 for cards, created with or without a data
 * object.
 */
package com.pelsavia.app.api.event;

public class GoodsLikeEvent extends Event {
    public static final int GOODS_LIKE_DETAILS = 90;
    public static final int GOODS_LIKE_CARDS = 91;


    public GoodsLikeEvent(int type) {
        super(type);
    }

    public GoodsLikeEvent(int type, Object data) {
        super(type, data);
    }
}
