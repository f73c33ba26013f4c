/*
 * Turns integer order status codes into localized display text read from the app resources each
 * time. orderStatus gives a full mapping that also looks at review state, and orderStatusList
 * gives a coarser one. The class also holds a set of string status codes.
 */
package com.pelsavia.app.services.manager;

import com.pelsavia.app.base.App;
import com.pelsavia.app.services.R;

public class OrderStatusManager {
    /**
     * These string codes are a separate set from the integers switched on below: TO_BE_SHIPPED is
     * "4", while orderStatus maps 3 to the to-be-shipped text.
     */
    public static final String ALL = "-1";
    //未支付
    public static final String UNPAID = "1";
    //待发货
    public static final String TO_BE_SHIPPED = "4";
    //已发货
    public static final String SHIPPED = "5";
    //待评价
    public static final String REVIEW = "6";
    //退货退款
    public static final String REFUND = "7";
    //邀请评价
    public static final String INVITE = "8";

    public static String orderStatus(int orderStatus, Byte reviewStatus) {
        // Codes 4 and 13 both give the shipped text. Code 20, code 5 without a matching review
        // status, and any unlisted code such as 6 or 8 all give the complete text.
        switch (orderStatus) {
            case 1:
                return App.getInstance().getResources().getString(R.string.unpaid);
            case 2:
                return App.getInstance().getResources().getString(R.string.cancel2);
            case 3:
                return App.getInstance().getResources().getString(R.string.to_be_shipped);
            case 4:
                return App.getInstance().getResources().getString(R.string.shipped);
            case 5:
                // The null check comes first because comparing a null Byte to 10 would unbox it
                // and throw. For example, (5, 10) gives to_be_reviewed and (5, null) gives
                // complete.
                if (reviewStatus != null && reviewStatus == 10) {
                    return App.getInstance().getResources().getString(R.string.to_be_reviewed);
                } else {
                    return App.getInstance().getResources().getString(R.string.complete);
                }
            case 7:
                return App.getInstance().getResources().getString(R.string.return_in);
            case 9:
                return App.getInstance().getResources().getString(R.string.processing);
            case 10:
                return App.getInstance().getResources().getString(R.string.pending);
            case 11:
                return App.getInstance().getResources().getString(R.string.refunded);
            case 12:
                return App.getInstance().getResources().getString(R.string.refunding);
            case 13:
                return App.getInstance().getResources().getString(R.string.shipped);
            case 20:
                return App.getInstance().getResources().getString(R.string.complete);
            case 333:
                return App.getInstance().getResources().getString(R.string.order_detail_invite);
            default:
                return App.getInstance().getResources().getString(R.string.complete);
        }
    }
    public static String orderStatusList(int orderStatus) {
        // Only 1, 2 and 10 have their own text; any other code, such as 4 or 13, shows the paid
        // text.
        switch (orderStatus) {
            case 1:
                return App.getInstance().getResources().getString(R.string.unpaid);
            case 2:
                return App.getInstance().getResources().getString(R.string.cancel2);
            case 10:
                return App.getInstance().getResources().getString(R.string.pending);
            default:
                return App.getInstance().getResources().getString(R.string.paid);
        }
    }
}
