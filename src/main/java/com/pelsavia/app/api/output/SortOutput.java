/*
 * Describes one sort option as a display name paired with a value string. Two flags record whether
 * the option is selected and whether more options are shown. Both flags start false as Java
 * boolean defaults, and the setters store values with no cross-checks between them.
 */
package com.pelsavia.app.api.output;

public class SortOutput extends BaseOutput {

    private String sortName;
    private String sortValue;
    private boolean select;
    private boolean showMore;

    public String getSortName() {
        return sortName;
    }

    public String getSortValue() {
        return sortValue;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }
}
