package com.pelsavia.app.api.output;

/**
 * One customisation the buyer gave for a line: an image, or a text with its font, size and colour.
 */
public class CustomizedOriginalOutput extends BaseOutput {

    private String type;
    private String imageUrl;
    private String text;
    private String font;
    private float fontSize;
    private String color;

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getFont() {
        return font;
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getColor() {
        return color;
    }
}
