/*
 * Holds one comment in a content discussion thread as a tree node: each entry can carry its own
 * replies in children, so a whole thread nests entries of this same type to any depth. The author
 * and the reply target are each given both as numeric ids and as UserInfoOutput objects. Like
 * state is kept as a count, a per-viewer flag and a transient loading flag. Every member is a
 * plain accessor with no checks and no derived values.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ContentCommentEntryOutput extends BaseOutput {
    /**
     * Nested replies of this same type; the field stays null until set, so code walking the tree
     * has to handle null as well as an empty list.
     */
    private List<ContentCommentEntryOutput> children;
    /**
     * Stored on its own and never computed from children, so this count and children.size() can
     * disagree; nothing here keeps them in step.
     */
    private int childrenReplyCount;
    private String commentId;
    private ContentCommentEntryContentOutput content;
    private String contentAuthorId;
    private String contentId;
    private long contentUserId;
    /**
     * Stored as given; nothing here checks it against the real nesting level found by walking
     * children.
     */
    private int depth;
    /**
     * The transient modifier keeps this flag out of Java serialization, and out of Gson output
     * under Gson's default settings, so it never travels with the data and is false on each
     * deserialized copy.
     */
    private transient boolean likeActionLoading;
    private int likeCount;
    private String publishTime;
    private String replyToCommentId;
    /**
     * Primitive long, so an absent value reads as 0 rather than null.
     */
    private long replyToUserId;
    private UserInfoOutput replyToUserInfo;
    private long userId;
    private UserInfoOutput userInfo;
    private boolean userLiked;

    public List<ContentCommentEntryOutput> getChildren() {
        return this.children;
    }

    public int getChildrenReplyCount() {
        return this.childrenReplyCount;
    }

    public String getCommentId() {
        return this.commentId;
    }

    public ContentCommentEntryContentOutput getContent() {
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

    public int getDepth() {
        return this.depth;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public String getPublishTime() {
        return this.publishTime;
    }

    public String getReplyToCommentId() {
        return this.replyToCommentId;
    }

    public long getReplyToUserId() {
        return this.replyToUserId;
    }

    public UserInfoOutput getReplyToUserInfo() {
        return this.replyToUserInfo;
    }

    public long getUserId() {
        return this.userId;
    }

    public UserInfoOutput getUserInfo() {
        return this.userInfo;
    }

    public boolean isLikeActionLoading() {
        return this.likeActionLoading;
    }

    public boolean isUserLiked() {
        return this.userLiked;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through this entry.
     */
    public void setChildren(List<ContentCommentEntryOutput> children) {
        this.children = children;
    }

    public void setChildrenReplyCount(int childrenReplyCount) {
        this.childrenReplyCount = childrenReplyCount;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(ContentCommentEntryContentOutput content) {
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

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setLikeActionLoading(boolean likeActionLoading) {
        this.likeActionLoading = likeActionLoading;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setReplyToCommentId(String replyToCommentId) {
        this.replyToCommentId = replyToCommentId;
    }

    public void setReplyToUserId(long replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    public void setReplyToUserInfo(UserInfoOutput replyToUserInfo) {
        this.replyToUserInfo = replyToUserInfo;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfoOutput userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserLiked(boolean userLiked) {
        this.userLiked = userLiked;
    }
}
