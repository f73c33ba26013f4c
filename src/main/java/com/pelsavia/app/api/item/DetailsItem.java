/*
 * MultiItem subtype for the product details list. It has no fields of its own, only sixteen int
 * type codes and a constructor that passes the chosen code to MultiItem.
 */
package com.pelsavia.app.api.item;

public class DetailsItem<T> extends MultiItem<T> {
    public static final int IMAGE_DETAILS = 1;
    public static final int PRODUCT_PRICE_INFO = 2;
    public static final int DETAILS_PRODUCT_LIST_TITLE = 3;
    public static final int DETAILS_PRODUCT_DETAILED_IMAGE = 4;
    public static final int DETAILS_PRODUCT_LIST = 5;
    public static final int PRODUCT_REVIEWS_INFO = 6;
    public static final int PRODUCT_DESCRIPTION_INFO = 7;
    public static final int PRODUCT_PRODUCT_SHOP = 8;
    public static final int PRODUCT_PRODUCT_CATEGORY = 9;
    public static final int PRODUCT_PRODUCT_SERVICE = 10;
    public static final int PRODUCT_MATERIAL_DETAIL = 11;
    public static final int PRODUCT_BOUGHT_TOGETHER = 12;
    public static final int PRODUCT_SIMILAR_ITEMS = 13;
    public static final int PRODUCT_YOUR_VIEWS = 14;
/**
 * The codes run 1 to 16 with each value used once, so a new section needs 17 or another unused
 * value.
 */
public static final int PRODUCT_LISTING_INFO = 15;
    public static final int PRODUCT_TREND_LIST = 16;

    public DetailsItem(int itemType) {
        super(itemType);
    }
}
