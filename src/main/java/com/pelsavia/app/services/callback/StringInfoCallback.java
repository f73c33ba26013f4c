package com.pelsavia.app.services.callback;

/**
 * Hands back one string.
 */
public interface StringInfoCallback {
    void callback(String info);
}
