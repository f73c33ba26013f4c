/*
 * One customer-service entry with a title, subtitle, icon and the url it leads to, all as
 * read-only strings.
 */
package com.pelsavia.app.api.output;

public class CustomerServiceItemOutput extends BaseOutput {

    private String title;
    private String subTitle;
    private String icon;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
