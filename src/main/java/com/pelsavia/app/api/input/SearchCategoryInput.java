/*
 * Holds a category lookup filtered by an int filterType, a campaign id and an add-on price.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;

/**
 * Asks for the categories to pick add-on goods from.
 */
public class SearchCategoryInput extends BaseInput {

    private int filterType;
    private String activityId;
    /**
     * addOnItemPrice is a BigDecimal and stays null when no price is set.
     */
    private BigDecimal addOnItemPrice;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAddOnItemPrice(BigDecimal addOnItemPrice) {
        this.addOnItemPrice = addOnItemPrice;
    }
}
