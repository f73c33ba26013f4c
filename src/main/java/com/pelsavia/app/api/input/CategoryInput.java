/*
 * Extends GoodsInput with a list of FilterInput values, a separate firstFilter and a hasStock
 * flag, each with plain accessors.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class CategoryInput extends GoodsInput {

    private List<FilterInput> filterList;
    private FilterInput firstFilter;
    /**
     * Primitive boolean read through isHasStock, so it is false until set.
     */
    private boolean hasStock;

    public List<FilterInput> getFilterList() {
        return this.filterList;
    }

    public FilterInput getFirstFilter() {
        return this.firstFilter;
    }

    public boolean isHasStock() {
        return this.hasStock;
    }

    public void setFilterList(List<FilterInput> filterList) {
        this.filterList = filterList;
    }

    public void setFirstFilter(FilterInput firstFilter) {
        this.firstFilter = firstFilter;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
    }
}
