/*
 * Requests more items for a stage: stage id and sort strategy, page index and size, session and
 * request ids, and a device code. Page fields are primitive longs defaulting to 0, while the two
 * id fields are boxed and stay null when absent.
 */
package com.pelsavia.app.api.input;

/**
 * search before页更多
 *
 */
public class SuggestMoreInput extends BaseInput {
    /**
     * Primitive long, so a missing stage id reads as 0.
     */
    private long stageId;
    private String sortStrategy;
    //页码
    private long pageIndex;
    //每页数量
    private long pageSize;
    //sesionId
    private Long sessionId;
    //请求id
    private Long requestId;

    /**
     * Free string with no check; null until setDeviceCode is called.
     */
    private String deviceCode;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public long getStageId() {
        return stageId;
    }

    public void setStageId(long stageId) {
        this.stageId = stageId;
    }

    public String getSortStrategy() {
        return sortStrategy;
    }

    public void setSortStrategy(String sortStrategy) {
        this.sortStrategy = sortStrategy;
    }

    public long getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }
}
