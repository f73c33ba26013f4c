package com.pelsavia.app.services.callback;

/**
 * The add-more-to-order box was ticked or unticked.
 */
public interface SelectAddMoreToOrderCallback {
    void onSelect(boolean selected);
}
