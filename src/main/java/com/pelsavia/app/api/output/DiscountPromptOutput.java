/*
 * Pairs a mark string with a text string for a discount prompt, stored and returned without
 * change.
 */
package com.pelsavia.app.api.output;

public class DiscountPromptOutput extends BaseOutput{

    private String mark;
    private String text;

    public String getMark() {
        return mark;
    }

    public String getText() {
        return text;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setText(String text) {
        this.text = text;
    }
}
