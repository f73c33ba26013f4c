/*
 * Claims a coupon by id through API.receivedCoupon and, on success, calls the callback without
 * passing on the returned CouponOutput. Errors go only to the listener's base handling, so the
 * callback fires only for a successful response.
 */
package com.pelsavia.app.services.manager;

import android.content.Context;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SuccessCallback;

public class CouponManager {
    public static void receivedCoupon(Context context, Long couponId, SuccessCallback successCallback) {
        API.receivedCoupon(context, couponId, new ResponseListener<JsonResponse<CouponOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<CouponOutput> response) {
                if (successCallback != null) {
                    successCallback.callback();
                }
            }
        });
    }
}
