/*
 * Extends PageInput with the fields of an activity goods query: activityId and activityType
 * strings, two lists of category ids and an orderBy string. Each accessor reads or assigns one
 * field, with no checks or defaults.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class CartActivityGoodsInput extends PageInput {

    private String activityId;
    private String activityType;
    /**
     * Both id lists hold ids as strings and are stored by reference. A null list stays null, which
     * is distinct from an empty one.
     */
    private List<String> backCategoryIds;
    private List<String> frontCategoryIds;
    private String orderBy;

    public String getActivityId() {
        return this.activityId;
    }

    public String getActivityType() {
        return this.activityType;
    }

    public List<String> getBackCategoryIds() {
        return this.backCategoryIds;
    }

    public List<String> getFrontCategoryIds() {
        return this.frontCategoryIds;
    }

    public String getOrderBy() {
        return this.orderBy;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setBackCategoryIds(List<String> backCategoryIds) {
        this.backCategoryIds = backCategoryIds;
    }

    public void setFrontCategoryIds(List<String> frontCategoryIds) {
        this.frontCategoryIds = frontCategoryIds;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
