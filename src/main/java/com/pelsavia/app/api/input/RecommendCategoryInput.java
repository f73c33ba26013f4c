/*
 * Carries a category id as a nullable Long and a type as a string, read and written through plain
 * accessors.
 */
package com.pelsavia.app.api.input;

public class RecommendCategoryInput extends BaseInput {

    private Long categoryId;

    private String type;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getType() {
        return type;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
