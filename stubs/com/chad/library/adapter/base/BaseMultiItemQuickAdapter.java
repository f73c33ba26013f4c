/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), BaseMultiItemQuickAdapter
 * (as forked by the app, with isFullSpan): rows of several view types, each type with its own
 * layout, the type read from the row (MultiItemEntity.getItemType()).
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private static final int DEFAULT_VIEW_TYPE = -0xff;
    public static final int TYPE_NOT_FOUND = -404;

    /**
     * view type -> layout id
     */
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        if (item != null) {
            return item.getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    /**
     * In a StaggeredGridLayoutManager, a row of the given half-width type takes one column and
     * every other row spans the full width.
     */
    protected void isFullSpan(int type, int halfSpanType, K holder) {
        setFullSpan(holder, type != halfSpanType);
    }

    /**
     * As isFullSpan(int, int, holder), for several half-width types.
     */
    protected void isFullSpan(int type, List<Integer> halfSpanTypes, K holder) {
        setFullSpan(holder, !halfSpanTypes.contains(type));
    }

    private static void setFullSpan(BaseViewHolder holder, boolean fullSpan) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(fullSpan);
        }
    }
}
