package com.pelsavia.app.services.callback;

/**
 * A product of a grid was clicked (for the analytics).
 */
public interface ProductClickAnalyseCallback {
    void onAnalyseClick(int position);
}
