/*
 * Holds the parameters of a chat-room query for one conversation on top of BaseInput, with plain
 * getters and setters and no validation.
 */
package com.pelsavia.app.api.input;

public class ConversationChatRoomInput extends BaseInput
{
    private long conversationId;

    private int limit;

    /**
     * A boxed Long, so it stays null until set, while conversationId and limit start at 0.
     */
    private Long startMessageId;

    /**
     * Every new instance starts with "CUSTOMER". setUserType replaces it even with null, so the
     * default lasts only while no setter call is made.
     */
    private String userType = "CUSTOMER";

    private String pelsaviaToken;

    public long getConversationId() {
        return conversationId;
    }

    public int getLimit() {
        return limit;
    }

    public Long getStartMessageId() {
        return startMessageId;
    }

    public String getUserType() {
        return userType;
    }

    public String getPelsaviaToken() {
        return pelsaviaToken;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStartMessageId(Long startMessageId) {
        this.startMessageId = startMessageId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setPelsaviaToken(String pelsaviaToken) {
        this.pelsaviaToken = pelsaviaToken;
    }
}
