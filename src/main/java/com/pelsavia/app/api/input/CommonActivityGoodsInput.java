/*
 * Holds a paging query for one campaign's goods, optionally narrowed by couponId; setters are its
 * only members.
 */
package com.pelsavia.app.api.input;

/**
 * Asks for a page of a campaign's goods.
 */
public class CommonActivityGoodsInput extends BaseInput {

    private String activityId;
    private String activityType;
    private String couponId;
    /**
     * pageNow and pageSize are ints, so an unset page reads 0, not null.
     */
    private int pageNow;
    private int pageSize;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
