/*
 * A titled entry with an image and a type and value pair, all read-only strings that are null when
 * absent.
 */
package com.pelsavia.app.api.output;

public class IndexTitleOutput extends BaseOutput {

    private String title;
    private String imgUrl;
    private String type;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
