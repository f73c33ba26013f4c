package com.pelsavia.app.services.callback;

import java.util.List;

/**
 * The goods picked for comparison.
 */
public interface CompareProductCallback {
    void onCompare(List<String> itemIds);
}
