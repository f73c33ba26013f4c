/*
 * Collects every parameter of a goods search or listing: text, category, campaign, sort, filters,
 * price range, two extra info strings and paging. Each field has only a setter, so callers fill
 * the parts they need and leave the rest at null or 0.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Search and list query for goods.
 */
public class GoodsInput extends BaseInput {

    private String name;
    /**
     * categoryId is a primitive long, so an unset category reads as 0 rather than null.
     */
    private long categoryId;
    private String activityId;
    private String orderType;
    private String orderBy;
    /**
     * Maps each filter key to the list of values picked for it.
     */
    private Map<String, List<String>> filterMap;
    /**
     * minPrice and maxPrice are BigDecimal and stay null when no price bound is set.
     */
    private BigDecimal minPrice;
    private BigDecimal maxPrice;
    private String extraInfo;
    private String searchParamInfo;
    private int pageNow;
    private int pageSize;

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setFilterMap(Map<String, List<String>> filterMap) {
        this.filterMap = filterMap;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSearchParamInfo(String searchParamInfo) {
        this.searchParamInfo = searchParamInfo;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
