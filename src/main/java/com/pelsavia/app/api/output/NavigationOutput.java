/*
 * Wraps the list of child category trees for a navigation view; the list is stored and returned by
 * reference and is null until set.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class NavigationOutput extends BaseOutput {
    private List<CategoryTreeOutput> childCategory;

    public List<CategoryTreeOutput> getChildCategory() {
        return childCategory;
    }

    public void setChildCategory(List<CategoryTreeOutput> childCategory) {
        this.childCategory = childCategory;
    }
}
