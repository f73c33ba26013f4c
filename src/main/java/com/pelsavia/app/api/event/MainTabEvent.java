/*
 * Codes for main-screen events such as tab changes, coupons, scrolling, unread counts, currency
 * switches and short-video taps; each constructor forwards the type and optional data to Event.
 */
package com.pelsavia.app.api.event;

public class MainTabEvent extends Event {
    //刷新底部tab
    public static final int MAIN_TAB_SELECT = 966;
    public static final int MAIN_COUPON_DEAL = 967;
    public static final int MAIN_COUPON_REQUEST = 968;
    public static final int MAIN_MINE_GET_COUPON = 970;
    public static final int MAIN_ROUTE_DATA = 986;
    public static final int MAIN_HOME_DATA = 987;
    /**
     * 988 and 989 repeat the LOGIN_EMAIL and LOGIN_PHONE values of LoginEvent, so a code is only
     * unambiguous together with the event class.
     */
    public static final int MAIN_SCROLL_DATA = 988;
    public static final int MAIN_PAGE_TAB_CHANGE = 989;
    public static final int MAIN_UNREAD_COUNT = 990;
    public static final int MAIN_REWARD_ANIMATION = 991;
    public static final int MAIN_APP_IN_FOREGROUND = 992;
    public static final int MAIN_SATISFY_SUBMIT = 993;
    public static final int MAIN_LONG_CLICK_VIEW = 994;
    public static final int CURRENCY_SETTING = 1586; //货币切换页面选择货币后的刷新全站监听器
    public static final int DOUBLE_TAP = 2220;// 短视频双击
    public static final int SINGLE_TAP = 1110;// 短视频点击
    public static final int LOAD_CONFIG_SUCCESS = 3330;// 短视频加载接口返回数据成功

    public MainTabEvent(int type) {
        super(type);
    }

    public MainTabEvent(int type, Object data) {
        super(type, data);
    }
}
