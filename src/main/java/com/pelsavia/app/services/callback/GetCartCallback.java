/*
 * Reports a cart fetch: the loaded cart on success, or the network error.
 */
package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.CartsOutput;
import com.pelsavia.app.network.HError;

/**
 * Result of GetCartManager.getCart.
 */
public interface GetCartCallback {
    void success(CartsOutput data);
    void fail(HError error);
}
