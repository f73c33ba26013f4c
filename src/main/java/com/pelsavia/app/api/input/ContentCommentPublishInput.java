/*
 * Describes one content comment as a tree node: its ids, its body as a
 * ContentCommentEntryContentInput, counts, reply target and user data, plus a list of child
 * comments of the same type. Each accessor reads or assigns one field with no checks, and the
 * class is Serializable through BaseInput. Nothing here limits how deeply children nest, so
 * whatever structure the setters receive is kept.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public  class  ContentCommentPublishInput extends BaseInput {

    /**
     * children holds nested replies as further instances of this class, stored by reference. A
     * null list stays null.
     */
    private List<ContentCommentPublishInput> children;
    /**
     * childrenReplyCount is a separate int that is not derived from children, so the two can
     * differ.
     */
    private int childrenReplyCount;
    private String commentId;
    private ContentCommentEntryContentInput content;
    private String contentAuthorId;
    private String contentId;
    /**
     * contentUserId, replyToUserId and userId are primitive longs that read 0 when unset, while
     * contentAuthorId is a string.
     */
    private long contentUserId;
    private int likeCount;
    private String replyToCommentId;
    private long replyToUserId;
    /**
     * Typed as Object, so any value can be stored here and callers must cast it themselves;
     * userInfo is the same.
     */
    private Object replyToUserInfo;
    private long userId;
    private Object userInfo;

    public List<ContentCommentPublishInput> getChildren() {
        return this.children;
    }

    public int getChildrenReplyCount() {
        return this.childrenReplyCount;
    }

    public String getCommentId() {
        return this.commentId;
    }

    public ContentCommentEntryContentInput getContent() {
        return this.content;
    }

    public String getContentAuthorId() {
        return this.contentAuthorId;
    }

    public String getContentId() {
        return this.contentId;
    }

    public long getContentUserId() {
        return this.contentUserId;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public String getReplyToCommentId() {
        return this.replyToCommentId;
    }

    public long getReplyToUserId() {
        return this.replyToUserId;
    }

    public Object getReplyToUserInfo() {
        return this.replyToUserInfo;
    }

    public long getUserId() {
        return this.userId;
    }

    public Object getUserInfo() {
        return this.userInfo;
    }

    public void setChildren(List<ContentCommentPublishInput> children) {
        this.children = children;
    }

    public void setChildrenReplyCount(int childrenReplyCount) {
        this.childrenReplyCount = childrenReplyCount;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(ContentCommentEntryContentInput content) {
        this.content = content;
    }

    public void setContentAuthorId(String contentAuthorId) {
        this.contentAuthorId = contentAuthorId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentUserId(long contentUserId) {
        this.contentUserId = contentUserId;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setReplyToCommentId(String replyToCommentId) {
        this.replyToCommentId = replyToCommentId;
    }

    public void setReplyToUserId(long replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    public void setReplyToUserInfo(Object replyToUserInfo) {
        this.replyToUserInfo = replyToUserInfo;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserInfo(Object userInfo) {
        this.userInfo = userInfo;
    }
}
