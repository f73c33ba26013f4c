package com.pelsavia.app.api.output;

/**
 * One tab of the compare dialog: its type and title.
 */
public class CompareProductsTabInfo extends BaseOutput {

    private int type;
    private String content;

    public CompareProductsTabInfo(int type, String content) {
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
