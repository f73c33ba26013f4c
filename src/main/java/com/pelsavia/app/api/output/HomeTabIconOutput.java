/*
 * Holds the icon set for one home tab: a main, a highlight and an origin image URL, a description,
 * a route URL and an expiration timestamp.
 */
package com.pelsavia.app.api.output;

public class HomeTabIconOutput extends BaseOutput {
    private String mainUrl;
    private String highlightUrl;
    private String originUrl;
    private String describe;
    private String routeUrl;
    /**
     * A primitive long, so an unset expiration reads 0; nothing here compares it with the current
     * time or hides the icon once it has passed.
     */
    private long expirationTimestamp;

    public String getDescribe() {
        return describe;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public String getHighlightUrl() {
        return highlightUrl;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setExpirationTimestamp(long expirationTimestamp) {
        this.expirationTimestamp = expirationTimestamp;
    }

    public void setHighlightUrl(String highlightUrl) {
        this.highlightUrl = highlightUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}
