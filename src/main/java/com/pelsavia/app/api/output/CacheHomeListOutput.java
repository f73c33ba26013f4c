/*
 * Serializable holder pairing a list of HomeTabListOutput entries with a long validTime, both set
 * and returned directly.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CacheHomeListOutput extends BaseOutput {
    private List<HomeTabListOutput> homeTabListOutputs;
    /**
     * Nothing here compares validTime with the clock; an unset value is 0.
     */
    private long validTime;

    public List<HomeTabListOutput> getHomeTabListOutputs() {
        return homeTabListOutputs;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setHomeTabListOutputs(List<HomeTabListOutput> homeTabListOutputs) {
        this.homeTabListOutputs = homeTabListOutputs;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}
