/*
 * Holds one activity tag entry: the activity's id, type, name and country, a label image and a
 * detail image, and two long time values. Every value is set and read with no checks or
 * conversion.
 */
package com.pelsavia.app.api.output;

public class TagListOutput extends BaseOutput {
    /**
     * activityId is a long here, while SubscribeStatusInfo keeps its activityId as a String, so
     * moving an id between the two needs a conversion.
     */
    private long activityId;
    private int activityType;
    private String activityName;
    private String activityCountry;
    private String labelImg;
    private String detailImg;
    /**
     * lessTime and endTime are separate longs, and neither is derived from the other here, so a
     * caller that changes one must set the other itself if they have to agree.
     */
    private long lessTime;
    private long endTime;

    public String getActivityCountry() {
        return activityCountry;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLabelImg() {
        return labelImg;
    }

    public long getLessTime() {
        return lessTime;
    }

    public void setActivityCountry(String activityCountry) {
        this.activityCountry = activityCountry;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLabelImg(String labelImg) {
        this.labelImg = labelImg;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }
}
