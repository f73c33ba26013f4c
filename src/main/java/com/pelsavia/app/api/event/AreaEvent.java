/*
 * Address, region, currency and language event codes; each constructor forwards the code and the
 * optional data to Event.
 */
package com.pelsavia.app.api.event;

public class AreaEvent extends  Event{
    public static final int COUNTRY_DATA = 56;
    public static final int STATE_DATA = 57;
    public static final int ADD_DATA_SUCCESS = 58;
    public static final int SELECT_ADDRESS = 59;
    public static final int DELETE_DATA_SUCCESS = 60;
    public static final int EDIT_SUCCESS = 61; //编辑新版地址消息
    /**
     * Codes for old-format data append 1 to the matching new code, e.g. EDIT_SUCCESS 61 becomes
     * 611 and ADD_DATA_SUCCESS 58 becomes 581.
     */
    public static final int EDIT_SUCCESS_OD = 611; //编辑老数据消息
    public static final int ADD_DATA_SUCCESS_OD = 581; //新增老数据消息
    public static final int SELECT_ADDRESS_OD = 591; //使用老数据的选择地址
    public static final int COUNT_CHANGE_AMOUNT = 62; //登录页面改变当前汇率货币
    public static final int SELECT_LANGUAGE = 63; //选择语言
    public static final int CURRENCY_DATA = 64;
    public static final int  COUNTRY_SETTING_DATA = 65;
    public static final int  GOOGLE_RECOMMEND_ADDRESS = 66; //谷歌推荐地址成功后，点击推荐地址成功消息回传
    public static final int  PAY_SUCCESS_RECOMMEND_ADDRESS = 67; //支付成功后返回推荐地址页的刷新事件
    /**
     * Values 68 to 70 also appear in AddCartEvent, so a receiver should check the event class as
     * well as the code.
     */
    public static final int CHANGE_DEFAULT_ADDRESS = 68; //更改添加地址的默认地址事件
    public static final int SELECT_CARRIER = 69; //选择物流方式事件
    public static final int ADDRESS_BACK = 70; //地址页返回事件
    public AreaEvent(int type, Object data) {
        super(type, data);
    }

    public AreaEvent(int type) {
        super(type);
    }
}
