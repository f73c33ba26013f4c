package com.pelsavia.app.api.output;

/**
 * Sent by a page to open a route.
 */
public class NavigateInfo extends BaseOutput {

    private String url;

    public String getUrl() {
        return url;
    }
}
