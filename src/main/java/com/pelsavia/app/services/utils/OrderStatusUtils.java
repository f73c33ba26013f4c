/*
 * Maps numeric order status codes to localized labels from the module's string resources. It also
 * has a public static CashierOrderOutput slot that any caller can assign and read.
 */
package com.pelsavia.app.services.utils;

import android.content.Context;

import com.pelsavia.app.api.output.CashierOrderOutput;
import com.pelsavia.app.services.R;

public class OrderStatusUtils {

    /**
     * Unknown codes return an empty string. Codes 30, 35 and 100 all map to received2. Plain R
     * here is the same com.pelsavia.app.services.R class.
     */
    public static String getOrderStatus(Context context, int status) {
        String msg = "";
        // Only exact codes match, so a value between listed codes, such as 21, falls through and
        // keeps the empty default.
        switch (status) {
            case 0:
                msg = context.getString(com.pelsavia.app.services.R.string.unpaid);
                break;
            case 10:
                msg = context.getString(com.pelsavia.app.services.R.string.seller_preparing);
                break;
            case 20:
                msg = context.getString(com.pelsavia.app.services.R.string.send_qc);
                break;
            case 22:
                msg = context.getString(R.string.quality_inspection);
                break;
            case 23:
                msg = context.getString(R.string.quality_inspection_fail);
                break;
            case 24:
                msg = context.getString(R.string.preparing_shipment);
                break;
            case 25:
                msg = context.getString(com.pelsavia.app.services.R.string.shipped);
                break;
            case 30:
                msg = context.getString(com.pelsavia.app.services.R.string.received2);
                break;
            case 35:
                msg = context.getString(com.pelsavia.app.services.R.string.received2);
                break;
            case 40:
                msg = context.getString(com.pelsavia.app.services.R.string.cancel2);
                break;
            case 50:
                msg = context.getString(com.pelsavia.app.services.R.string.approved);
                break;
            case 60:
                msg = context.getString(com.pelsavia.app.services.R.string.refunding);
                break;
            case 70:
                msg = context.getString(com.pelsavia.app.services.R.string.refunded);
                break;
            case 90:
                msg = context.getString(com.pelsavia.app.services.R.string.reject);
                break;
            case 100:
                msg = context.getString(com.pelsavia.app.services.R.string.received2);
                break;
        }

        return msg;
    }

    /**
     * One value for the whole process with no accessor. It keeps whatever was last assigned until
     * it is set again or the process ends.
     */
    public static CashierOrderOutput cashierOrderOutput;

}
