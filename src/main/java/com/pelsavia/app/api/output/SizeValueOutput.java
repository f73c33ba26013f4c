/*
 * Carries one size value string with a selected flag, which stays false as a Java boolean default
 * until setSelect is called.
 */
package com.pelsavia.app.api.output;

public class SizeValueOutput extends BaseOutput {

    private String value;
    private boolean isSelect;

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
