/*
 * MultiItem subtype for an order details list, typed as address (1), goods (2) or total (3), and
 * holding a goods count.
 */
package com.pelsavia.app.api.item;

public class OrderDetailsItem<T> extends MultiItem<T> {
    public static final int DETAILS_ADDRESS = 1;
    public static final int DETAILS_GOODS = 2;
    public static final int DETAILS_TOTAL = 3;


    /**
     * goodsCounts is a primitive int and reads 0 until setGoodsCounts is called.
     */
    private int goodsCounts;


    public OrderDetailsItem(int itemType) {
        super(itemType);
    }


    public int getGoodsCounts() {
        return goodsCounts;
    }

    public void setGoodsCounts(int goodsCounts) {
        this.goodsCounts = goodsCounts;
    }


    public void getOrderAddressVO() {

    }
}
