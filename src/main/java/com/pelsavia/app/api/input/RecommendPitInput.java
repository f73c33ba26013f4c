/*
 * Bundles a recommendation slot request on top of PageInput: a country code, filter items, a goods
 * id and an id list, a sort string, route data and an int type.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.FilterItemCommonOutput;

import java.util.List;
import java.util.Map;

public class RecommendPitInput extends PageInput {
    private String countryCode;

    private List<FilterItemCommonOutput> filterItemsList;

    private String goodsId;

    private List<String> goodsIds;

    /**
     * This orderBy is a separate field from PageInput's orderby. getOrderBy and getOrderby read
     * different values, so a caller must set the one the reading code uses.
     */
    private String orderBy;

    /**
     * 请求query的解码数据
     **/
    private Map<String, String> routeData;

    /**
     * An int, unlike the String type in RecommendGoodsInput, and 0 when not set.
     */
    private int type;

    public String getCountryCode() {
        return countryCode;
    }

    public List<FilterItemCommonOutput> getFilterItemsList() {
        return filterItemsList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public int getType() {
        return type;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFilterItemsList(List<FilterItemCommonOutput> filterItemsList) {
        this.filterItemsList = filterItemsList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setType(int type) {
        this.type = type;
    }
}
