/*
 * Collects the inputs of a goods recommendation request on top of PageInput paging: a numeric
 * category id, a string front category id, a single goods id and a list of goods ids, a keyword,
 * route data and a type string. All are plain fields with accessors, and the class itself decides
 * nothing about which of them are required.
 */
package com.pelsavia.app.api.input;

import java.util.List;
import java.util.Map;

public class RecommendGoodsInput extends PageInput {

    private Long categoryId;

    private String frontCategoryId;

    private String goodsId;

    /**
     * goodsId and goodsIds are separate fields, so setting one leaves the other untouched.
     */
    private List<String> goodsIds;

    private String keyword;

    /**
     * 请求query的解码数据
     **/
    private Map<String, String> routeData;

    /**
     * 业务类型
     */
    private String type;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getFrontCategoryId() {
        return frontCategoryId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public String getKeyword() {
        return keyword;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public String getType() {
        return type;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setFrontCategoryId(String frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
