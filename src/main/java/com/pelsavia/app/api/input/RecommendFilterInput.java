/*
 * Holds an add-on item price and a filter type for a recommendation filter request.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;

public class RecommendFilterInput extends BaseInput {

    private BigDecimal addOnItemPrice;

    /**
     * Defaults to 0 when absent, while the price stays null.
     */
    private int filterType;

    public BigDecimal getAddOnItemPrice() {
        return addOnItemPrice;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setAddOnItemPrice(BigDecimal addOnItemPrice) {
        this.addOnItemPrice = addOnItemPrice;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }
}
