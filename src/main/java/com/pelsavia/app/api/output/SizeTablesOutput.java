/*
 * Holds one size-table entry as an array of row names paired with a single string value, each
 * stored and returned as given.
 */
package com.pelsavia.app.api.output;

public class SizeTablesOutput extends BaseOutput {

    private String[] rowName;
    private String value;

    public String[] getRowName() {
        return rowName;
    }

    public String getValue() {
        return value;
    }

    public void setRowName(String[] rowName) {
        this.rowName = rowName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
