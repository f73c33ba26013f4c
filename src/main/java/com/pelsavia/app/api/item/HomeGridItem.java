package com.pelsavia.app.api.item;

/**
 * A row of a two-column goods grid, with the name of the tab it belongs to.
 */
public class HomeGridItem<T> extends MultiItem<T> {

    private String tabName;

    public HomeGridItem(int itemType) {
        super(itemType);
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
