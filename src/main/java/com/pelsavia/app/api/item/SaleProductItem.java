/*
 * MultiItem subtype for home sale sections, typed by five int codes and holding a custom id and a
 * title.
 */
package com.pelsavia.app.api.item;

public class SaleProductItem<T> extends MultiItem<T> {

    public static final int HOME_SALE_IMAGE_TYPE = 1;
    public static final int HOME_SALE_CATEGORY_TYPE = 2;
    public static final int HOME_SALE_GOODS_ONE_TYPE = 3;
    public static final int HOME_CATEGORY_FUNCTION_TYPE = 4;
    /**
     * This HOME_GRID is 5, while HomeTypeItem.HOME_GRID is 4, so the two constants are not
     * interchangeable.
     */
    public static final int HOME_GRID = 5;

    /**
     * These public fields also have getters and setters, and both routes change the same values.
     */
    public String customId;
    public String title;

    public SaleProductItem(int itemType) {
        super(itemType);
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
