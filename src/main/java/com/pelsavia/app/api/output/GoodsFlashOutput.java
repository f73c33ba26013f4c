/*
 * Holds one flash-sale activity attached to a goods item: its id, name, detail image, end time and
 * remaining time, all set and read through plain accessors. The end time and the remaining time
 * are separate fields, so neither setter updates the other, and a caller must set both to keep
 * them consistent.
 */
package com.pelsavia.app.api.output;

/**
 * 商品闪购
 */
public class GoodsFlashOutput extends BaseOutput {
    /**
     * 活动id
     */
    private long activityId;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 活动详情图
     */
    private String activityDetailImg;

    /**
     * 活动结束时间
     */
    private long activityEndTime;

    /**
     * 活动剩余时间
     */
    private long activityLessTime;

    public String getActivityDetailImg() {
        return activityDetailImg;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public long getActivityId() {
        return activityId;
    }

    public long getActivityLessTime() {
        return activityLessTime;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityDetailImg(String activityDetailImg) {
        this.activityDetailImg = activityDetailImg;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    /**
     * activityId is a primitive long, so an activity whose id was never set reads as 0 rather than
     * null.
     */
    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityLessTime(long activityLessTime) {
        this.activityLessTime = activityLessTime;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
