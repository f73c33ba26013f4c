/*
 * Callback for passing a chosen piece of text to a listener.
 */
package com.pelsavia.app.services.manager;

public interface OnSelectListener {
    void onTextSelected(CharSequence charSequence);
}
