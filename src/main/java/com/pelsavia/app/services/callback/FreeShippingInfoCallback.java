package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.LogisticsModeOutput;

/**
 * The shipping mode picked in the free-shipping dialog.
 */
public interface FreeShippingInfoCallback {
    void getFreeShipping(LogisticsModeOutput data);
}
