/*
 * Holds the fields of a compare products request: clientInfo, compareListType, paging values,
 * request and session ids and a stageId. It extends BaseInput, not PageInput, and keeps its own
 * pageIndex and pageSize. As a result it is Serializable but inherits no PageInput members.
 */
package com.pelsavia.app.api.input;

public class CompareProductsInput extends BaseInput {
    
    private String clientInfo;
    private String compareListType;
    /**
     * pageIndex, pageSize and stageId are primitive long values that read 0 when unset. No setter
     * checks for negative or zero sizes.
     */
    private long pageIndex;
    private long pageSize;
    /**
     * requestId and sessionId are boxed and stay null until set.
     */
    private Long requestId;
    private Long sessionId;
    private long stageId;
    
    public String getClientInfo() {
        return this.clientInfo;
    }
    
    public String getCompareListType() {
        return this.compareListType;
    }
    
    public long getPageIndex() {
        return this.pageIndex;
    }
    
    public long getPageSize() {
        return this.pageSize;
    }
    
    public Long getRequestId() {
        return this.requestId;
    }
    
    public Long getSessionId() {
        return this.sessionId;
    }
    
    public long getStageId() {
        return this.stageId;
    }
    
    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }
    
    public void setCompareListType(String compareListType) {
        this.compareListType = compareListType;
    }
    
    public void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }
    
    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }
    
    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }
    
    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }
    
    public void setStageId(long stageId) {
        this.stageId = stageId;
    }
}
