/*
 * Adds a string map of route data to the paging and sorting fields inherited from PageInput.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class RecentViewInput extends PageInput{

    private Map<String, String> routeData;

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }
}
