/*
 * Holds one entry of the ask-shop chat list. It is a MultiItem subtype, and its int type selects
 * one of seven message kinds. It also carries session, stage and request ids, the AI reply text,
 * the user's question, a media link, compared item ids, and like, dislike and retry flags. Callers
 * build it with a type code and fill the rest through setters, and no method derives one field
 * from another.
 */
package com.pelsavia.app.api.item;

import java.util.List;

public class AskShopMessageItem<T> extends MultiItem<T> {
    /**
     * The codes run 1 to 7 with no gaps or repeats.
     */
    public static final int MESSAGE_AI_GREETING = 1;//AI问候语
    public static final int MESSAGE_AI = 2;//AI详情
    public static final int MESSAGE_USER = 3;//USER信息
    public static final int MESSAGE_CARD = 4;//宝贝信息
    public static final int MESSAGE_AI_THINKING = 5;//AI 正在思考
    public static final int MESSAGE_COMPARE_LIST = 6;//比较列表
    public static final int MESSAGE_NEW_CHAT_TEXT = 7;//new chat 问题


    /**
     * Like and dislike are separate flags, and setting one does not clear the other.
     */
    private boolean isSelectLike;//是否喜欢AI返回
    private boolean isSelectDislike;//是否不喜欢AI返回

    /**
     * These ids are primitive longs, so an id that was never set reads 0 rather than null.
     */
    private long sessionId;//sessionID
    private long stageId; //对话id
    private long requestId; //请求Id

    private String messageContent;//消息内容
    private String userContent;//提问内容
    private String mediaUrl;

    /**
     * The list is stored and returned by reference, so later changes to the caller's list show
     * through. It is null until set.
     */
    private List<String> compareItemIds;

    private boolean isShowRetry;//是否重试

    public long getSessionId() {
        return sessionId;
    }

    public long getStageId() {
        return stageId;
    }

    public long getRequestId() {
        return requestId;
    }

    public List<String> getCompareItemIds() {
        return compareItemIds;
    }

    public void setCompareItemIds(List<String> compareItemIds) {
        this.compareItemIds = compareItemIds;
    }


    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setStageId(long stageId) {
        this.stageId = stageId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public boolean isSelectLike() {
        return isSelectLike;
    }

    public boolean isSelectDislike() {
        return isSelectDislike;
    }

    public void setSelectLike(boolean selectLike) {
        isSelectLike = selectLike;
    }

    public void setSelectDislike(boolean selectDislike) {
        isSelectDislike = selectDislike;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public boolean isShowRetry() {
        return isShowRetry;
    }

    public void setShowRetry(boolean showRetry) {
        isShowRetry = showRetry;
    }

    public AskShopMessageItem(int itemType) {
        super(itemType);
    }
}
