/*
 * Carries a goods id, filter items, a sort string and route data for a similar-goods list, with
 * paging from PageInput.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.FilterItemCommonOutput;

import java.util.List;
import java.util.Map;

public class RecommendSimilarListInput extends PageInput {

    private List<FilterItemCommonOutput> filterItemsList;

    private String goodsId;

    /**
     * Distinct from the inherited orderby field of PageInput; the two names differ only in case
     * and hold independent values.
     */
    private String orderBy;

    /**
     * 请求query的解码数据
     **/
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

    /**
     * Keeps the caller's list reference rather than a copy.
     */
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
}
