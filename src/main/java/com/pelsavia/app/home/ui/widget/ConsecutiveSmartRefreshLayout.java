/*
 * A SmartRefreshLayout that acts as an IConsecutiveScroller by reporting the first RecyclerView
 * found in its view subtree, or the layout itself when there is none. getCurrentScrollerView and
 * getScrolledViews both rely on the same depth-first lookup.
 */
package com.pelsavia.app.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.services.widget.recycler.IConsecutiveScroller;

import java.util.ArrayList;
import java.util.List;

public class ConsecutiveSmartRefreshLayout extends SmartRefreshLayout implements IConsecutiveScroller {

    public ConsecutiveSmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public ConsecutiveSmartRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveSmartRefreshLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is accepted but not forwarded; the two-argument super constructor is used.
        super(context, attrs);
    }

    @Override
    public View getCurrentScrollerView() {
        View childByType = findRecyclerView(this);
        if (childByType == null) {
            return this;
        }
        return childByType;
    }

    /**
     * 递归查找RecyclerView
     */
    private View findRecyclerView(View view) {
        // Depth-first, pre-order search in child index order. It returns the first RecyclerView
        // reached, or null when the subtree has none.
        if (view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                View result = findRecyclerView(child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public List<View> getScrolledViews() {
        // The list always holds exactly one view: the found RecyclerView or this layout.
        List<View> views = new ArrayList<>();
        View childByType = findRecyclerView(this);
        if (childByType != null) {
            views.add(childByType);
        } else {
            // 如果找不到RecyclerView，则返回本身
            views.add(this);
        }
        return views;
    }
}
