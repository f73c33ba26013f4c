/*
 * Holds a type and paging for an activity search; all three are ints, so unset ones read 0.
 */
package com.pelsavia.app.api.input;

public class SearchActivityInput extends BaseInput {

    private int type;
    private int pageNow;
    private int pageSize;

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
