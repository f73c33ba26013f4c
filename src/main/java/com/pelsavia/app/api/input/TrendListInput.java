/*
 * Extends PageInput with trend list filters: a sort key, tag ids as one string, a goods id, a list
 * of filter items and routing data.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.FilterItemCommonOutput;

import java.util.List;
import java.util.Map;

public class TrendListInput extends PageInput {

    private String orderBy;
    /**
     * A single String rather than a list, so any splitting into separate ids happens outside this
     * class.
     */
    private String tagIds;
    private String goodsId;
    /**
     * Reuses the FilterItemCommonOutput type from the output package as request input.
     */
    private List<FilterItemCommonOutput> filterItemsList;
    private Map<String, String> routeData;

    public List<FilterItemCommonOutput> getFilterItemsList() {
        return filterItemsList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setFilterItemsList(List<FilterItemCommonOutput> filterItemsList) {
        this.filterItemsList = filterItemsList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }
}
