/*
 * Pairs a title with a value string; this class gives value no meaning.
 */
package com.pelsavia.app.api.output;

public class RecommendCategoryOutput extends BaseOutput {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
