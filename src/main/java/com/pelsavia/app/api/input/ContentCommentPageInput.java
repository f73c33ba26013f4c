/*
 * Holds a page request for comments on a piece of content: contentId, parentCommentId, a string
 * offset and an int pageSize, each with plain accessors.
 */
package com.pelsavia.app.api.input;

public  class  ContentCommentPageInput extends BaseInput {

    private String contentId;
    /**
     * offset is a string rather than a number, so no numeric parsing happens here. pageSize is a
     * primitive and reads 0 when unset.
     */
    private String offset;
    private int pageSize;
    private String parentCommentId;

    public String getContentId() {
        return this.contentId;
    }

    public String getOffset() {
        return this.offset;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getParentCommentId() {
        return this.parentCommentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }
}
