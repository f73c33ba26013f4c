/*
 * Base for paged requests: a sort string plus a page number and a page size, which subclasses
 * inherit.
 */
package com.pelsavia.app.api.input;

public class PageInput extends BaseInput {

    private String orderby;

    /**
     * A primitive int, so an absent value reads as 0 rather than null, and callers cannot tell an
     * unset page from an explicit 0.
     */
    private int pageNow;

    private int pageSize;

    public String getOrderby() {
        return orderby;
    }

    public int getPageNow() {
        return pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
