/*
 * Order-lifecycle event codes grouped by range: 2288 to 2295 for actions on a single order, then
 * 2300, 2400, 2500 and 2600 for broader updates; data is optional.
 */
package com.pelsavia.app.api.event;

public class StringEvent extends Event {

    public static final int ORDER_DELETE_TYPE = 2288;  //删除订单
    public static final int ORDER_CANCEL_TYPE = 2289; //取消订单
    public static final int ORDER_CONFIRM_RECEIPT = 2290; //确认收货
    /**
     * The order-detail variants of cancel and delete get their own codes instead of reusing 2289
     * and 2288.
     */
    public static final int ORDER_DETAILED_CANCEL_TYPE = 2291; //取消订单--订单详情
    public static final int ORDER_DETAILED_DELETE_TYPE = 2292; //删除订单--订单详情
    public static final int ORDER_PAY_SUCCESS_TYPE = 2293; //订单支付成功
    public static final int ORDER_PAY_PENDING_TYPE = 2294; //订单支付待支付
    public static final int ORDER_COMMENT_TYPE = 2295; //订单评价

    public static final int ORDER_AFTER_SALE_SUCCESS = 2300; //订单申请售后成功

    public static final int NO_PAY_ORDER_NUM = 2400; //未支付订单的数量

    public static final int ORDER_UPDATE = 2500; //刷新订单
    public static final int ORDER_PAY_CANCEL_STATUS = 2600; //订单：取消支付

    public StringEvent(int type) {
        super(type);
    }

    public StringEvent(int type, Object data) {
        super(type, data);
    }
}
