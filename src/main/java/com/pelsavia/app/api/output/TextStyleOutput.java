/*
 * Describes the styling of a main text and a time text, each with an int font value and a colour
 * string, plus one italic flag.
 */
package com.pelsavia.app.api.output;

public class TextStyleOutput extends BaseOutput {
    private boolean isItalic;
    private int txtFont;
    /**
     * Colours are kept as strings and fonts as ints with no parsing or range check, so an unset
     * font reads as 0 and an unset colour as null.
     */
    private String txtColor;
    private int timeFont;
    private String timeColor;

    public String getTimeColor() {
        return timeColor;
    }

    public int getTimeFont() {
        return timeFont;
    }

    public String getTxtColor() {
        return txtColor;
    }

    public int getTxtFont() {
        return txtFont;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public void setItalic(boolean italic) {
        isItalic = italic;
    }

    public void setTimeColor(String timeColor) {
        this.timeColor = timeColor;
    }

    public void setTimeFont(int timeFont) {
        this.timeFont = timeFont;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }

    public void setTxtFont(int txtFont) {
        this.txtFont = txtFont;
    }
}
