/*
 * Holds paged request parameters for coupon recommendations: a filter type, back and front
 * category id lists, an ordering string, an add-on item price and free-form extra info. Only
 * accessors are defined, and nothing here checks or combines the values.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;
import java.util.List;

public class CouponRecommendInput extends PageInput {

    /**
     * Primitive, so an unset filter type reads as 0, which cannot be told apart from an explicit
     * 0.
     */
    private int filterType;
    private List<String> backCategoryIds;
    private List<String> frontCategoryIds;
    private String orderBy;
    /**
     * A BigDecimal keeps the price's exact decimal value instead of binary floating-point
     * rounding. It is null until set.
     */
    private BigDecimal addOnItemPrice;
    private String extraInfo;

    public BigDecimal getAddOnItemPrice() {
        return addOnItemPrice;
    }

    public List<String> getBackCategoryIds() {
        return backCategoryIds;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getFilterType() {
        return filterType;
    }

    public List<String> getFrontCategoryIds() {
        return frontCategoryIds;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setAddOnItemPrice(BigDecimal addOnItemPrice) {
        this.addOnItemPrice = addOnItemPrice;
    }

    public void setBackCategoryIds(List<String> backCategoryIds) {
        this.backCategoryIds = backCategoryIds;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFrontCategoryIds(List<String> frontCategoryIds) {
        this.frontCategoryIds = frontCategoryIds;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
