package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

/**
 * One option of an option card in the chat.
 */
public class TabContentsOutput extends BaseOutput {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
