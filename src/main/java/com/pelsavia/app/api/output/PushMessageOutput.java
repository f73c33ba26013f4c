/*
 * Holds one push message: title, content, icon, a message id, a push time and a skip URL, all
 * stored and returned as given with no parsing.
 */
package com.pelsavia.app.api.output;

public class PushMessageOutput extends BaseOutput {
    private String content;
    private String icon;
    /**
     * messageId is a boxed Long and stays null until set.
     */
    private Long messageId;
    /**
     * pushTime is a string, not a number, so no date arithmetic or ordering happens here.
     */
    private String pushTime;
    private String skipUrl;
    private String title;

    public String getContent() {
        return this.content;
    }

    public String getIcon() {
        return this.icon;
    }

    public Long getMessageId() {
        return this.messageId;
    }

    public String getPushTime() {
        return this.pushTime;
    }

    public String getSkipUrl() {
        return this.skipUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
