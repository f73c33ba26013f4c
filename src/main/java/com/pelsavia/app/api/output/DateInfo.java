/*
 * Holds a date label, an int value and a selection flag; unlike the other types in this package,
 * it does not extend BaseOutput.
 */
package com.pelsavia.app.api.output;

public class DateInfo {
    private String dateString;
    private boolean isSelect;
    private int value;

    /**
     * The arguments come as label, value, selected, an order that differs from the order the
     * fields are declared in.
     */
    public DateInfo(String dateString, int value, boolean isSelect) {
        this.dateString = dateString;
        this.value = value;
        this.isSelect = isSelect;
    }

    public String getDateString() {
        return this.dateString;
    }

    public int getValue() {
        return this.value;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
