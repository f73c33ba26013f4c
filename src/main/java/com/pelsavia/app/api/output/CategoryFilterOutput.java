/*
 * Describes one front-end category filter: its display name and id, the category ids it covers, a
 * sort value and a free-form extra info string. All fields are plain values that are set and read
 * through accessors with no validation.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CategoryFilterOutput extends BaseOutput {

    private String frontCategoryName;

    private String frontCategoryId;

    /**
     * Stored by reference and null until setCategoryIds is called, so a reader must allow for a
     * missing list. sort is a primitive int and reads 0 when it was never set.
     */
    private List<String> categoryIds;

    private int sort;

    /**
     * 扩展字段
     */
    private String extraInfo;

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getFrontCategoryId() {
        return frontCategoryId;
    }

    public String getFrontCategoryName() {
        return frontCategoryName;
    }

    public int getSort() {
        return sort;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFrontCategoryId(String frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }

    public void setFrontCategoryName(String frontCategoryName) {
        this.frontCategoryName = frontCategoryName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
