/*
 * Adds a system notice to BaseMessageOutput: a title, content, a system message type and a
 * deadline.
 */
package com.pelsavia.app.api.message;

public class IM20033ReceivedOutput extends BaseMessageOutput {

    private String content;
    /**
     * Kept as a string; this class does not parse or check it as a date or time.
     */
    private String deadline;
    private String systemMessageType;
    private String title;

    public String getContent() {
        return content;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getSystemMessageType() {
        return systemMessageType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setSystemMessageType(String systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
