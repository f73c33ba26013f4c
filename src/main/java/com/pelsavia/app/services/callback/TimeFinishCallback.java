package com.pelsavia.app.services.callback;

/**
 * A countdown reached zero.
 */
public interface TimeFinishCallback {
    void callback();
}
