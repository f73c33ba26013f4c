/*
 * Holds one message-box notification: title, content, icon, target link, push time, read flag and
 * unread count, each stored and returned unchanged by its accessors.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class MessageBoxNotifyOutput extends BaseOutput {
    private String content;
    private String icon;
    /**
     * pushTime and pushTimestamp are two separate fields and neither is derived from the other, so
     * both must be set for them to stay in step.
     */
    private String pushTime;
    private long pushTimestamp;
    /**
     * Being a boolean, read is exposed through isRead rather than a get method, and a new instance
     * starts unread (false).
     */
    private boolean read;
    private String skipUrl;
    private String title;
    /**
     * Primitive int, so an unset count reads 0.
     */
    private int unreadNum;

    public String getContent() {
        return this.content;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getPushTime() {
        return this.pushTime;
    }

    public long getPushTimestamp() {
        return this.pushTimestamp;
    }

    public String getSkipUrl() {
        return this.skipUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public int getUnreadNum() {
        return this.unreadNum;
    }

    public boolean isRead() {
        return this.read;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setPushTimestamp(long pushTimestamp) {
        this.pushTimestamp = pushTimestamp;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
