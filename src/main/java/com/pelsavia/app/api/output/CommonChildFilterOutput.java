package com.pelsavia.app.api.output;

/**
 * One value of a search filter. code holds the colour of colour filters. select is set on the
 * client.
 */
public class CommonChildFilterOutput extends BaseOutput {

    private String name;
    private String value;
    private String code;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
