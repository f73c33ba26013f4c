package com.pelsavia.app.services.callback;

/**
 * A goods of a list was picked, with its position.
 */
public interface SelectGoodsCallback<T> {
    void select(T item, int position);
}
