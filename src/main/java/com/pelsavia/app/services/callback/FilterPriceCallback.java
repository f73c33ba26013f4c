package com.pelsavia.app.services.callback;

/**
 * The price range typed in a filter (either end may be empty).
 */
public interface FilterPriceCallback {
    void price(String fromPrice, String toPrice);
}
