/*
 * Holds the data for one pop-up: text, entry title, image references, a route, timing values, an
 * id and a display flag, plus a payment value and a nested new-user coupon. Every method only
 * reads or writes its own field, so nothing is checked or derived here and a caller may fill the
 * fields in any order.
 */
package com.pelsavia.app.api.output;

public class PopUpOutput extends BaseOutput {


    private String textTitle;

    private String textContent;

    private String entryTitle;

    private String backgroundImg;

    private String iconImg;

    /**
     * A plain int, so it reads 0 until set; no values for it are defined in this class.
     */
    private int type;

    private String routeUrl;
    /**
     * lessTime and endTime are separate longs, neither derived from the other here; both stay 0
     * unless set.
     */
    private long lessTime;

    private long endTime;
    private int id;
    /**
     * Kept as an int rather than a boolean, so which numbers mean shown is up to the code that
     * sets it.
     */
    private int isShowDay;

    /**
     * 批发最大购买限制
     */
    private int wholesaleMaxLimit = 999;

    private int payment;

    /**
     * Null until set; the getter hands back the same object, so changes made through it affect
     * this output.
     */
    private NewCouponOutput newCouponUser;

    public NewCouponOutput getNewCouponUser() {
        return newCouponUser;
    }

    public void setNewCouponUser(NewCouponOutput newCouponUser) {
        this.newCouponUser = newCouponUser;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsShowDay() {
        return isShowDay;
    }

    public void setIsShowDay(int isShowDay) {
        this.isShowDay = isShowDay;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getEntryTitle() {
        return entryTitle;
    }

    public void setEntryTitle(String entryTitle) {
        this.entryTitle = entryTitle;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public long getLessTime() {
        return lessTime;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns 999 unless the setter has been called, since the field starts at that value instead
     * of 0.
     */
    public int getWholesaleMaxLimit() {
        return wholesaleMaxLimit;
    }

    public void setWholesaleMaxLimit(int wholesaleMaxLimit) {
        this.wholesaleMaxLimit = wholesaleMaxLimit;
    }
}
