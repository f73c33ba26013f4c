/*
 * MultiItem subtype for the order review list. Its int type picks one of eleven sections, and it
 * can hold the coupon chosen for the order.
 */
package com.pelsavia.app.api.item;

import com.pelsavia.app.api.output.CouponOutput;

public class ReviewOrderItem<T> extends MultiItem<T> {
    public static final int REVIEW_ORDER_ADDRESS = 1;
    public static final int REVIEW_SEVEN_ORDER_GOODS = 2;
    public static final int REVIEW_ORDER_GOODS = 3;
    public static final int REVIEW_ORDER_TOTAL = 4;
    public static final int REVIEW_ORDER_EMPTY_ADDRESS = 5;
    public static final int REVIEW_OVERSEA_ORDER_GOODS = 6;
    public static final int REVIEW_PAYMENT_CHANNEL = 7;
    public static final int REVIEW_ADD_MORE_TO_ORDER = 8;
    public static final int REVIEW_REGION_DIFFERENCE = 9;
    /**
     * The codes 1 to 11 are each used once, and REVIEW_INVALID_GOODS at 11 is the highest.
     */
    public static final int REVIEW_ORDER_WHOLESALE_GOODS = 10;
    public static final int REVIEW_INVALID_GOODS = 11;





    /**
     * selectCouponCode is null until set, and the getter returns the same CouponOutput the setter
     * stored.
     */
    private CouponOutput selectCouponCode;// 优惠券

    public ReviewOrderItem(int itemType) {
        super(itemType);
    }

    public CouponOutput getSelectCouponCode() {
        return selectCouponCode;
    }

    public void setSelectCouponCode(CouponOutput selectCouponCode) {
        this.selectCouponCode = selectCouponCode;
    }

}
