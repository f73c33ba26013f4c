/*
 * Event codes 6520 to 6524 for sending order, viewed, favorite and cart data and for the app
 * entering the foreground; the payload is optional.
 */
package com.pelsavia.app.api.event;

public class ZoomiesEvent extends Event {
    public static final int SEND_ORDER = 6520;  //发送订单数据事件
    public static final int APP_IN_FOREGROUND = 6524;  //app进入前台
    public static final int SEND_VIEWED = 6521; //发送浏览数据事件
    public static final int SEND_FAVORITE = 6522; //发送收藏数据事件
    public static final int SEND_CART = 6523; //发送购物车数据事件

    public ZoomiesEvent(int type) {
        super(type);
    }

    public ZoomiesEvent(int type, Object data) {
        super(type, data);
    }
}
