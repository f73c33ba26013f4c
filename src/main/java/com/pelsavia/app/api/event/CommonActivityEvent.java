/*
 * Payload-free event with one refresh code; its only constructor accepts just the type.
 */
package com.pelsavia.app.api.event;

public class CommonActivityEvent extends Event{
    public static final int COMMON_ACTIVITY_PAGE_REFRESH = 555;   //支付成功（稍后支付）后，返回首页刷新页面

    public CommonActivityEvent(int type) {
        super(type);
    }
}
