package com.pelsavia.app.services.callback;

/**
 * A filter row of the product filter dialog was picked.
 */
public interface FilterDialogSelectListener {
    void onSelect(int position);
}
