/*
 * Adds message text and its translated text to BaseMessageOutput, each a separate string that
 * stays null until its setter runs.
 */
package com.pelsavia.app.api.message;

public class IM20035ReceivedOutput extends BaseMessageOutput {
    private String content;
    private String contentTranslate;

    public String getContent() {
        return content;
    }

    public String getContentTranslate() {
        return contentTranslate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTranslate(String contentTranslate) {
        this.contentTranslate = contentTranslate;
    }
}
