package com.pelsavia.app.services.callback;

/**
 * A row was long-pressed.
 */
public interface LongClickCallback {
    void onLongClick(int position);
}
