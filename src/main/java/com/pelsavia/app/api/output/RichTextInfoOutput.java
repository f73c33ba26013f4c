/*
 * Describes one run of text and how to draw it: the string, a color string, and bold and italic
 * flags.
 */
package com.pelsavia.app.api.output;

/**
 * A run of styled text.
 */
public class RichTextInfoOutput extends BaseOutput {

    private String text;
    /**
     * Kept as text; its format is not checked here.
     */
    private String textColor;
    /**
     * Both flags default to false, so plain text needs neither of them set.
     */
    private boolean bold;
    private boolean italic;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }
}
