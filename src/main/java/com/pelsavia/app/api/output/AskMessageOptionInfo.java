package com.pelsavia.app.api.output;

/**
 * One entry of the long-press menu on a chat message: its type, label and icon.
 */
public class AskMessageOptionInfo extends BaseOutput {

    private int type;
    private String content;
    private int resId;

    public AskMessageOptionInfo(int type, String content, int resId) {
        this.type = type;
        this.content = content;
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getResId() {
        return resId;
    }
}
