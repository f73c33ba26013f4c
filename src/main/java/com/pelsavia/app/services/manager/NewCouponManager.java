/*
 * Requests the new-coupon data through API with the app context and, on success, passes the
 * response's data object to the given callback.
 */
package com.pelsavia.app.services.manager;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.NewCouponOutput;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.QueryNewCouponCallback;

public class NewCouponManager {

    public static void queryNewCoupon(QueryNewCouponCallback couponCallback) {

        API.queryNewCoupon(Utils.getContext(), new ResponseListener<JsonResponse<NewCouponOutput>>() {
            @Override
            public void onSuccess(JsonResponse<NewCouponOutput> response) {
                // A null callback just drops the result, and only onSuccess forwards anything
                // here.
                if (couponCallback != null) {
                    couponCallback.newCouponCallback(response.getData());
                }
            }
        });
    }
}
