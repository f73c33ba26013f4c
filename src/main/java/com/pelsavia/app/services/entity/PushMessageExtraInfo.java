/*
 * Holds an icon URL string and a route URL string as a BaseOutput subclass; neither is set at
 * construction or checked, so each is null until its setter is called.
 */
package com.pelsavia.app.services.entity;

import com.pelsavia.app.api.output.BaseOutput;

/**
 * 消息通知的extraInfo
 */
public class PushMessageExtraInfo extends BaseOutput {
    private String iconUrl;
    private String routeUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}
