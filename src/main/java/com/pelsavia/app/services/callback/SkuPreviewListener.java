package com.pelsavia.app.services.callback;

/**
 * The big image of a sku was tapped.
 */
public interface SkuPreviewListener {
    void onClick(int position);
}
