/*
 * Extends PageInput with an activity id, a front category id and route data for a paged flash-deal
 * goods request.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class FlashDealsGoodsInput extends PageInput {

    /**
     * Both ids are strings, so any numeric check or conversion happens outside this class. Both
     * start as null.
     */
    private String activityId;
    private String frontCategoryId;
    private Map<String, String> routeData;

    public String getActivityId() {
        return activityId;
    }

    public String getFrontCategoryId() {
        return frontCategoryId;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }


    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setFrontCategoryId(String frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }
}
