/*
 * Home-page section entry. It is a MultiItem subtype whose int type picks one of twenty-eight home
 * and common-activity layouts, and it holds display data for that section. The fields tag,
 * slogon_img and title are public and also have accessors, while the rest are private. No method
 * combines fields, so each getter returns exactly what its setter last stored.
 */
package com.pelsavia.app.api.item;

public class HomeTypeItem<T> extends MultiItem<T> {
    public static final int HOME_BANNER = 1;
    public static final int HOME_THEME = 2;
    public static final int HOME_TITLE = 3;
    public static final int HOME_GRID = 4;
    public static final int HOME_HORIZONTAL = 5;
    public static final int HOME_BRAND = 6;
    public static final int HOME_LIMIT_SALE = 7;
    public static final int HOME_HOT_LIST = 8;
    public static final int HOME_NEW_HORIZONTAL = 9;
    public static final int HOME_NEW_LIMIT_SALE = 10;
    /**
     * This constant is declared before 11, but the values 1 to 28 are each used once, so the
     * listing order has no effect.
     */
    public static final int HOME_NEW_BANNER = 12;
    public static final int HOME_REMIND_SERVICE = 11;
    public static final int HOME_STORE = 13;
    public static final int HOME_FLASH_DEALS = 14;
    public static final int HOME_SEVEN_DAYS = 15;
    public static final int HOME_REFER_FRIENDS = 16;
    public static final int HOME_RECENTLY_VIEW = 17;
    public static final int HOME_NEW_STOCK = 18;
    public static final int HOME_KING_KONG = 19;
    public static final int COMMON_ACTIVITY_BANNER = 20;
    public static final int COMMON_COUNT_DOWN_TIMER = 21;
    public static final int COMMON_ACTIVITY_RECOMMEND = 22;
    public static final int COMMON_ACTIVITY_COUPON = 23;
    public static final int NEW_COMMON_ACTIVITY_ENTRY = 24;
    public static final int COMMON_NOTICE = 25;
    public static final int COMMON_ACTIVITY_FLASH_SALE = 26;
    public static final int COMMON_CALENDAR = 27;
    public static final int COMMON_SLIDE = 28;

    /**
     * These three public fields also have getter and setter pairs, so direct writes and setters
     * touch the same values.
     */
    public String tag;
    public String slogon_img;
    public String title;

    /**
     * componentPosition is a primitive int and reads 0 until set.
     */
    private int componentPosition;//组件位置
    /**
     * This String type field is separate from the int item type given to the constructor, and one
     * item holds both.
     */
    private String type;//类型
    private String value;
    /**
     * jumpType and isShowDay are plain ints, and isShowDay holds a number rather than a boolean.
     */
    private int jumpType;
    private String tagUrl;
    private String backGroudImg;
    private String subscribeImg;
    private int isShowDay;
    /**
     * endTime and lessTime are longs that default to 0. Nothing here derives one from the other,
     * so changing one leaves the other as it was.
     */
    private long endTime;
    private long lessTime;


    public HomeTypeItem(int itemType) {
        super(itemType);
    }


    public int getComponentPosition() {
        return componentPosition;
    }

    public void setComponentPosition(int componentPosition) {
        this.componentPosition = componentPosition;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public String getBackGroudImg() {
        return backGroudImg;
    }

    public void setBackGroudImg(String backGroudImg) {
        this.backGroudImg = backGroudImg;
    }

    public String getSubscribeImg() {
        return subscribeImg;
    }

    public void setSubscribeImg(String subscribeImg) {
        this.subscribeImg = subscribeImg;
    }

    public int getIsShowDay() {
        return isShowDay;
    }

    public void setIsShowDay(int isShowDay) {
        this.isShowDay = isShowDay;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLessTime() {
        return lessTime;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    /**
     * The accessor names keep the field's underscore, giving getSlogon_img and setSlogon_img.
     */
    public String getSlogon_img() {
        return slogon_img;
    }

    public void setSlogon_img(String slogon_img) {
        this.slogon_img = slogon_img;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
