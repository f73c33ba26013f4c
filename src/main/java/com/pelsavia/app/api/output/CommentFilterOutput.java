/*
 * One comment filter option: its filter type, the number of comments it matches and whether it is
 * selected. isSelect starts false, and its accessors are isSelect and setSelect.
 */
package com.pelsavia.app.api.output;

public class CommentFilterOutput extends BaseOutput {

    private int filterType;

    private int count;

    private boolean isSelect;

    public int getCount() {
        return count;
    }

    public int getFilterType() {
        return filterType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
