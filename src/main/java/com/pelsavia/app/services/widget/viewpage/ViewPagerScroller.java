package com.pelsavia.app.services.widget.viewpage;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller that ignores the durations it is asked for and always uses mScrollDuration. While
 * zero is set, every scroll ends at once.
 */
public class ViewPagerScroller extends Scroller {
    /**
     * Duration in milliseconds, as passed to Scroller.startScroll.
     */
    private int mScrollDuration = 800;       //滑动时长
    private boolean zero;

    //设置时长
    public void setScrollDuration(int duration){
        this.mScrollDuration = duration;
    }

    //获取时长
    public int getScrollDuration(){
        return this.mScrollDuration;
    }

    public boolean isZero() {
        return zero;
    }

    /**
     * While this is true, both startScroll overloads pass a duration of 0, so the target offset is
     * reached immediately. The flag stays in effect until it is set back to false.
     */
    public void setZero(boolean zero) {
        this.zero = zero;
    }

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * Start scrolling by providing a starting point and the distance to travel.
     * The scroll uses the configured duration, or none when zero is set.
     *
     * @param startX Starting horizontal scroll offset in pixels. Positive
     *               numbers will scroll the content to the left.
     * @param startY Starting vertical scroll offset in pixels. Positive numbers
     *               will scroll the content up.
     * @param dx     Horizontal distance to travel. Positive numbers will scroll the
     *               content to the left.
     * @param dy     Vertical distance to travel. Positive numbers will scroll the
     *               content up.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // This is overridden because the four-argument Scroller version would otherwise apply its
        // own default duration.
        super.startScroll(startX, startY, dx, dy, zero ? 0 : mScrollDuration);
    }

    /**
     * Start scrolling by providing a starting point and the distance to travel.
     * The given duration is ignored; the configured duration is used, or none
     * when zero is set.
     *
     * @param startX   Starting horizontal scroll offset in pixels. Positive
     *                 numbers will scroll the content to the left.
     * @param startY   Starting vertical scroll offset in pixels. Positive numbers
     *                 will scroll the content up.
     * @param dx       Horizontal distance to travel. Positive numbers will scroll the
     *                 content to the left.
     * @param dy       Vertical distance to travel. Positive numbers will scroll the
     *                 content up.
     * @param duration Ignored.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration given by the caller is replaced, so every scroll runs at the same speed.
        super.startScroll(startX, startY, dx, dy, zero ? 0 : mScrollDuration);
    }
}
