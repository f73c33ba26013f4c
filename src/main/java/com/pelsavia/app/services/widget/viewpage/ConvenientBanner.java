/*
 * Ties together a ViewPager, a row of dot images and a main-thread handler. setPages or updateData
 * copies the items into mDatas and installs a fresh BannerPageAdapter; while looping, the adapter
 * reports 300 copies of the data, the pager starts in the middle copy, and every position is
 * mapped back to a data position by modulo. The pager's listener updates the dots, passes data
 * positions on to the caller's listener and, once scrolling settles, jumps back to the middle if
 * an end copy was reached. Auto-turning is driven by adSwitchTask re-posting itself; canTurn
 * records that turning was requested, and turning records whether the task should run now.
 */
package com.pelsavia.app.services.widget.viewpage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: a pager over the data's pages with a row of page dots. With looping on (and
 * more than one page) the pages wrap around in both directions; startTurning moves to the next
 * page at a fixed interval until stopTurning, pausing while a finger is on the banner. Page
 * numbers given out (getCurrentItem, the page listener, item clicks) are positions in the data.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * The looping pager repeats the data this many times; it starts in the middle and is moved
     * back to the middle whenever it reaches either end.
     */
    private static final int LOOP_MULTIPLE = 300;

    /**
     * Used by setPageIndicatorAlign, which sets the chosen rule and clears the other two.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final List<T> mDatas = new ArrayList<>();
    /**
     * Holds one dot per data item, in data order, so a data position is also the index of its dot.
     */
    private final List<ImageView> mPointViews = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout loPageTurningPoint;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null when the reflection in initViewPagerScroll fails, and the pager then keeps its
     * own scroller.
     */
    private ViewPagerScroller scroller;

    private BlissViewHolderCreator holderCreator;
    private BannerPageAdapter pageAdapter;
    /**
     * Kept so that later setPages and notifyDataSetChanged calls can rebuild the dots for the new
     * item count.
     */
    private int[] pageIndicatorId;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private OnItemClickListener onItemClickListener;

    private boolean canLoop = true;
    /**
     * canTurn is true from startTurning until stopTurning. turning is also cleared by a touch or
     * by detaching, which pause the turning without clearing canTurn.
     */
    private boolean canTurn = false;
    private boolean turning = false;
    private long autoTurningTime = 5000;

    /**
     * Each run schedules the next one only while turning is set and there are at least two items;
     * otherwise the chain stops until startTurning, a finger lift or re-attachment posts it again.
     */
    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (turning && getRealCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Happens at the last adapter page. For example, without looping and with 3 items:
                // from page 2 the next page is 3, which is not below the count, so it goes back to
                // 0.
                if (next >= pageAdapter.getCount()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next, true);
                handler.postDelayed(this, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loPageTurningPoint = new LinearLayout(context);
        loPageTurningPoint.setOrientation(LinearLayout.HORIZONTAL);
        loPageTurningPoint.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams pointParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        pointParams.setMargins(dp(10), dp(10), dp(10), dp(10));
        addView(loPageTurningPoint, pointParams);

        initViewPagerScroll();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions are converted to data positions before they reach the caller; with no
                // items nothing is passed on.
                if (onPageChangeListener != null && getRealCount() > 0) {
                    onPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                // The dots follow the selected page even when no caller listener is set.
                updatePoints(real);
                if (onPageChangeListener != null && getRealCount() > 0) {
                    onPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Recentering waits until scrolling is idle, so it never interrupts a running
                    // page animation.
                    recenterIfAtEnd();
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Sets the pages: one holder from the creator per page, filled with the item of the page.
     */
    public ConvenientBanner setPages(BlissViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Installs a new adapter rather than notifying the old one, then puts the pager on the
        // first page of the middle copy.
        pageAdapter = new BannerPageAdapter();
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(firstItem(), false);
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId);
        }
        return this;
    }

    /**
     * Replaces the items, keeping the holder creator, and starts again at the first page.
     */
    public void updateData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Does nothing before setPages has been called, because the holder creator is set there.
        if (pageAdapter == null) {
            return;
        }
        pageAdapter = new BannerPageAdapter();
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(firstItem(), false);
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId);
        }
    }

    /**
     * The page dots: page_indicator[0] for the other pages, [1] for the current one.
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicator) {
        pageIndicatorId = pageIndicator;
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        // The array is stored even when unusable, so a null or short array clears the dots and
        // keeps updatePoints from setting any images.
        if (pageIndicator == null || pageIndicator.length < 2) {
            return this;
        }
        int count = getRealCount();
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(dp(3), 0, dp(3), 0);
            loPageTurningPoint.addView(point);
            mPointViews.add(point);
        }
        updatePoints(getCurrentItem());
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) loPageTurningPoint.getLayoutParams();
        // A rule value of 0 removes that rule, so only the chosen alignment stays in force.
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        loPageTurningPoint.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        loPageTurningPoint.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return;
        }
        // The data position is read before the flag changes, so the same item stays shown. With 4
        // items, switching looping on moves from page 2 to 600 + 2 = 602, and switching it off
        // moves from 602 back to 2.
        int current = getCurrentItem();
        this.canLoop = canLoop;
        if (pageAdapter != null) {
            // getCount depends on canLoop, and POSITION_NONE makes the pager rebuild its pages.
            pageAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(firstItem() + current, false);
        }
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    /**
     * Turns to the next page every autoTurningTime milliseconds.
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        // Cancels any pending run first, so two chains of the task are not posted at once.
        if (turning) {
            stopTurning();
        }
        canTurn = true;
        // The interval is used both as the first delay and as the delay between later turns.
        this.autoTurningTime = autoTurningTime;
        turning = true;
        handler.postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        // Clearing canTurn stops touch and attach from starting the turning again.
        canTurn = false;
        handler.removeCallbacks(adSwitchTask);
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * The position of the current page in the data.
     */
    public int getCurrentItem() {
        // Returns 0 when there are no items.
        return toRealPosition(viewPager.getCurrentItem());
    }

    /**
     * Shows the page of this data position.
     */
    public void setcurrentitem(int index) {
        int count = getRealCount();
        if (count == 0) {
            return;
        }
        // Wraps any index into range: with 4 items, -1 becomes 3 and 6 becomes 2.
        int real = ((index % count) + count) % count;
        int current = viewPager.getCurrentItem();
        // Stays within the current copy of the data: going from pager page 602 (data 2) to data 3
        // gives page 602 - 2 + 3 = 603, without animation.
        viewPager.setCurrentItem(current - toRealPosition(current) + real, false);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Lifting or cancelling restarts a full interval, and a press removes the pending turn;
        // both act only while canTurn is set.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn) {
                turning = true;
                handler.removeCallbacks(adSwitchTask);
                handler.postDelayed(adSwitchTask, autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                turning = false;
                handler.removeCallbacks(adSwitchTask);
            }
        }
        // The event always reaches the children, so swipes and item clicks still work.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only when turning was requested and is not already scheduled, which avoids
        // posting the task twice.
        if (canTurn && !turning) {
            turning = true;
            handler.postDelayed(adSwitchTask, autoTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps canTurn, so the banner turns again when it comes back on screen.
        turning = false;
        handler.removeCallbacks(adSwitchTask);
    }

    private int getRealCount() {
        return mDatas.size();
    }

    private boolean isLooping() {
        // A single item is never looped, so it cannot be swiped into copies of itself.
        return canLoop && getRealCount() > 1;
    }

    private int firstItem() {
        // The start page is a multiple of the item count, so it maps to data position 0: 5 items
        // give 5 × 150 = 750, and 750 % 5 = 0.
        return isLooping() ? getRealCount() * (LOOP_MULTIPLE / 2) : 0;
    }

    private int toRealPosition(int position) {
        int count = getRealCount();
        // Modulo is enough because every copy starts at a multiple of the count; without looping,
        // positions already equal data positions.
        return count == 0 ? 0 : position % count;
    }

    /**
     * Moves a looping pager that reached its first or last page back to the same page in the
     * middle, at once.
     */
    private void recenterIfAtEnd() {
        if (!isLooping() || pageAdapter == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // With 3 items the adapter has 900 pages: page 0 moves to 450, and page 899 moves to 450 +
        // 899 % 3 = 452, showing the same item.
        if (current == 0 || current == pageAdapter.getCount() - 1) {
            // The scroller's setZero is switched on only around this jump and switched off right
            // after it.
            if (scroller != null) {
                scroller.setZero(true);
            }
            viewPager.setCurrentItem(firstItem() + toRealPosition(current), false);
            if (scroller != null) {
                scroller.setZero(false);
            }
        }
    }

    private void updatePoints(int selected) {
        // Without a usable indicator array nothing changes; a selected index outside the dots
        // leaves every dot unselected.
        if (pageIndicatorId == null || pageIndicatorId.length < 2) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == selected ? pageIndicatorId[1] : pageIndicatorId[0]);
        }
    }

    /**
     * Gives the pager the banner's own scroller, so a page turn takes the scroller's duration.
     */
    private void initViewPagerScroll() {
        try {
            // ViewPager keeps its scroller in a private field, so it is replaced through
            // reflection; any failure leaves scroller null and the pager's own scroller in place.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new ViewPagerScroller(getContext());
            field.set(viewPager, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BannerPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reports 300 copies of the data while looping, and otherwise one page per item.
            return isLooping() ? getRealCount() * LOOP_MULTIPLE : getRealCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toRealPosition(position);
            // A new holder is created for every page built and given the data position; UpdateUI
            // runs only when that position holds an item.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext(), real);
            if (real < mDatas.size()) {
                holder.UpdateUI(container.getContext(), real, mDatas.get(real));
            }
            // The click reports the data position fixed when the page was built.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(real);
                    }
                }
            });
            container.addView(view);
            // The view itself is returned as the key object, which isViewFromObject compares by
            // identity.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is treated as gone after a data change, so the pager rebuilds all of them
            // with the new items or count.
            return POSITION_NONE;
        }
    }
}
