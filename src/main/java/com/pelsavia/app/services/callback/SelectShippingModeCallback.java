package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.LogisticsModeOutput;

/**
 * A shipping mode was picked.
 */
public interface SelectShippingModeCallback {
    void shippingModeCallback(LogisticsModeOutput logisticsMode, int shipModeType);
}
