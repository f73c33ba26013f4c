/*
 * Models one sort or filter option: an order-by key, a display name, and flags for selected, price
 * item and multi-select. It also holds counters for clicks and multi-select count, plus a
 * multi-dismiss flag. The only constructor sets the key, name and three flags, and the counters
 * start at their defaults until setters change them.
 */
package com.pelsavia.app.api.output;

public class FilterItemOutput extends BaseOutput{

    private String orderBy;
    private String name;
    private boolean isSelected;
    /**
     * clickTimes and multiSelectCount start at 0 and multiDismiss starts at false, since the
     * constructor does not set them. Nothing here increments them.
     */
    private int clickTimes;
    private boolean isPriceItem;

    private boolean isMultiSelect;// multi-select?

    private boolean multiDismiss;
    private int multiSelectCount;

    /**
     * This is the class's only constructor, so there is no no-argument form. Its parameter order,
     * with isPriceItem before isSelected, differs from the field order. For example, new
     * FilterItemOutput(key, name, true, false, false) makes a price item that is not selected and
     * not multi-select.
     */
    public FilterItemOutput(String orderBy, String name, boolean isPriceItem, boolean isSelected, boolean isMultiSelect) {
        this.isSelected = isSelected;
        this.orderBy = orderBy;
        this.name = name;
        this.isPriceItem = isPriceItem;
        this.isMultiSelect = isMultiSelect;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public int getMultiSelectCount() {
        return multiSelectCount;
    }

    public String getName() {
        return name;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public boolean isMultiDismiss() {
        return multiDismiss;
    }

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public boolean isPriceItem() {
        return isPriceItem;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    public void setMultiDismiss(boolean multiDismiss) {
        this.multiDismiss = multiDismiss;
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }

    public void setMultiSelectCount(int multiSelectCount) {
        this.multiSelectCount = multiSelectCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPriceItem(boolean priceItem) {
        isPriceItem = priceItem;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
