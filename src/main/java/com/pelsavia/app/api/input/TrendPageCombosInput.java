/*
 * Adds a trend id and routing data to the paging fields of PageInput, for fetching a trend's
 * combos page by page.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class TrendPageCombosInput extends PageInput {

    private String trendId;
    private Map<String, String> routeData;

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public String getTrendId() {
        return trendId;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }
}
