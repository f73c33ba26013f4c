/*
 * Contract for a ViewPager indicator that receives page changes, attaches to a pager at an
 * optional start page, and relays changes onward.
 */
package com.pelsavia.app.services.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * viewpager变化监听
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void notifyDataSetChanged();

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void setViewPager(ViewPager viewPager);

    void setViewPager(ViewPager viewPager, int initialPosition);
}
