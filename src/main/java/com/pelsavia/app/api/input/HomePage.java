/*
 * Request bean for the home-page goods listing, extending PageInput so it carries whatever paging
 * data that class holds. It gathers category filters (a single id and a list), a custom group id,
 * a price range, filter groups, a model type, a sort key, route parameters and a filter value, all
 * set and read through plain accessors. No field is derived from another, and none is checked
 * here.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.FilterItemCommonOutput;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
* 首页
*
*/
public class HomePage extends PageInput {

    // 类目id
    private String categoryId;

    /**
     * Kept next to categoryId with no link between them: setting one leaves the other unchanged,
     * so both can be filled at once.
     */
    private List<String> categoryIds;

    // 自定义分组id
    private String customId;

    // 最高价
    private BigDecimal endPrice;

    // 筛选分组信息
    private List<FilterItemCommonOutput> filterItemsList;

    // 首页走表所有model传empty
    private String modelType;

    // 排序类型
    private String orderBy;

    // 路由参数
    private Map<String, String> routeData;

    // 最低价
    private BigDecimal startPrice;

    // 筛选选项组
    private String value;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    /**
     * Null when no upper price was set; nothing here compares it with startPrice, so a range such
     * as start 50 and end 10 is stored as given.
     */
    public BigDecimal getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(BigDecimal endPrice) {
        this.endPrice = endPrice;
    }

    /**
     * Returns the stored list itself, so the caller sees later changes made through the same
     * reference.
     */
    public List<FilterItemCommonOutput> getFilterItemsList() {
        return filterItemsList;
    }

    public void setFilterItemsList(List<FilterItemCommonOutput> filterItemsList) {
        this.filterItemsList = filterItemsList;
    }

    /**
     * Returns whatever string was set, including an empty one, unchanged.
     */
    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    /**
     * Null when no lower bound was set; like the other fields, it is never defaulted here.
     */
    public BigDecimal getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(BigDecimal startPrice) {
        this.startPrice = startPrice;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

}
