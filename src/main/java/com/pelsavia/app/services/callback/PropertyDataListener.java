package com.pelsavia.app.services.callback;

/**
 * The property value (sku) picked in a property view.
 */
public interface PropertyDataListener<T> {
    void setData(T data);
}
