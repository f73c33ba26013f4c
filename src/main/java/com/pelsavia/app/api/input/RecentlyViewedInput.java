/*
 * Holds a list of ids and an isAll flag.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class RecentlyViewedInput extends BaseInput {
    private List<Long> ids;

    /**
     * Starts at 0 rather than null, so getIsAll returns 0 until set, though setIsAll(null) can
     * still make it null.
     */
    private Integer isAll = 0;

    public List<Long> getIds() {
        return ids;
    }

    public Integer getIsAll() {
        return isAll;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setIsAll(Integer isAll) {
        this.isAll = isAll;
    }
}
