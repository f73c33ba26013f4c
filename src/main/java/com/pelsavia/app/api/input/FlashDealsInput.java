package com.pelsavia.app.api.input;

import java.util.Map;

/**
 * Asks for a campaign page; routeData carries the parameters of the link that opened it.
 */
public class FlashDealsInput extends BaseInput {

    private String type;
    private Map<String, String> routeData;

    public void setType(String type) {
        this.type = type;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }
}
