/*
 * Bundles the fields of an index page or of one activity block on it: image urls, date text, a
 * slogan, a title, two long time values, jump and route data, a tag entry and three lists. The
 * activitys list holds further IndexOutput objects, so the same type nests to describe
 * sub-activities, and nothing limits the depth. Every member is a plain field behind a getter and
 * setter, with no checks or derived values. Unset numbers read as 0 and unset references as null.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class IndexOutput extends BaseOutput {
    private String backGroudImg;
    private String bannerImg;

    private String subscribeImg;
    private String searchBackgroundImg;
    private String day;
    private String month;
    /**
     * Kept as an int flag, not a boolean, so any number can be stored. An unset instance reads 0.
     */
    private int isShowDay;
    private String slogon;
    /**
     * The name keeps its underscore, so the bean accessors are getSlogon_img and setSlogon_img and
     * the property name is slogon_img, separate from slogon.
     */
    private String slogon_img;
    private String title;
    /**
     * endTime and lessTime are independent longs. Neither is computed from the other here, and
     * both read 0 until set.
     */
    private long endTime;
    private long lessTime;
    /**
     * jumpType sits beside routeUrl, dataType, value and type. All of them are stored without
     * validation and without any cross-check between them.
     */
    private int jumpType;
    private String routeUrl;
    private String dataType;
    private String value;
    private String type;
    /**
     * 高仿tag信息
     */
    private String tag;
    /**
     * 标签入口跳转地址
     */
    private String tagUrl;
    private List<ActivityCouponOutput> activityCouponDetails;
    private List<FeedDataOutput> feedDatas;
    /**
     * Self-typed list: each element is another IndexOutput and can carry its own activitys, so any
     * code that walks it recursively needs its own stop rule.
     */
    private List<IndexOutput> activitys;

    public List<ActivityCouponOutput> getActivityCouponDetails() {
        return activityCouponDetails;
    }

    public List<IndexOutput> getActivitys() {
        return activitys;
    }

    public String getBackGroudImg() {
        return backGroudImg;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDay() {
        return day;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<FeedDataOutput> getFeedDatas() {
        return feedDatas;
    }

    public int getIsShowDay() {
        return isShowDay;
    }

    public int getJumpType() {
        return jumpType;
    }

    public long getLessTime() {
        return lessTime;
    }

    public String getMonth() {
        return month;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getSearchBackgroundImg() {
        return searchBackgroundImg;
    }

    public String getSlogon() {
        return slogon;
    }

    public String getSlogon_img() {
        return slogon_img;
    }

    public String getSubscribeImg() {
        return subscribeImg;
    }

    public String getTag() {
        return tag;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setActivityCouponDetails(List<ActivityCouponOutput> activityCouponDetails) {
        this.activityCouponDetails = activityCouponDetails;
    }

    /**
     * Stores the list reference directly, so later changes to the caller's list are seen through
     * getActivitys.
     */
    public void setActivitys(List<IndexOutput> activitys) {
        this.activitys = activitys;
    }

    public void setBackGroudImg(String backGroudImg) {
        this.backGroudImg = backGroudImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFeedDatas(List<FeedDataOutput> feedDatas) {
        this.feedDatas = feedDatas;
    }

    public void setIsShowDay(int isShowDay) {
        this.isShowDay = isShowDay;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setSearchBackgroundImg(String searchBackgroundImg) {
        this.searchBackgroundImg = searchBackgroundImg;
    }

    public void setSlogon(String slogon) {
        this.slogon = slogon;
    }

    public void setSlogon_img(String slogon_img) {
        this.slogon_img = slogon_img;
    }

    public void setSubscribeImg(String subscribeImg) {
        this.subscribeImg = subscribeImg;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
