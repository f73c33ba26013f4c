package com.pelsavia.app.services.callback;

/**
 * Hands back the picked item.
 */
public interface SelectCallback<T> {
    void select(T data);
}
