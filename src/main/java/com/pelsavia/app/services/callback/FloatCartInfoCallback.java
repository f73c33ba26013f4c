package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.FloatCartOutput;

/**
 * The floating cart info of GetCartManager.getFloatCartInfo.
 */
public interface FloatCartInfoCallback {
    void onResult(FloatCartOutput output);
}
