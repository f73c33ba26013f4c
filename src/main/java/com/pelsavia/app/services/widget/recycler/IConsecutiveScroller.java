package com.pelsavia.app.services.widget.recycler;

import android.view.View;

import java.util.List;

/**
 * A child of ConsecutiveScrollerLayout whose scrolling content is a view inside it (a pager's
 * current page, a refresh layout's list): the layout scrolls getCurrentScrollerView in its place.
 */
public interface IConsecutiveScroller {

    /**
     * The view that scrolls now.
     */
    View getCurrentScrollerView();

    /**
     * Every view that can be scrolled through this child.
     */
    List<View> getScrolledViews();
}
