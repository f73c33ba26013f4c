package com.pelsavia.app.services.callback;

/**
 * A property tag was tapped.
 */
public interface PropertyTagCallback<T> {
    void callback(T data, int position);
}
