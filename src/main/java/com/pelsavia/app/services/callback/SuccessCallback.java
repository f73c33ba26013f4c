/*
 * Argument-less listener fired when an operation completes successfully.
 */
package com.pelsavia.app.services.callback;

/**
 * Something succeeded.
 */
public interface SuccessCallback {
    void callback();
}
