/*
 * Holds a chat session's opening reply: the session id, the greeting text and a list of suggested
 * topics. It extends AskShopBaseResponse rather than BaseOutput, the same base that
 * CompareProductOutput uses.
 */
package com.pelsavia.app.api.output;

import com.pelsavia.app.network.AskShopBaseResponse;

import java.util.List;

public class ChatGreetingOutput extends AskShopBaseResponse {
    /**
     * A primitive long, so an unset session id reads as 0 rather than null.
     */
    private long sessionId;

    /**
     * 开场白文案
     */
    private String contentGreeting;

    /**
     * 话题列表
     */
    private List<String> topicList;

    public String getContentGreeting() {
        return contentGreeting;
    }

    public long getSessionId() {
        return sessionId;
    }

    public List<String> getTopicList() {
        return topicList;
    }

    public void setContentGreeting(String contentGreeting) {
        this.contentGreeting = contentGreeting;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTopicList(List<String> topicList) {
        this.topicList = topicList;
    }
}
