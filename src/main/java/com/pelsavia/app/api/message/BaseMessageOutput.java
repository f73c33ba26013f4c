/*
 * Holds the fields shared by the message outputs that extend it, such as IM20001ReceivedOutput and
 * IM20035ReceivedOutput. These are the message, conversation and session ids, the type and style,
 * the read and ack flags, a timestamp and a nickname. It has no logic of its own, since each
 * accessor only reads or writes one field, so a subclass just adds its own payload on top.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class BaseMessageOutput extends BaseOutput {

    private int messageStyle;
    /**
     * 消息id
     */
    private long messageId;
    private String messageType;

    /**
     * Starts as true, while every other field starts at its Java default (0, false or null) until
     * a setter runs.
     */
    private boolean right = true;

    private boolean read;

    private boolean needAck;

    private long timestamp;

    private String nickname;

    private long conversationId;

    private long sessionId;


    public long getConversationId() {
        return conversationId;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getMessageStyle() {
        return messageStyle;
    }

    public String getMessageType() {
        return messageType;
    }

    /**
     * The accessor pair is named getNickName/setNickName over the field nickname, so tools that
     * read bean accessors see a property called nickName.
     */
    public String getNickName() {
        return nickname;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isNeedAck() {
        return needAck;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isRight() {
        return right;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMessageStyle(int messageStyle) {
        this.messageStyle = messageStyle;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setNeedAck(boolean needAck) {
        this.needAck = needAck;
    }

    public void setNickName(String nickName) {
        this.nickname = nickName;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
