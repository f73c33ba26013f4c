package com.pelsavia.app.api.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of a multi-type list: the row type the adapter picks its layout by, and the row's data.
 */
public class MultiItem<T> implements MultiItemEntity, Serializable {

    private int itemType;

    /**
     * Null until set.
     */
    private T data;

    public MultiItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
