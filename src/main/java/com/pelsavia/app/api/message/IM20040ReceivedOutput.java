/*
 * Adds a title, a subtitle and a list of TabContentsOutput tabs to BaseMessageOutput.
 */
package com.pelsavia.app.api.message;

import java.util.List;

public class IM20040ReceivedOutput extends BaseMessageOutput {
    private String title;
    private String subTitle;
    private List<TabContentsOutput> tabContents;

    public String getSubTitle() {
        return subTitle;
    }

    public List<TabContentsOutput> getTabContents() {
        return tabContents;
    }

    public String getTitle() {
        return title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Stores the given list reference; tabContents is null until this is called.
     */
    public void setTabContents(List<TabContentsOutput> tabContents) {
        this.tabContents = tabContents;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
