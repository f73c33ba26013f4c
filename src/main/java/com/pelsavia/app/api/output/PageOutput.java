/*
 * Holds one page of records together with paging state: the current page, page size, total page
 * and row counts, start and end page bounds, a page code and the ordering fields. The class only
 * stores and returns these values and computes none of them, so the counts need not agree with the
 * size of records.
 */
package com.pelsavia.app.api.output;

import java.util.List;

/**
 * One page of a paged list.
 */
public class PageOutput<T> extends BaseOutput {

    /**
     * T is the element type of the page; setRecords stores the caller's list itself, not a copy.
     */
    private List<T> records;
    private int pageNow;
    private int pageSize;
    /**
     * Both totals are long, unlike the int page fields, so counts above the int range still fit.
     */
    private long pageCount;
    private long rowCount;
    private int startPage;
    private int endPage;
    private int pagecode;
    private String orderby;
    private String sort;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getPageNow() {
        return pageNow;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getPageCount() {
        return pageCount;
    }

    public void setPageCount(long pageCount) {
        this.pageCount = pageCount;
    }

    public void setRowCount(long rowCount) {
        this.rowCount = rowCount;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public void setEndPage(int endPage) {
        this.endPage = endPage;
    }

    public void setPagecode(int pagecode) {
        this.pagecode = pagecode;
    }

    public String getOrderby() {
        return orderby;
    }

    /**
     * Stored as given; the class does not check it against any known column.
     */
    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
