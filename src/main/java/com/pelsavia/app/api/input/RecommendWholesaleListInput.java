/*
 * Holds the request for a wholesale list: a front category id, filter items, a sort string, route
 * data and tag ids, plus paging from PageInput.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.FilterItemCommonOutput;

import java.util.List;
import java.util.Map;

public class RecommendWholesaleListInput extends PageInput {

    private List<FilterItemCommonOutput> filterItemsList;

    private String frontCategoryId;

    /**
     * Independent of the inherited orderby, so getOrderBy and getOrderby return different fields.
     */
    private String orderBy;

    /**
     * 请求query的解码数据
     **/
    private Map<String, String> routeData;

    /**
     * tagIds is one String, not a list, so any splitting of several ids is up to the code that
     * reads it.
     */
    private String tagIds;

    public List<FilterItemCommonOutput> getFilterItemsList() {
        return filterItemsList;
    }

    public String getFrontCategoryId() {
        return frontCategoryId;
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

    public void setFrontCategoryId(String frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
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
