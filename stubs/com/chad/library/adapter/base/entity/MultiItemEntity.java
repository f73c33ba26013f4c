/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), MultiItemEntity:
 * a list row that names its own view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /**
     * The view type of this row, as registered with BaseMultiItemQuickAdapter.addItemType.
     */
    int getItemType();
}
