/*
 * Holds one component item's display data: an image, a route URL, a title and subtitle, a tag
 * image, a shop id, countdown settings and a selection flag. It also carries ids for combos,
 * banners, entries and tracking events, plus coupon and goods lists. Each field is set and read
 * through its own accessor, with no checks.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ComponentItemOutput extends BaseOutput {

    private String image;

    private String routeUrl;

    private String title;

    private String subTitle;

    private String tagImg;

    private String shopId;

    /**
     * isShowDay and isShowTime are int flags rather than booleans, so callers compare them against
     * numbers. Both read 0 when unset.
     */
    private int isShowDay;

    private int isShowTime;

    /**
     * endTime and lessTime are kept independently: setting one does not change the other, and each
     * reads 0 until set.
     */
    private long endTime;

    private long lessTime;

    /**
     * A float that reads 0.0 when unset. This class stores it without checking its range.
     */
    private float interval;

    /**
     * Starts false, and its accessors are isSelect and setSelect.
     */
    private boolean isSelect;

    /**
     * 活动组合ID
     */
    private String combosId;

    /**
     * bannerId and entryId are strings stored as given, and both are null until set.
     */
    private String bannerId;

    private String entryId;

    /**
     * 扩展字段
     */
    private String extraInfo;

    /**
     * 埋点流量入口id
     */
    private String eventId;

    /**
     * 优惠券列表
     */
    private List<ActivityCouponOutput> couponList;


    /**
     * 商品列表信息
     */
    private List<GoodsListOutput> goodsInfo;

    public String getBannerId() {
        return bannerId;
    }

    public String getCombosId() {
        return combosId;
    }

    public List<ActivityCouponOutput> getCouponList() {
        return couponList;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public List<GoodsListOutput> getGoodsInfo() {
        return goodsInfo;
    }

    public String getImage() {
        return image;
    }

    public float getInterval() {
        return interval;
    }

    public int getIsShowDay() {
        return isShowDay;
    }

    public int getIsShowTime() {
        return isShowTime;
    }

    public long getLessTime() {
        return lessTime;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getShopId() {
        return shopId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTagImg() {
        return tagImg;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setCombosId(String combosId) {
        this.combosId = combosId;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getCouponList. The list is null until this is called.
     */
    public void setCouponList(List<ActivityCouponOutput> couponList) {
        this.couponList = couponList;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Also stores the goods list by reference, and getGoodsInfo returns null until this is called.
     */
    public void setGoodsInfo(List<GoodsListOutput> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInterval(float interval) {
        this.interval = interval;
    }

    public void setIsShowDay(int isShowDay) {
        this.isShowDay = isShowDay;
    }

    public void setIsShowTime(int isShowTime) {
        this.isShowTime = isShowTime;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTagImg(String tagImg) {
        this.tagImg = tagImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
