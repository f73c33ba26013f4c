package com.pelsavia.app.services.callback;

/**
 * The recommended-address card of the order review page.
 */
public interface AddressRecommendCallback {
    void onConfirm(long recommendId);
    void onEdit();
}
