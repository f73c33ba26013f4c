/*
 * Pairs an apply id with a conversation id, plus an optional message id and an ack flag.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IM20022SendOutput extends BaseOutput {

    private String applyId;
    private Long messageId;
    private long conversationId;

    private boolean needAck;

    /**
     * This is the sole constructor, so the apply id and conversation id must be given; messageId
     * is a boxed Long that stays null, and needAck stays false, until set.
     */
    public IM20022SendOutput(String applyId, long conversationId){
        this.applyId = applyId;
        this.conversationId =conversationId;
    }

    public String getApplyId() {
        return applyId;
    }

    public long getConversationId() {
        return conversationId;
    }

    public Long getMessageId() {
        return messageId;
    }

    public boolean isNeedAck() {
        return needAck;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public void setNeedAck(boolean needAck) {
        this.needAck = needAck;
    }
}
