/*
 * Holds the fields of a conversation chat request: an imUserId, paging ints, a userType and a
 * token string, each with plain accessors.
 */
package com.pelsavia.app.api.input;

public  class  ConversationChatInput extends BaseInput {

    private long imUserId;
    /**
     * pageIndex and pageSize are primitives and read 0 when unset.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * userType starts as "CUSTOMER" and keeps that value unless a setter replaces it, null
     * included.
     */
    private String userType = "CUSTOMER";
    private String pelsaviaToken;

    public long getImUserId() {
        return this.imUserId;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getUserType() {
        return this.userType;
    }

    public String getPelsaviaToken() {
        return this.pelsaviaToken;
    }

    public void setImUserId(long imUserId) {
        this.imUserId = imUserId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setPelsaviaToken(String pelsaviaToken) {
        this.pelsaviaToken = pelsaviaToken;
    }
}
