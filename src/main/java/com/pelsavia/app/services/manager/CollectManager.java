/*
 * Adds goods to or removes them from the wish list through API.goodsWishOperation. The single-item
 * overload wraps id, name, price and invokeChain in a one-element list and sends delete as false;
 * the list overload takes the flag from the caller. On success, the returned data is broadcast as
 * a COLLECT_LIKE_GOODS MineEvent before the callback runs. Errors get only the listener's base
 * handling, and the callback is not called.
 */
package com.pelsavia.app.services.manager;

import android.content.Context;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.GoodsWishInput;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.GoodsWishSuccessCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectManager {
    public static void collect(Context context, String goodsId, BigDecimal goodsPrice, String goodsName, String invokeChain, GoodsWishSuccessCallback successCallback) {
        List<GoodsWishInput> goodsList = new ArrayList<>();
        GoodsWishInput goodsWishModel = new GoodsWishInput();
        goodsWishModel.setGoodsId(goodsId);
        goodsWishModel.setGoodsName(goodsName);
        goodsWishModel.setPrice(goodsPrice);
        goodsWishModel.setInvokeChain(invokeChain);
        goodsList.add(goodsWishModel);
        collect(context, goodsList, false, successCallback);
    }

    public static void collect(Context context, List<GoodsWishInput> param, boolean delete, GoodsWishSuccessCallback successCallback) {
        API.goodsWishOperation(context, param, delete, new ResponseListener<JsonResponse<List<GoodsWishOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<List<GoodsWishOutput>> response) {
                // The event is posted even when successCallback is null, so subscribers learn of
                // the change whoever the caller is.
                EventBus.getDefault().post(new MineEvent(MineEvent.COLLECT_LIKE_GOODS, response.getData()));
                if (successCallback != null) {
                    successCallback.callback(response.getData());
                }
            }
        });
    }
}
