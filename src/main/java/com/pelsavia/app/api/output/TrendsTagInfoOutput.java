/*
 * Describes a tag with a long id, its name and a route URL string, each read through a getter
 * only.
 */
package com.pelsavia.app.api.output;

public class TrendsTagInfoOutput extends BaseOutput {

    private long id;
    private String tagName;
    private String routeUrl;

    public long getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public String getRouteUrl() {
        return routeUrl;
    }
}
