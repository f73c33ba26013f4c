/*
 * Reports the ack status of a sent message together with its id, plus a conversation id and an ack
 * flag.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IM10002SendOutput extends BaseOutput {
    /**
     * 消息ack状态
     */
     private  String  ackStatus;

    private  long  conversationId;
    /**
     *消息id
     */
    private  long  messageId;

    private  boolean  needAck;

    /**
     * This is the only constructor, so every instance needs an ack status and a message id up
     * front; conversationId stays 0 and needAck stays false until their setters run.
     */
    public IM10002SendOutput(String ackStatus, long messageId){
        this.ackStatus=ackStatus;
        this.messageId=messageId;
    }

    public String getAckStatus() {
        return ackStatus;
    }

    public long getConversationId() {
        return conversationId;
    }

    public long getMessageId() {
        return messageId;
    }

    public boolean isNeedAck() {
        return needAck;
    }

    public void setAckStatus(String ackStatus) {
        this.ackStatus = ackStatus;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setNeedAck(boolean needAck) {
        this.needAck = needAck;
    }
}
