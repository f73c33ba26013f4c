package com.pelsavia.app.services.callback;

/**
 * Hands back one value.
 */
public interface DataCallback<T> {
    void callback(T data);
}
