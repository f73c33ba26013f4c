/*
 * Bundles the state of a goods filter: activity type, category id, name and list, a price range, a
 * highest-rated switch, a sort choice and a type/value pair. It is a mutable bean with one getter
 * and one setter per field and no logic linking them.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.SortOutput;

import java.util.List;

public class FilterDataInput extends BaseInput {

    /**
     * Both this and categoryId are primitives that default to 0, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int activityType;
    private long categoryId;
    private List<CategoryTreeOutput> categoryList;
    private String categoryName;
    /**
     * The price bounds are strings, so nothing here parses or range-checks them. A from price
     * above the to price is stored as given.
     */
    private String fromPrice;
    /**
     * Read through isHighestRated and false until set.
     */
    private boolean highestRated;

    /**
     * Typed as an output class, like categoryList, and stored as the given reference. It is null
     * until set.
     */
    private SortOutput sortOutput;
    private String toPrice;
    private String type;
    private String value;

    public int getActivityType() {
        return activityType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public List<CategoryTreeOutput> getCategoryList() {
        return categoryList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getFromPrice() {
        return fromPrice;
    }

    public SortOutput getSortOutput() {
        return sortOutput;
    }

    public String getToPrice() {
        return toPrice;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isHighestRated() {
        return highestRated;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryList(List<CategoryTreeOutput> categoryList) {
        this.categoryList = categoryList;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFromPrice(String fromPrice) {
        this.fromPrice = fromPrice;
    }

    public void setHighestRated(boolean highestRated) {
        this.highestRated = highestRated;
    }


    public void setSortOutput(SortOutput sortOutput) {
        this.sortOutput = sortOutput;
    }

    public void setToPrice(String toPrice) {
        this.toPrice = toPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
