/*
 * Pairs an original URL with a route URL as two plain strings; no validation or conversion is done
 * here.
 */
package com.pelsavia.app.api.output;

public class ConvertRouteUrlOutput extends BaseOutput {
    private String originalUrl;
    private String routeUrl;

    public String getOriginalUrl() {
        return this.originalUrl;
    }

    public String getRouteUrl() {
        return this.routeUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}
