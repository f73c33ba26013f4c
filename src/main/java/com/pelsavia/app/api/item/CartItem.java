/*
 * Cart list entry: a MultiItem subtype with one of ten int type codes, a count of invalid entries
 * and an edit-selection flag.
 */
package com.pelsavia.app.api.item;

public class CartItem<T> extends MultiItem<T> {
    public static final int CART_INFO = 1;
    public static final int CART_EMPTY = 2;
    public static final int CART_TITLE = 3;
    public static final int CART_PRODUCT = 4;
    /**
     * This constant is declared between 4 and 5, but the values 1 to 10 are still each used once.
     */
    public static final int CART_ACTIVITY_PRODUCT = 8;
    public static final int CART_INVALID_TITLE = 5;
    public static final int CART_CART_DESC = 6;
    public static final int CART_INVALID_PRODUCT = 7;
    public static final int CART_POPULAR_ITEM = 9;
    public static final int CART_RECENTLY_VIEW = 10;

    private int invalidSize;
    /**
     * The field is public and also has a getter and setter, so direct writes and setEditSelect
     * change the same value. It starts false.
     */
    public boolean isEditSelect = false;

    public CartItem(int itemType) {
        super(itemType);
    }

    public int getInvalidSize() {
        return invalidSize;
    }

    public void setInvalidSize(int invalidSize) {
        this.invalidSize = invalidSize;
    }

    public boolean isEditSelect() {
        return isEditSelect;
    }

    public void setEditSelect(boolean editSelect) {
        isEditSelect = editSelect;
    }
}
