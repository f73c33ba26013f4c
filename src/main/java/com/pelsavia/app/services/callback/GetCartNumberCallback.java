package com.pelsavia.app.services.callback;

import com.pelsavia.app.network.HError;

/**
 * Result of GetCartManager.getCartNumber: the number of cart lines.
 */
public interface GetCartNumberCallback {
    void success(Integer number);
    void fail(HError error);
}
