/*
 * Names a trend by id and carries routing data as string pairs for a combos header request; the
 * map is stored by reference, not copied.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class TrendCombosHeadInput extends BaseInput {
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
