package com.pelsavia.app.api.output;

/**
 * One tab of the bottom dialog: its type and title.
 */
public class BottomTabInfo extends BaseOutput {

    private int type;
    private String content;

    public BottomTabInfo(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
