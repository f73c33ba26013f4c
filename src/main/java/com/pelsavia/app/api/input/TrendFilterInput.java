/*
 * Carries only routing data, a map of string keys to string values, kept as the caller passed it.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class TrendFilterInput extends BaseInput {
    private Map<String, String> routeData;

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }
}
