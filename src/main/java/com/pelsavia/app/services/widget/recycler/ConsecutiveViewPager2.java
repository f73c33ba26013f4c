/*
 * Wraps a ViewPager2 added as a child at construction, forwards the common pager calls to it, and
 * answers the IConsecutiveScroller queries by looking inside the pager's first child when that
 * child is a RecyclerView. getCurrentScrollerView finds the current item's view through the layout
 * manager and returns the scroll target inside it, falling back to the page itself or to this
 * wrapper. getScrolledViews collects the scroll targets of every page view the RecyclerView has
 * attached.
 */
package com.pelsavia.app.services.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager2 (which cannot be extended) wrapped so it can be a child of
 * ConsecutiveScrollerLayout: the scrolling view of the page on screen scrolls as part of the
 * layout's page. The pager's common methods are passed through; getViewPager2 gives the rest.
 */
public class ConsecutiveViewPager2 extends FrameLayout implements IConsecutiveScroller {

    private final ViewPager2 mViewPager2;

    public ConsecutiveViewPager2(Context context) {
        this(context, null);
    }

    public ConsecutiveViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager2 = new ViewPager2(context);
        addView(mViewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mViewPager2.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return mViewPager2.getAdapter();
    }

    public void setCurrentItem(int item) {
        mViewPager2.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager2.setCurrentItem(item, smoothScroll);
    }

    public int getCurrentItem() {
        return mViewPager2.getCurrentItem();
    }

    public void setOffscreenPageLimit(int limit) {
        mViewPager2.setOffscreenPageLimit(limit);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager2.registerOnPageChangeCallback(callback);
    }

    public void unregisterOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager2.unregisterOnPageChangeCallback(callback);
    }

    /**
     * Returns null when the pager's first child is not a RecyclerView; both callers then fall
     * back.
     */
    private RecyclerView getRecyclerView() {
        View child = mViewPager2.getChildAt(0);
        return child instanceof RecyclerView ? (RecyclerView) child : null;
    }

    /**
     * The view of the page on screen, or null before it is laid out.
     */
    public View getCurrentItemView() {
        RecyclerView recyclerView = getRecyclerView();
        // findViewByPosition gives null when the current position has no attached view, for
        // example right after setCurrentItem and before a layout pass.
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return null;
        }
        return recyclerView.getLayoutManager().findViewByPosition(mViewPager2.getCurrentItem());
    }

    @Override
    public View getCurrentScrollerView() {
        // Returns this wrapper when no page view is found, and the page itself when it holds no
        // scrollable view.
        View page = getCurrentItemView();
        if (page == null) {
            return this;
        }
        View scrollable = ScrollUtils.findScrollableView(page);
        return scrollable != null ? ScrollUtils.getScrollTarget(scrollable) : page;
    }

    @Override
    public List<View> getScrolledViews() {
        // Only page views the RecyclerView has attached as children are searched, in child order
        // rather than adapter order; before the pager has a RecyclerView the list is empty.
        List<View> views = new ArrayList<>();
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return views;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View scrollable = ScrollUtils.findScrollableView(recyclerView.getChildAt(i));
            if (scrollable != null) {
                views.add(ScrollUtils.getScrollTarget(scrollable));
            }
        }
        return views;
    }
}
