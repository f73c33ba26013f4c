/*
 * Holds only paging for the favorite posts list; both ints are 0 until set.
 */
package com.pelsavia.app.api.input;

public class PostFavoritePageInput extends BaseInput {

    private int pageNow;
    private int pageSize;

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
