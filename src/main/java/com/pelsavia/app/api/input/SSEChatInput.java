/*
 * Holds one chat message request: a session id, content, media type and url, a scene code, a
 * speech detect setting, client info and a list of item ids to compare.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class SSEChatInput extends BaseInput {

    /** 客户端信息 **/
    private String clientInfo;

    /** 对比购买的商品sku **/
    private List<String> compareItemIds;

    /** 消息内容 **/
    private String content;

    /** 消息类型 **/
    private String mediaType;

    /** 媒体url **/
    private String mediaUrl;

    /** 场景属性 **/
    private int sceneCode;

    /** 会话ID **/
    private Long sessionId;

    /**
     * 是否开启语音检测
     */
    private int speechDetect;

    /**
     * The getter and setter are named for clientInfoVO while the field is clientInfo, so
     * bean-based mapping exposes the value under clientInfoVO.
     */
    public String getClientInfoVO() {
        return clientInfo;
    }
    public List<String> getCompareItemIds() {
        return compareItemIds;
    }
    public String getContent() {
        return content;
    }
    public String getMediaType() {
        return mediaType;
    }
    public String getMediaUrl() {
        return mediaUrl;
    }
    /**
     * sceneCode and speechDetect are primitive ints, so both read 0 when a request leaves them
     * out.
     */
    public int getSceneCode() {
        return sceneCode;
    }
    /**
     * sessionId is a boxed Long and stays null when absent.
     */
    public Long getSessionId() {
        return sessionId;
    }
    public int getSpeechDetect() {
        return speechDetect;
    }
    public void setClientInfoVO(String clientInfo) {
        this.clientInfo = clientInfo;
    }
    public void setCompareItemIds(List<String> compareItemIds) {
        this.compareItemIds = compareItemIds;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
    public void setSceneCode(int sceneCode) {
        this.sceneCode = sceneCode;
    }
    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }
    public void setSpeechDetect(int speechDetect) {
        this.speechDetect = speechDetect;
    }
}
