package com.pelsavia.app.services.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that can be a child of ConsecutiveScrollerLayout: the scrolling view of the page on
 * screen (its list, scroll view or web view) scrolls as part of the layout's page.
 */
public class ConsecutiveViewPager extends ViewPager implements IConsecutiveScroller {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The page on screen: the child whose left edge is nearest to the pager's scroll position.
     */
    private View getCurrentPage() {
        View current = null;
        int best = Integer.MAX_VALUE;
        int scrollX = getScrollX() + getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int distance = Math.abs(child.getLeft() - scrollX);
            if (distance < best) {
                best = distance;
                current = child;
            }
        }
        return current;
    }

    @Override
    public View getCurrentScrollerView() {
        View page = getCurrentPage();
        if (page == null) {
            return this;
        }
        View scrollable = ScrollUtils.findScrollableView(page);
        return scrollable != null ? ScrollUtils.getScrollTarget(scrollable) : page;
    }

    @Override
    public List<View> getScrolledViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View scrollable = ScrollUtils.findScrollableView(getChildAt(i));
            if (scrollable != null) {
                views.add(ScrollUtils.getScrollTarget(scrollable));
            }
        }
        return views;
    }
}
