/*
 * Callback for the confirm and cancel actions of an update dialog.
 */
package com.pelsavia.app.base.callback;

public interface UpdateDialogClickCallback {
    void confirm();
    void cancel();
}
