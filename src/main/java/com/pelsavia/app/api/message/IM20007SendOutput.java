/*
 * Carries the session id, conversation id, target IM user type and an extra-parameter string, each
 * set and read through a plain accessor pair.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IM20007SendOutput extends BaseOutput {

    private long sessionId;

    /**
     * A raw string here, whereas IM20001ReceivedOutput holds its extParam as an IMExtParamOutput
     * object; no parsing happens in this class.
     */
    private String extParam;
    /**
     * 会话id
     */
    private long conversationId;
    /**
     * 服务号用户类型
     */
    private String toImUserType;

    public long getConversationId() {
        return conversationId;
    }

    public String getExtParam() {
        return extParam;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getToImUserType() {
        return toImUserType;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setExtParam(String extParam) {
        this.extParam = extParam;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setToImUserType(String toImUserType) {
        this.toImUserType = toImUserType;
    }
}
