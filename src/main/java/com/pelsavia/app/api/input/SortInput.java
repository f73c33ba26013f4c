package com.pelsavia.app.api.input;

/**
 * Asks for the sort options of a list.
 */
public class SortInput extends BaseInput {

    private String type;
    private String value;

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
