package com.pelsavia.app.services.callback;

/**
 * The recommend card of a product was closed.
 */
public interface ProductClickCloseCallback {
    void onAnalyseClick(int position);
}
