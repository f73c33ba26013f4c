package com.pelsavia.app.services.callback;

/**
 * A title tag of a sale list was picked: its position, type and value.
 */
public interface SaleProductCallback {
    void onCallback(int position, String type, String value);
}
