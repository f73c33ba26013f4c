package com.pelsavia.app.api.output;

/**
 * A sort option: its label and the sort type sent with the query.
 */
public class PropertyOutput extends BaseOutput {

    private String propertyName;
    private String type;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
