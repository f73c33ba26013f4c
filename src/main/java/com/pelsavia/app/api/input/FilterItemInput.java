/*
 * Carries a category id, a goods id and a route data map on top of BaseInput.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class FilterItemInput extends BaseInput {

    /**
     * Both ids are primitive longs, so an unset id reads as 0 rather than null. Only routeData can
     * be null.
     */
    private long categoryId;

    private long goodsId;

    private Map<String, String> routeData;

    public long getCategoryId() {
        return categoryId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }
}
