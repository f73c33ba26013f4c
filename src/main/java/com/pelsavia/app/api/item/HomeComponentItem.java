/*
 * MultiItem subtype for home-page components. It declares only int type codes and adds no fields.
 */
package com.pelsavia.app.api.item;

public class HomeComponentItem<T> extends MultiItem<T> {
    public static final int HOME_BANNER = 1;
    public static final int HOME_TXT = 2;
    public static final int HOME_GOODS_LABEL = 3;
    public static final int HOME_ACTIVITY = 4;
    public static final int HOME_TOUCH_POINT = 5;
    public static final int HOME_KING_KONG = 6;
    /**
     * Newer variants sit outside the 1 to 16 run, with 601 beside KING_KONG (6) and 1501 beside
     * HORIZONTAL_TAB (15), so they differ from every base code.
     */
    public static final int HOME_KING_KONG_NEW = 601;
    public static final int HOME_BENEFIT = 7;
    public static final int HOME_HISTORY = 8;
    public static final int HOME_TOFU = 9;
    public static final int HOME_SLIDE = 10;
    public static final int HOME_HIGH_DOUBLE = 11;
    public static final int HOME_DOUBLE_SWITCHER = 12;
    public static final int HOME_NEW_ACTIVITY = 13;
    public static final int HOME_COUPON = 14;
    public static final int HOME_HORIZONTAL_TAB = 15;
    public static final int HOME_TREND_COMBOS = 16;
    public static final int HOME_HORIZONTAL_TAB_NEW = 1501;
    /**
     * 22 also lies outside the 1 to 16 run and is declared after 1501, but all nineteen values are
     * still distinct.
     */
    public static final int HOME_COUPON_NEW = 22;

    public HomeComponentItem(int itemType) {
        super(itemType);
    }
}
