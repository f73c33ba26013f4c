/*
 * Describes a trend combos request by trend, combos and goods ids, a source value, an influencer
 * id and routing data as string pairs.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class TrendCombosInput extends BaseInput {
    private String trendId;
    private String combosId;
    private String goodsId;
    /**
     * Primitive int, so a missing source reads as 0.
     */
    private int source;
    /**
     * Primitive long, so an absent influencer reads as 0 rather than null.
     */
    private long influencerId;
    /**
     * Stored by reference; the setter does not copy the caller's map.
     */
    private Map<String, String> routeData;

    public String getCombosId() {
        return combosId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public long getInfluencerId() {
        return influencerId;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public int getSource() {
        return source;
    }

    public String getTrendId() {
        return trendId;
    }

    public void setCombosId(String combosId) {
        this.combosId = combosId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setInfluencerId(long influencerId) {
        this.influencerId = influencerId;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }
}
