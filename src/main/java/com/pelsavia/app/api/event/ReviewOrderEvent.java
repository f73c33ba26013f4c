/*
 * Order-review event codes 900 to 902, created either with a payload or from the type alone.
 */
package com.pelsavia.app.api.event;

public class ReviewOrderEvent extends Event{

    public ReviewOrderEvent(int type, Object data) {
        super(type, data);
    }
    //返回刷新
    public static final int REVIEW_ORDER_REFRESH = 900;
    //支付成功
    public static final int THE_ORDER_SUCCESS = 901;

    public static final int UPDATE_COUPON_CODE = 902;
    public ReviewOrderEvent(int type) {
        super(type);
    }

}
