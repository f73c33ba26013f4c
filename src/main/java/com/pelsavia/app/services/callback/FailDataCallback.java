package com.pelsavia.app.services.callback;

/**
 * Hands back the failure (for example its message).
 */
public interface FailDataCallback<T> {
    void callback(T data);
}
