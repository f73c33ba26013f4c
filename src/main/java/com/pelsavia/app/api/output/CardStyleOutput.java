/*
 * Serializable composite that nests one BackStyleOutput and one TextStyleOutput; either may be
 * null when its setter was never called.
 */
package com.pelsavia.app.api.output;

public class CardStyleOutput extends BaseOutput {
    private BackStyleOutput backStyle;
    private TextStyleOutput textStyle;

    public BackStyleOutput getBackStyle() {
        return backStyle;
    }

    public TextStyleOutput getTextStyle() {
        return textStyle;
    }

    public void setBackStyle(BackStyleOutput backStyle) {
        this.backStyle = backStyle;
    }

    public void setTextStyle(TextStyleOutput textStyle) {
        this.textStyle = textStyle;
    }
}
