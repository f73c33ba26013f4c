package com.pelsavia.app.services.callback;

/**
 * Something succeeded, with its value.
 */
public interface SuccessDataCallback<T> {
    void callback(T data);
}
