/*
 * Both getCart and getCartNumber request the cart and, on success, publish the cart line count so
 * other screens can refresh their badges. They differ in order: getCart posts before calling back,
 * while getCartNumber calls back before posting. Neither posts an event on error. getFloatCartInfo
 * only forwards the floating-cart data to its callback.
 */
package com.pelsavia.app.services.manager;

import android.content.Context;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.output.CartsOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.GetCartCallback;
import com.pelsavia.app.services.callback.GetCartNumberCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Cart queries that also broadcast the current cart line count as an AddCartEvent on the EventBus.
 */
public class GetCartManager {

    /**
     * If the response has data, the event carries the number of cart goods lines, or 0 when that
     * list is null. If the data itself is null, no event is posted but the callback still receives
     * null.
     */
    public static void getCart(Context context, Map<String, String> params, final GetCartCallback callback) {
        API.getCart(context, params, new ResponseListener<JsonResponse<CartsOutput>>() {
            @Override
            public void onError(HError error) {
                if (callback != null) {
                    callback.fail(error);
                }
            }

            @Override
            public void onSuccess(JsonResponse<CartsOutput> response) {
                final CartsOutput cartsOutput = response.getData();
                if (cartsOutput != null) {
                    List<GoodsOrderInfoOutput> cartGoods = cartsOutput.getCartGoods();
                    int number = cartGoods != null ? cartGoods.size() : 0;
                    AddCartEvent addCartEvent = new AddCartEvent(AddCartEvent.GOODS_NUMBER, number);
                    EventBus.getDefault().post(addCartEvent);
                }
                if (callback != null) {
                    callback.success(response.getData());
                }
            }
        });
    }

    /**
     * An empty parameter map is sent. A null response, null data or an empty list all give 0, and
     * a cart with 3 lines gives 3. Unlike getCart, the event is posted even when the count is 0.
     */
    public static void getCartNumber(Context context, final GetCartNumberCallback callback) {
        API.getCart(context, new HashMap<>(), new ResponseListener<JsonResponse<CartsOutput>>() {

            @Override
            public void onSuccess(JsonResponse<CartsOutput> response) {
                Integer number = 0;
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getCartGoods())) {
                    number = response.getData().getCartGoods().size();
                }
                if (callback != null) {
                    callback.success(number);
                }
                AddCartEvent addCartEvent = new AddCartEvent(AddCartEvent.GOODS_NUMBER, number);
                EventBus.getDefault().post(addCartEvent);
            }

            @Override
            public void onError(HError error) {
                if (callback != null) {
                    callback.fail(error);
                }

            }
        });
    }

    public static void getFloatCartInfo(Context context, int from, final FloatCartInfoCallback floatCartInfoCallback) {
        API.queryFloatCartInfo(context, from, new ResponseListener<JsonResponse<FloatCartOutput>>() {

            // Failures are dropped: floatCartInfoCallback is not called, so the caller hears
            // nothing on error.
            @Override
            public void onError(HError hError) {
            }

            @Override
            public void onSuccess(JsonResponse<FloatCartOutput> responses) {
                if (floatCartInfoCallback != null) {
                    floatCartInfoCallback.onResult(responses.getData());
                }
            }
        });
    }
}
