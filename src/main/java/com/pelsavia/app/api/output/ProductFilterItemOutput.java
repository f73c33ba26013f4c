/*
 * Describes one entry in a product filter: a display name, an ordering key, price and selection
 * flags, a click counter and an optional list of nested entries of the same type, so entries can
 * form a tree. The constructor fixes the name, the ordering key and the two flags; everything else
 * is set afterwards through setters.
 */
package com.pelsavia.app.api.output;

import com.pelsavia.app.base.util.CollectionUtils;

import java.util.List;

public class ProductFilterItemOutput extends BaseOutput {
    /**
     * Nested entries; null until setChildFilterItem is called, and each child may hold children of
     * its own.
     */
    private List<ProductFilterItemOutput> childFilterItem;
    private int clickTimes;
    private boolean isHaveChild;
    private boolean isPriceItem;
    private boolean isSelected;
    private String name;
    private String orderBy;
    private boolean multiDismiss;

    /**
     * Fields not taken here keep their defaults: clickTimes is 0, multiDismiss is false and
     * childFilterItem is null.
     */
    public ProductFilterItemOutput(String orderBy, String name, boolean isPriceItem, boolean isSelected) {
        this.isSelected = isSelected;
        this.orderBy = orderBy;
        this.name = name;
        this.isPriceItem = isPriceItem;
    }

    public List<ProductFilterItemOutput> getChildFilterItem() {
        return this.childFilterItem;
    }

    public int getClickTimes() {
        return this.clickTimes;
    }

    public String getName() {
        return this.name;
    }

    public String getOrderBy() {
        return this.orderBy;
    }

    public boolean isHaveChild() {
        // Answered from the child list through CollectionUtils.isNotEmpty, not from the
        // isHaveChild field, so calling setHaveChild does not change what this returns.
        return CollectionUtils.isNotEmpty(this.childFilterItem);
    }

    public boolean isMultiDismiss() {
        return this.multiDismiss;
    }

    public boolean isPriceItem() {
        return this.isPriceItem;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setChildFilterItem(List<ProductFilterItemOutput> childFilterItem) {
        this.childFilterItem = childFilterItem;
    }

    public void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    public void setHaveChild(boolean isHaveChild) {
        this.isHaveChild = isHaveChild;
    }

    public void setMultiDismiss(boolean multiDismiss) {
        this.multiDismiss = multiDismiss;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPriceItem(boolean isPriceItem) {
        this.isPriceItem = isPriceItem;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
