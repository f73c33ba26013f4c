package com.pelsavia.app.services.callback;

/**
 * The confirm button of a dialog.
 */
public interface ConfirmClickCallback {
    void confirm();
}
