/*
 * Pairs a RecyclerView with an EmptyView from one inflated layout, forwarding the adapter, layout
 * manager and decorations to the list and switching the empty view's state through
 * EmptyViewStateManager. Each state method passes its own fixed code to the manager, and what is
 * drawn for each code is decided there.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.EmptyViewStateManager;

public class RecyclerEmptyView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private EmptyView mEmptyView;

    public RecyclerEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerEmptyView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerEmptyView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.color.color_F1F1F1);
        init(context);
    }

    private void init(Context context) {
        // Inflates into this frame, so both children belong to it; the ids must exist in the
        // layout, or the fields stay null and the forwarding methods fail.
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_empty_view, this);
        mRecyclerView = inflate.findViewById(R.id.rl_empty_recyclerView);
        mEmptyView = inflate.findViewById(R.id.empty_emptyView);
    }

    /**
     * Takes a raw BaseQuickAdapter, so its item type is not checked.
     */
    public void setAdapter(BaseQuickAdapter baseQuickAdapter) {
        mRecyclerView.setAdapter(baseQuickAdapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }


    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    public EmptyView getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyViewLoading() {
        EmptyViewStateManager.setEmptyViewState(mEmptyView, 1);
    }

    public void setEmptyViewError() {
        EmptyViewStateManager.setEmptyViewState(mEmptyView, 3);
    }

    public void setEmptyViewEmpty() {
        EmptyViewStateManager.setEmptyViewState(mEmptyView, 2);
    }

    public void setEmptyViewHide() {
        EmptyViewStateManager.setEmptyViewState(mEmptyView, 5);
    }

    /**
     * Hands a message and a click handler to the manager's error setup instead of a bare state
     * code.
     */
    public void setEmptyViewError(String tips, OnClickListener onClickListener) {
        EmptyViewStateManager.setEmptyViewError(mEmptyView, tips, onClickListener);
    }

    /**
     * Overloads View.setBackground(Drawable) with a resource id, which is passed on to
     * setBackgroundResource.
     */
    public void setBackground(int id) {
        setBackgroundResource(id);
    }

}
