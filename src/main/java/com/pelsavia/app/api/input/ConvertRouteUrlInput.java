/*
 * Holds a string-to-string route data map on top of BaseInput, and the setter keeps the caller's
 * own map reference.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class ConvertRouteUrlInput  extends BaseInput {

    private Map<String, String> routeData;

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }
}
