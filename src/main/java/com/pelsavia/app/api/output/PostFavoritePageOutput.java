/*
 * Holds one page of favorite records together with paging fields: page number, page size, first
 * result index, start and end page, page and row counts, plus sort and order strings and a like
 * flag. None of these values is computed here; the setters store whatever the caller passes, so
 * keeping them consistent, such as page count against row count, rests with the caller.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class PostFavoritePageOutput extends BaseOutput {
  private int endPage;
  private int firstResult;
  private boolean isLike;
  private String orderby;
  /**
   * pageCount and rowCount are longs, while the page number and page size are ints.
   */
  private long pageCount;
  private int pageNow;
  private int pageSize;
  private int pagecode;
  /**
   * Elements are PostFavoritePageItemOutput; the list is returned by reference and is null until
   * set.
   */
  private List<PostFavoritePageItemOutput> records;
  private long rowCount;
  private String sort;
  private int startPage;

  public int getEndPage() {
    return endPage;
  }

  public void setEndPage(int endPage) {
    this.endPage = endPage;
  }

  public int getFirstResult() {
    return firstResult;
  }

  public void setFirstResult(int firstResult) {
    this.firstResult = firstResult;
  }

  /**
   * The boolean getter is named isLike and the setter setLike, both for the field isLike.
   */
  public boolean isLike() {
    return isLike;
  }

  public void setLike(boolean like) {
    isLike = like;
  }

  public String getOrderby() {
    return orderby;
  }

  public void setOrderby(String orderby) {
    this.orderby = orderby;
  }

  public long getPageCount() {
    return pageCount;
  }

  public void setPageCount(long pageCount) {
    this.pageCount = pageCount;
  }

  public int getPageNow() {
    return pageNow;
  }

  public void setPageNow(int pageNow) {
    this.pageNow = pageNow;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public int getPagecode() {
    return pagecode;
  }

  public void setPagecode(int pagecode) {
    this.pagecode = pagecode;
  }

  public List<PostFavoritePageItemOutput> getRecords() {
    return records;
  }

  public void setRecords(
      List<PostFavoritePageItemOutput> records) { this.records = records; }

  public long getRowCount() {
    return rowCount;
  }

  public void setRowCount(long rowCount) {
    this.rowCount = rowCount;
  }

  public String getSort() {
    return sort;
  }

  public void setSort(String sort) {
    this.sort = sort;
  }

  public int getStartPage() {
    return startPage;
  }

  public void setStartPage(int startPage) {
    this.startPage = startPage;
  }
}
