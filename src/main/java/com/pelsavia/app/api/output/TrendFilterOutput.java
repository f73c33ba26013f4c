/*
 * Describes a filter tag with a string id, a tag name and an int style, all of them read-only.
 */
package com.pelsavia.app.api.output;

public class TrendFilterOutput extends BaseOutput {

    private String id;
    private String tagName;
    private int style;

    public String getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public int getStyle() {
        return style;
    }
}
