/*
 * Holds one conversation entry: a head image and nickname, the to-user's role and type, the latest
 * content with its translation and timestamp, an unread count, a session id and open state, and
 * flags for orders, category experts and right. Each field has a plain getter and setter with no
 * checks or derived values.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class SingleConversationOutput extends BaseOutput {
    /**
     * categoryExperts is an int rather than a boolean, so it can carry more than two values; it
     * reads 0 until set.
     */
    private int categoryExperts;
    /**
     * conversationId and sessionId are separate longs that nothing here links, and both read 0
     * until set.
     */
    private long conversationId;
    private boolean hasOrder;
    private String headImage;
    private String latestContent;
    /**
     * latestContentTranslate is its own field, so updating latestContent neither refreshes nor
     * clears it.
     */
    private String latestContentTranslate;
    private long latestTimestamp;
    private String nickname;
    /**
     * right is the only field with a non-default initial value: a new instance reports isRight()
     * as true until setRight(false) is called, whereas hasOrder and sessionOpen start false.
     */
    private boolean right = true;
    private long sessionId;
    private boolean sessionOpen;
    private String toUserRole;
    private String toUserType;
    /**
     * Primitive int with no bounds check, so a negative count is stored as given.
     */
    private int unreadCount;

    public int getCategoryExperts() {
        return this.categoryExperts;
    }

    public long getConversationId() {
        return this.conversationId;
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public String getLatestContent() {
        return this.latestContent;
    }

    public String getLatestContentTranslate() {
        return this.latestContentTranslate;
    }

    public long getLatestTimestamp() {
        return this.latestTimestamp;
    }

    public String getNickname() {
        return this.nickname;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public String getToUserRole() {
        return this.toUserRole;
    }

    public String getToUserType() {
        return this.toUserType;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    /**
     * Boolean accessors use the is-prefix bean pattern, which yields isHasOrder for the hasOrder
     * field.
     */
    public boolean isHasOrder() {
        return this.hasOrder;
    }

    public boolean isRight() {
        return this.right;
    }

    public boolean isSessionOpen() {
        return this.sessionOpen;
    }

    public void setCategoryExperts(int categoryExperts) {
        this.categoryExperts = categoryExperts;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setHasOrder(boolean hasOrder) {
        this.hasOrder = hasOrder;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setLatestContent(String latestContent) {
        this.latestContent = latestContent;
    }

    public void setLatestContentTranslate(String latestContentTranslate) {
        this.latestContentTranslate = latestContentTranslate;
    }

    public void setLatestTimestamp(long latestTimestamp) {
        this.latestTimestamp = latestTimestamp;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionOpen(boolean sessionOpen) {
        this.sessionOpen = sessionOpen;
    }

    public void setToUserRole(String toUserRole) {
        this.toUserRole = toUserRole;
    }

    public void setToUserType(String toUserType) {
        this.toUserType = toUserType;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
