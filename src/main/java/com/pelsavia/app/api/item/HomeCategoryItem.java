package com.pelsavia.app.api.item;

/**
 * A row of a category goods list. identifyGoods marks the goods found by a photo search.
 */
public class HomeCategoryItem<T> extends MultiItem<T> {

    private String type;
    private String title;
    private boolean identifyGoods;

    public HomeCategoryItem(int itemType) {
        super(itemType);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIdentifyGoods() {
        return identifyGoods;
    }

    public void setIdentifyGoods(boolean identifyGoods) {
        this.identifyGoods = identifyGoods;
    }
}
