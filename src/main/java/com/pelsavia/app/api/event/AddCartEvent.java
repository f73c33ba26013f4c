/*
 * Cart-related event codes 68 to 71; both constructors hand the code and the optional payload
 * unchanged to Event.
 */
package com.pelsavia.app.api.event;

public class AddCartEvent extends Event {

    public static final int ADD_CART_SUCCESSFUL = 68;

    public static final int GOODS_NUMBER = 69;

    public static final int CART_REFRESH = 70;//主要是为了刷新购物车界面

    public static final int TREND_UPDATE = 71;//动态页面刷新,刷新加入购物车按钮

    public AddCartEvent(int type) {
        super(type);
    }

    public AddCartEvent(int type, Object data) {
        super(type, data);
    }
}
