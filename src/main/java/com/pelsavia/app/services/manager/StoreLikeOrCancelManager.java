/*
 * Sends a like request for a store and passes the integer the server returns to the caller's
 * callback, which gets it only on a successful response that carries data.
 */
package com.pelsavia.app.services.manager;

import com.pelsavia.app.api.API;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SuccessDataCallback;

public class StoreLikeOrCancelManager {
    public static void likeStore(long storeId, SuccessDataCallback<Integer> callback) {
        API.likeStore(Utils.getContext(), storeId, new ResponseListener<JsonResponse<Integer>>() {
            @Override
            public void onError(HError error) {
                // Errors only go to the base listener; the callback is not called.
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<Integer> response) {
                // A null response or null data is dropped without any call, and a null callback is
                // allowed.
                if (response != null && response.getData() != null) {
                    if (callback != null) {
                        callback.callback(response.getData());
                    }
                }
            }
        });

    }
}
