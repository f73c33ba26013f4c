/*
 * Carries the input of one chat request: the session id, the input text, a media link, the ids of
 * items to compare, and flags for regeneration and voice text.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class SSEMessageInfo extends BaseOutput {

    /**
     * Sets six of the seven fields; only sourceFrom is left out, so it reads 0 until setSourceFrom
     * is called. None of the six has a setter, so they stay fixed after construction.
     * compareItemIds is kept by reference, though, so the list's contents can still change.
     */
    public SSEMessageInfo(boolean regenerate, boolean voiceText, long sessionId, String inputContent,
            String mediaUrl, List<String> compareItemIds) {
        isRegenerate = regenerate;
        isVoiceText = voiceText;
        this.sessionId = sessionId;
        this.inputContent = inputContent;
        this.mediaUrl = mediaUrl;
        this.compareItemIds = compareItemIds;
    }

    /**
     * 比较的商品ID
     */
    private List<String> compareItemIds;

    /**
     * 输入内容
     */
    private String inputContent;

    private boolean isRegenerate;

    private boolean isVoiceText;

    /**
     * 媒体链接
     */
    private String mediaUrl;

    /**
     * 会话ID
     */
    private long sessionId;

    /**
     * 来源
     */
    private int sourceFrom;

    public List<String> getCompareItemIds() {
        return compareItemIds;
    }

    public String getInputContent() {
        return inputContent;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }

    public boolean isRegenerate() {
        return isRegenerate;
    }

    public boolean isVoiceText() {
        return isVoiceText;
    }

    /**
     * The only setter in the class, so sourceFrom is the only field that can change after
     * construction.
     */
    public void setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
    }
}
