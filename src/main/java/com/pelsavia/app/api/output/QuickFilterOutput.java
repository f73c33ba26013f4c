/*
 * Describes one quick filter option: its name, code and value, the name and value of a parent it
 * belongs to, a selected flag, an int style and a text colour. All fields are plain and pass
 * through getters and setters with no checks.
 */
package com.pelsavia.app.api.output;

public class QuickFilterOutput extends BaseOutput {
    private String code;
    private boolean isSelect;
    private String name;
    /**
     * parentName and parentValue are plain strings, not a reference to a parent object, so nothing
     * here links options into a tree.
     */
    private String parentName;
    private String parentValue;
    /**
     * style is a bare int defaulting to 0; its values carry no meaning inside this class.
     */
    private int style;
    private String textColor;
    private String value;

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getParentName() {
        return this.parentName;
    }

    public String getParentValue() {
        return this.parentValue;
    }

    public int getStyle() {
        return this.style;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setParentValue(String parentValue) {
        this.parentValue = parentValue;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
