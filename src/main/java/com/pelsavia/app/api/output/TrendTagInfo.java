/*
 * Holds one trend tag as a string id, a tag name and a route url, each null until set. Its id is a
 * String, unlike the long ids in StoreInfoOutput.
 */
package com.pelsavia.app.api.output;

public class TrendTagInfo extends BaseOutput {
    private String id;
    private String tagName;
    private String routeUrl;

    public String getId() {
        return id;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getTagName() {
        return tagName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
