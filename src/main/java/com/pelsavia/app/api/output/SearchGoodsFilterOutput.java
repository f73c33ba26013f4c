/*
 * Groups the filters offered for a goods search into two lists, common filters and quick filters,
 * and each list is set and read on its own.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class SearchGoodsFilterOutput extends BaseOutput {

    /**
     * 普通过滤条件
     */
    private List<CommonFilterOutput> commonFilter;

    /**
     * 快速过滤条件
     */
    private List<QuickFilterOutput> quickFilter;

    public List<CommonFilterOutput> getCommonFilter() {
        return commonFilter;
    }

    /**
     * Each list is null until its setter is called, so an empty list and an unset list are
     * different states here.
     */
    public List<QuickFilterOutput> getQuickFilter() {
        return quickFilter;
    }

    public void setCommonFilter(List<CommonFilterOutput> commonFilter) {
        this.commonFilter = commonFilter;
    }

    public void setQuickFilter(List<QuickFilterOutput> quickFilter) {
        this.quickFilter = quickFilter;
    }
}
