/*
 * Holds a clientInfo string plus requestId and sessionId with plain accessors, and is Serializable
 * through BaseInput.
 */
package com.pelsavia.app.api.input;

public  class  BottomTopicDataInput extends BaseInput {

    private String clientInfo;
    /**
     * Both ids are boxed Long values, so each stays null until set instead of defaulting to 0.
     */
    private Long requestId;
    private Long sessionId;

    public String getClientInfo() {
        return this.clientInfo;
    }

    public Long getRequestId() {
        return this.requestId;
    }

    public Long getSessionId() {
        return this.sessionId;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }
}
