/*
 * Holds a titled block of banner entries for a group-buying deal; both the title and the list stay
 * null until set.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class GroupBuyingDealOutput extends BaseOutput {

    private List<BannerOutput> items;
    private String positionTitle;

    public List<BannerOutput> getItems() {
        return items;
    }

    public String getPositionTitle() {
        return positionTitle;
    }

    public void setItems(List<BannerOutput> items) {
        this.items = items;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }
}
