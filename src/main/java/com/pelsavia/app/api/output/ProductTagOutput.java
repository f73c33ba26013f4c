/*
 * Holds the data for one product tag tied to an activity: its id, name and numeric type, an end
 * time and a remaining time, label and tag images, title texts, colour strings and a route URL.
 * All fields are plain values with matching getters and setters and no checks, so numbers left
 * unset read 0 and strings left unset read null.
 */
package com.pelsavia.app.api.output;

public class ProductTagOutput  extends BaseOutput {
    private long activityId;
    private String activityName;
    /**
     * activityType is a bare int code that defaults to 0; this class gives none of its values a
     * meaning.
     */
    private int activityType;
    /**
     * endTime and lessTime are both longs with no unit fixed here, and nothing in this class keeps
     * them consistent with each other.
     */
    private long endTime;
    private String labelImg;
    private long lessTime;
    /**
     * Colours are kept as strings exactly as received and are never parsed here.
     */
    private String preColor;
    private String preTitle;
    private String routeUrl;
    private String tagImg;
    private String tagTitle;
    private String textColor;

    public long getActivityId() {
        return this.activityId;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public int getActivityType() {
        return this.activityType;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getLabelImg() {
        return this.labelImg;
    }

    public long getLessTime() {
        return this.lessTime;
    }

    public String getPreColor() {
        return this.preColor;
    }

    public String getPreTitle() {
        return this.preTitle;
    }

    public String getRouteUrl() {
        return this.routeUrl;
    }

    public String getTagImg() {
        return this.tagImg;
    }

    public String getTagTitle() {
        return this.tagTitle;
    }

    public String getTextColor() {
        return this.textColor;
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

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLabelImg(String labelImg) {
        this.labelImg = labelImg;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public void setPreColor(String preColor) {
        this.preColor = preColor;
    }

    public void setPreTitle(String preTitle) {
        this.preTitle = preTitle;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setTagImg(String tagImg) {
        this.tagImg = tagImg;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
