/*
 * Holds a tab title, the class's one field, which is readable and writable.
 */
package com.pelsavia.app.api.output;

public class TabPagerOutput extends BaseOutput {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
