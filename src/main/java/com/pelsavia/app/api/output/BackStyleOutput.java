/*
 * Serializable style description holding start and end color strings and an integer location; the
 * colors are kept as raw strings with no format check.
 */
package com.pelsavia.app.api.output;

public class BackStyleOutput extends BaseOutput {
    private String endColor;
    /**
     * Reads 0 when unset.
     */
    private int location;
    private String startColor;

    public String getEndColor() {
        return endColor;
    }

    public int getLocation() {
        return location;
    }

    public String getStartColor() {
        return startColor;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }
}
