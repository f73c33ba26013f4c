/*
 * Holds a received message as a code and its content, with a conversation id added after
 * construction; unlike the other outputs it implements Serializable directly instead of extending
 * BaseOutput.
 */
package com.pelsavia.app.api.message;

import java.io.Serializable;

public class IMReceivedOutput implements Serializable {
    protected String content;
    protected long conversationId;
    protected int messageCode;

    /**
     * The only constructor requires the code and content, so conversationId stays 0 until
     * setConversationId is called.
     */
    public IMReceivedOutput(int messageCode, String content) {
        this.messageCode = messageCode;
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public long getConversationId() {
        return this.conversationId;
    }

    public int getMessageCode() {
        return this.messageCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }
}
