/*
 * Paged request for a child goods list, filtered by front category ids, a time filter and route
 * data, with plain accessors.
 */
package com.pelsavia.app.api.input;

import java.util.List;
import java.util.Map;

/**
* 子列表商品
*
*
*/
public class NewInChildGoodsInput extends PageInput {

    /**
     * Null until set; an empty list and null are both stored as given.
     */
    private List<String> frontCategoryIds;

    /**
     * 路由信息
     */
    private Map<String, String> routeData;

    /**
     * 时间筛选
     */
    private int timeFilter;


    public List<String> getFrontCategoryIds() {
        return frontCategoryIds;
    }

    public void setFrontCategoryIds(List<String> frontCategoryIds) {
        this.frontCategoryIds = frontCategoryIds;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    /**
     * Primitive int, 0 when unset; the class defines no values for it.
     */
    public int getTimeFilter() {
        return timeFilter;
    }

    public void setTimeFilter(int timeFilter) {
        this.timeFilter = timeFilter;
    }
}
