/*
 * Stacks the children top to bottom, then turns every scroll request into dispatchScroll: touch
 * drags, flings, scrollBy and scrollTo, and scrolling to a child. Each step of dispatchScroll
 * either moves the layout's own scrollY or scrolls the content of the joined child whose anchor
 * equals that offset. Anchors and the maximum offset come from measured and laid-out sizes, so
 * scrolling gives sensible results only after a layout pass, and onLayout ends by clamping the
 * offset through checkLayoutChange. After every change, updateSticky decides which sticky child is
 * held and how far it is translated, and notifyScrollChange reports the combined position from
 * getOwnScrollY. Touch events feed a VelocityTracker and an OverScroller, and computeScroll passes
 * the scroller's per-frame movement back into dispatchScroll while mScrollState tracks idle,
 * dragging and settling.
 */
package com.pelsavia.app.services.widget.recycler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.pelsavia.app.services.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical layout that scrolls all its children as one long page. Children are stacked top to
 * bottom. A child that scrolls by itself (RecyclerView, ListView, ScrollView, WebView or an
 * IConsecutiveScroller such as a pager) is given at most the visible height and joins the page:
 * scrolling down moves the layout until that child's top reaches the top of the view (below the
 * sticky offset and the stuck header), then scrolls the child's content to its end, then moves
 * the layout on; scrolling up does the same in reverse. A child with layout_isSticky stays at the
 * top (at the sticky offset) once it is scrolled there, until the next sticky child pushes it up.
 * <p>
 * The scroll position given out (listener, computeVerticalScrollOffset) is the position in that
 * long page: the layout's own offset plus how far the joined children's content is scrolled.
 */
public class ConsecutiveScrollerLayout extends ViewGroup {

    /**
     * Values held in mScrollState and passed as the last argument of OnScrollChangeListener.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Receives the long-page position, the position before the change and one of the SCROLL_STATE
     * values.
     */
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    /**
     * Flings start at position 0, and computeScroll feeds the difference between successive
     * positions into dispatchScroll instead of scrolling the view directly.
     */
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    /**
     * Created on the first recorded movement and recycled on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker mVelocityTracker;

    /**
     * Added to every joined child's align offset and to the sticky line, so changing it changes
     * both the joined children's measured heights and their anchors.
     */
    private int mStickyOffset;
    private OnScrollChangeListener mOnScrollChangeListener;
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * The last position notifyScrollChange reported; checkLayoutChange uses it as the old value
     * because a layout pass can change the position without any scroll call.
     */
    private int mOldOwnScrollY;
    /**
     * The sticky child held at the top, or null; getChildDrawingOrder reads it to draw that child
     * last.
     */
    private View mCurrentStickyView;

    private float mDownX;
    private float mDownY;
    /**
     * Y of the last event a drag consumed; each move scrolls by the distance from here.
     */
    private float mLastY;
    private boolean mDragging;
    /**
     * The last OverScroller position already dispatched; it is reset to 0 when each fling starts.
     */
    private int mLastFlingY;
    /**
     * Animates only the layout offset for the smooth scroll-to-child calls; stopScrolling cancels
     * it.
     */
    private ValueAnimator mSmoothAnimator;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Drawing order is enabled so getChildDrawingOrder can put the stuck child on top, and
     * clipping to padding is off so children scrolled into the padding are still drawn.
     */
    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        setVerticalScrollBarEnabled(false);
        setChildrenDrawingOrderEnabled(true);
        setClipToPadding(false);
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the widest child plus its side margins. The height takes the parent's size
        // whenever that size is bounded, so the viewport is the parent's height while the content
        // may be taller; the summed content height is used only when the parent sets no limit.
        int width = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        int measuredWidth = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getContentHeight() : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        LayoutParamsUtils.invalidTopAndBottomMargin(lp);
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        int parentHeight = MeasureSpec.getSize(parentHeightMeasureSpec);
        boolean bounded = MeasureSpec.getMode(parentHeightMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int childHeightMeasureSpec;
        // A fixed height is kept as is, even for a joined child.
        if (lp.height >= 0) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else if (bounded && isJoinedChild(child)) {
            int visible = Math.max(0, parentHeight - getPaddingTop() - getPaddingBottom()
                    - lp.topMargin - lp.bottomMargin - getAlignOffset(child));
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(visible,
                    lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        } else if (bounded && lp.height == LayoutParams.MATCH_PARENT) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, parentHeight - getPaddingTop()
                    - getPaddingBottom() - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
        } else {
            // Every other child, and every child when the parent height is unspecified, is
            // measured without a height limit, so its full content becomes part of the page.
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed once from the top padding, each with its vertical margins; scrolling
        // never lays them out again, and only scrollY and the sticky translation change.
        int top = getPaddingTop();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        // A layout pass can change the maximum offset and the anchors, so the offset is clamped
        // and the sticky state refreshed afterwards.
        checkLayoutChange();
    }

    /**
     * The sum of the visible children's measured heights and vertical margins plus the vertical
     * padding; GONE children add nothing.
     */
    private int getContentHeight() {
        int height = getPaddingTop() + getPaddingBottom();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        return height;
    }

    /**
     * Uses the laid-out bottom of the last visible child, so the value holds only after onLayout.
     * For example, last bottom 1500, bottom margin 20, bottom padding 10 and height 1000 give 530.
     * With no visible child the result is 0.
     */
    private int getMaxLayoutScroll() {
        int bottom = getPaddingBottom();
        int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                bottom += child.getBottom() + lp.bottomMargin;
                break;
            }
        }
        return Math.max(0, bottom - getHeight());
    }

    // ---------------------------------------------------------------- joined children

    private boolean isJoinedChild(View child) {
        // A child joins only if its flag is set and ScrollUtils treats it as scrollable; other
        // children move only with the layout.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return lp.isConsecutive && ScrollUtils.isScrollableView(child);
    }

    /**
     * Builds a new list in child order on each call; dispatchScroll calls it up to twice per
     * round.
     */
    private List<View> getVisibleChildren() {
        List<View> children = new ArrayList<>();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                children.add(child);
            }
        }
        return children;
    }

    /**
     * The space above a joined child when it is scrolled to the top: the sticky offset plus the
     * nearest sticky child before it, which is stuck there by then.
     */
    private int getAlignOffset(View child) {
        // Only the nearest earlier sticky child counts, because a later sticky child pushes the
        // earlier one away. Measured rather than laid-out height is used so this also works while
        // measuring; for example, offset 50 and a 120-tall sticky child give 170.
        int offset = mStickyOffset;
        int index = indexOfChild(child);
        for (int i = index - 1; i >= 0; i--) {
            View before = getChildAt(i);
            if (before.getVisibility() != GONE && ((LayoutParams) before.getLayoutParams()).isSticky) {
                offset += before.getMeasuredHeight();
                break;
            }
        }
        return offset;
    }

    /**
     * The layout offset at which a joined child scrolls its content instead of the layout moving.
     */
    private int getAnchor(View child) {
        // The offset at which the child's top margin edge meets the align line, clamped into 0 to
        // the maximum offset. For example, top 900, no margin, align offset 170 and maximum 2000
        // give 730. A joined child near the end therefore anchors at the maximum offset.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int anchor = child.getTop() - lp.topMargin - getAlignOffset(child);
        return Math.max(0, Math.min(anchor, getMaxLayoutScroll()));
    }

    // ---------------------------------------------------------------- scrolling

    /**
     * Scrolls the long page by dy pixels (positive: towards its end) and returns how far it moved.
     */
    private int dispatchScroll(int dy) {
        // Each round does one of two things. Either the joined child anchored at the current
        // offset that can still scroll this way scrolls, or the layout moves toward the next
        // anchor of a joined child that can scroll. The guard caps the loop at 64 rounds.
        int oldOwnScrollY = getOwnScrollY();
        int remaining = dy;
        int guard = 0;
        while (remaining != 0 && guard++ < 64) {
            int direction = remaining > 0 ? 1 : -1;
            int scrollY = getScrollY();
            View joined = null;
            for (View child : getVisibleChildren()) {
                if (isJoinedChild(child) && getAnchor(child) == scrollY && ScrollUtils.canScrollVertically(child, direction)) {
                    joined = child;
                    break;
                }
            }
            if (joined != null) {
                // If the child reports more than was left, the sign of remaining flips; it is then
                // zeroed so the loop never turns back the other way.
                int moved = ScrollUtils.scrollBy(joined, remaining);
                // A child that reports no movement ends the dispatch, and the unconsumed part
                // counts as not moved.
                if (moved == 0) {
                    break;
                }
                remaining -= moved;
                if (Integer.signum(remaining) != direction) {
                    remaining = 0;
                }
                continue;
            }
            // The layout heads for 0 or the maximum offset but stops at the nearest anchor ahead
            // of any joined child that can still scroll this way, so on the next round that child
            // takes over.
            int stop = direction > 0 ? getMaxLayoutScroll() : 0;
            for (View child : getVisibleChildren()) {
                if (!isJoinedChild(child) || !ScrollUtils.canScrollVertically(child, direction)) {
                    continue;
                }
                int anchor = getAnchor(child);
                if (direction > 0 && anchor > scrollY && anchor < stop) {
                    stop = anchor;
                } else if (direction < 0 && anchor < scrollY && anchor > stop) {
                    stop = anchor;
                }
            }
            // For example, scrollY 600, an anchor at 730 and dy 300 give a step of 130. On the
            // next round the child at 730 scrolls the remaining 170.
            int step = direction > 0 ? Math.min(remaining, stop - scrollY) : Math.max(remaining, stop - scrollY);
            // A zero step means the layout is already at its limit in this direction and no joined
            // child at this offset can scroll.
            if (step == 0) {
                break;
            }
            setLayoutScrollY(scrollY + step);
            remaining -= step;
        }
        // Sticky state and the listener are updated once per dispatch rather than per round; the
        // return value is how much of dy was consumed.
        updateSticky();
        notifyScrollChange(oldOwnScrollY);
        return dy - remaining;
    }

    /**
     * Calls super.scrollTo because this class's scrollTo works on the long page; the value is
     * clamped to 0 through the maximum offset.
     */
    private void setLayoutScrollY(int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, getMaxLayoutScroll())));
    }

    /**
     * The position in the long page: the layout's own offset plus the scrolled content of the
     * joined children.
     */
    public int getOwnScrollY() {
        // Negative content offsets are ignored. For example, a layout offset of 730 and a list
        // scrolled 170 give 900.
        int y = getScrollY();
        for (View child : getVisibleChildren()) {
            if (isJoinedChild(child)) {
                y += Math.max(0, ScrollUtils.getScrollOffset(child));
            }
        }
        return y;
    }

    /**
     * mOldOwnScrollY is updated even when nothing changed, and the listener receives the current
     * scroll state.
     */
    private void notifyScrollChange(int oldOwnScrollY) {
        int ownScrollY = getOwnScrollY();
        mOldOwnScrollY = ownScrollY;
        if (ownScrollY != oldOwnScrollY) {
            awakenScrollBars();
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onScrollChange(this, ownScrollY, oldOwnScrollY, mScrollState);
            }
        }
    }

    /**
     * A state change on its own is reported with both positions set to the current long-page
     * position.
     */
    private void setScrollState(int state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mOnScrollChangeListener != null) {
                int y = getOwnScrollY();
                mOnScrollChangeListener.onScrollChange(this, y, y, state);
            }
        }
    }

    /**
     * A running fling or smooth scroll is stopped first and x is ignored; y goes through
     * dispatchScroll so joined children take their share.
     */
    @Override
    public void scrollBy(int x, int y) {
        stopScrolling();
        dispatchScroll(y);
    }

    /**
     * Scrolls to this position of the long page; 0 is the very top, with every joined child's
     * content back at its start.
     */
    @Override
    public void scrollTo(int x, int y) {
        // Zero or below resets each joined child to its start directly instead of scrolling back
        // through the page. Any positive y is reached as a relative dispatch from the current
        // position, which stops short where the layout or a child cannot move.
        stopScrolling();
        if (y <= 0) {
            int old = getOwnScrollY();
            for (View child : getVisibleChildren()) {
                if (isJoinedChild(child)) {
                    ScrollUtils.scrollToTop(child);
                }
            }
            setLayoutScrollY(0);
            updateSticky();
            notifyScrollChange(old);
        } else {
            dispatchScroll(y - getOwnScrollY());
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // The layout itself can move this way, or a joined child anchored at the current offset
        // can scroll its content; joined children at other offsets are not asked.
        int scrollY = getScrollY();
        if (direction > 0 ? scrollY < getMaxLayoutScroll() : scrollY > 0) {
            return true;
        }
        for (View child : getVisibleChildren()) {
            if (isJoinedChild(child) && getAnchor(child) == scrollY && ScrollUtils.canScrollVertically(child, direction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int computeVerticalScrollRange() {
        // Content height plus, for each joined child whose scroll target is a ScrollingView, the
        // part of its content that is hidden (range minus extent). For example, content 2000 and a
        // list with range 5000 and extent 800 give 6200. Targets of other types add nothing, and
        // the result is never below the view height.
        int range = getContentHeight();
        for (View child : getVisibleChildren()) {
            if (isJoinedChild(child)) {
                View target = ScrollUtils.getScrollTarget(child);
                if (target instanceof androidx.core.view.ScrollingView) {
                    androidx.core.view.ScrollingView scrolling = (androidx.core.view.ScrollingView) target;
                    range += Math.max(0, scrolling.computeVerticalScrollRange() - scrolling.computeVerticalScrollExtent());
                }
            }
        }
        return Math.max(range, getHeight());
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getOwnScrollY();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    /**
     * Re-reads the children after their sizes or content changed: keeps the offset in range and
     * puts the sticky child in place.
     */
    public void checkLayoutChange() {
        // Runs at the end of every onLayout. The old value is the last reported position, because
        // the children may already have changed their offsets.
        int old = mOldOwnScrollY;
        if (getScrollY() > getMaxLayoutScroll()) {
            setLayoutScrollY(getMaxLayoutScroll());
        }
        updateSticky();
        notifyScrollChange(old);
    }

    // ---------------------------------------------------------------- scrolling to a child

    public void scrollToChild(View view) {
        scrollToChildWithOffset(view, 0);
    }

    /**
     * Shows the child with its top offset pixels below the top of the layout, its content (and
     * that of the joined children after it) from the start, and the joined children before it
     * scrolled to their end.
     */
    public void scrollToChildWithOffset(View view, int offset) {
        // prepareScrollToChild resets the joined children before the offset is set, so the whole
        // move is instant; a null, foreign or GONE view leaves everything unchanged.
        stopScrolling();
        int old = getOwnScrollY();
        int target = prepareScrollToChild(view, offset);
        if (target < 0) {
            return;
        }
        setLayoutScrollY(target);
        updateSticky();
        notifyScrollChange(old);
    }

    public void smoothScrollToChild(View view) {
        smoothScrollToChildWithOffset(view, 0);
    }

    public void smoothScrollToChildWithOffset(View view, int offset) {
        // The joined children's content jumps to its place at once; only the layout offset is
        // animated, over 300 ms.
        stopScrolling();
        final int old = getOwnScrollY();
        int target = prepareScrollToChild(view, offset);
        if (target < 0) {
            return;
        }
        target = Math.max(0, Math.min(target, getMaxLayoutScroll()));
        mSmoothAnimator = ValueAnimator.ofInt(getScrollY(), target);
        mSmoothAnimator.setDuration(300);
        mSmoothAnimator.setInterpolator(new DecelerateInterpolator());
        mSmoothAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame reports the change from the previous frame's position.
                int before = getOwnScrollY();
                setLayoutScrollY((Integer) animation.getAnimatedValue());
                updateSticky();
                notifyScrollChange(before);
            }
        });
        // The end listener also runs when stopScrolling cancels the animator, so idle is reported
        // then too.
        setScrollState(SCROLL_STATE_SETTLING);
        mSmoothAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setScrollState(SCROLL_STATE_IDLE);
            }
        });
        mSmoothAnimator.start();
        // Reports the content jump that prepareScrollToChild made before the first frame.
        notifyScrollChange(old);
    }

    /**
     * Sets the joined children's content as described at scrollToChildWithOffset and returns the
     * layout offset that shows the child, or -1 when it is not a visible child of this layout.
     */
    private int prepareScrollToChild(View view, int offset) {
        // Every joined child before the target is scrolled to its end, and every joined child from
        // the target on, including the target itself, to its start, so the target sits where its
        // top was laid out.
        int index = indexOfChild(view);
        if (view == null || index < 0 || view.getVisibility() == GONE) {
            return -1;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !isJoinedChild(child)) {
                continue;
            }
            if (i < index) {
                ScrollUtils.scrollToBottom(child);
            } else {
                ScrollUtils.scrollToTop(child);
            }
        }
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        // For example, top 1200, no margin, offset 100 and maximum 2000 give 1100. A joined target
        // is further capped at its anchor, the furthest the layout goes before that child's
        // content scrolls.
        int target = Math.max(0, Math.min(view.getTop() - lp.topMargin - offset, getMaxLayoutScroll()));
        return isJoinedChild(view) ? Math.min(target, getAnchor(view)) : target;
    }

    /**
     * Called before each new scroll so that a fling or animation cannot keep moving the page
     * afterwards; it leaves mScrollState unchanged.
     */
    private void stopScrolling() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (mSmoothAnimator != null && mSmoothAnimator.isRunning()) {
            mSmoothAnimator.cancel();
        }
    }

    // ---------------------------------------------------------------- sticky children

    /**
     * The space kept above a stuck child, e.g. for a title bar drawn over this layout.
     */
    public void setStickyOffset(int offset) {
        // requestLayout is needed because joined children's measured heights subtract this offset.
        if (mStickyOffset != offset) {
            mStickyOffset = offset;
            requestLayout();
            updateSticky();
        }
    }

    public int getStickyOffset() {
        return mStickyOffset;
    }

    /**
     * Whether this sticky child is held at the top now.
     */
    public boolean theChildIsStick(View child) {
        return child != null && child == mCurrentStickyView;
    }

    private void updateSticky() {
        int line = getScrollY() + mStickyOffset;
        View stick = null;
        View next = null;
        List<View> stickies = new ArrayList<>();
        for (View child : getVisibleChildren()) {
            if (((LayoutParams) child.getLayoutParams()).isSticky) {
                stickies.add(child);
            }
        }
        for (int i = 0; i < stickies.size(); i++) {
            View child = stickies.get(i);
            if (child.getTop() <= line) {
                stick = child;
                next = i + 1 < stickies.size() ? stickies.get(i + 1) : null;
            }
        }
        // Every other sticky child's translation is reset, so a child scrolled back below the line
        // returns to its laid-out place.
        for (View child : stickies) {
            if (child != stick && child.getTranslationY() != 0) {
                child.setTranslationY(0);
            }
        }
        if (stick != null) {
            float translation = line - stick.getTop();
            if (next != null) {
                int overlap = stick.getHeight() - (next.getTop() - line);
                if (overlap > 0) {
                    translation -= overlap;
                }
            }
            stick.setTranslationY(translation);
        }
        // Invalidates on a change so that the drawing order picks up the new stuck child.
        if (mCurrentStickyView != stick) {
            mCurrentStickyView = stick;
            invalidate();
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // The stuck child is drawn (and touched) above the children scrolling under it.
        int stickIndex = mCurrentStickyView == null ? -1 : indexOfChild(mCurrentStickyView);
        if (stickIndex < 0) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return stickIndex;
        }
        // For example, with 5 children and index 1 stuck, positions 0 to 4 map to 0, 2, 3, 4, 1.
        return drawingPosition >= stickIndex ? drawingPosition + 1 : drawingPosition;
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    // ---------------------------------------------------------------- touch

    private void addMovement(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture only for a drag past the touch slop that is more vertical than
        // horizontal, or for any touch during a fling; taps and horizontal drags stay with the
        // children.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = ev.getY();
                mDragging = false;
                if (mVelocityTracker != null) {
                    mVelocityTracker.clear();
                }
                addMovement(ev);
                if (!mScroller.isFinished()) {
                    // A touch during a fling stops it and keeps the gesture here.
                    mScroller.abortAnimation();
                    mDragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                addMovement(ev);
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                if (dy > mTouchSlop && dy > dx) {
                    stopScrolling();
                    mDragging = true;
                    // mLastY is reset here so the slop distance already travelled is not scrolled
                    // as a jump; the parent is then asked not to intercept the rest of the
                    // gesture.
                    mLastY = ev.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return false;
            default:
                // Other actions, such as extra pointers, stay intercepted while a drag is on.
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event is recorded for velocity, and every event returns true so the rest of the
        // gesture stays here.
        addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                // Reached when no child took the down event, so the slop check is repeated here.
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    mLastY = y;
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    // A finger moving up gives a positive delta, which means toward the page's
                    // end. mLastY advances only when at least one whole pixel was dispatched, so
                    // slow sub-pixel moves add up.
                    int delta = (int) (mLastY - y);
                    if (delta != 0) {
                        dispatchScroll(delta);
                        mLastY = y;
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (mDragging && mVelocityTracker != null) {
                    // Velocity in pixels per second, capped at the system maximum; its sign is
                    // flipped because an upward finger scrolls toward the end.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        fling(-velocityY);
                    } else {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                mDragging = false;
                recycleVelocityTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                setScrollState(SCROLL_STATE_IDLE);
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void fling(int velocityY) {
        mLastFlingY = 0;
        // The scroller runs from 0 over half the int range, so y minus the previous position in
        // computeScroll cannot overflow; the page's real limits end the fling through
        // computeScroll.
        mScroller.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
        setScrollState(SCROLL_STATE_SETTLING);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame passes the scroller's movement since the last frame through dispatchScroll; a
        // frame that moves nothing ends the fling and reports idle.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            int delta = y - mLastFlingY;
            mLastFlingY = y;
            if (delta != 0) {
                int moved = dispatchScroll(delta);
                if (moved == 0) {
                    mScroller.abortAnimation();
                    setScrollState(SCROLL_STATE_IDLE);
                    return;
                }
            }
            postInvalidateOnAnimation();
        } else if (mScrollState == SCROLL_STATE_SETTLING && (mSmoothAnimator == null || !mSmoothAnimator.isRunning())) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScrolling();
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- layout params

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads layout_isConsecutive and layout_isSticky from XML.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false here makes the framework convert other params through
        // generateLayoutParams, so the casts in measure and layout always find this class.
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {

        /**
         * Whether a child that scrolls by itself joins the page (true) or keeps its own scrolling
         * within its measured height (false).
         */
        public boolean isConsecutive = true;

        /**
         * Whether the child stays at the top once scrolled there.
         */
        public boolean isSticky = false;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Attributes missing from XML keep the defaults, and the TypedArray is recycled even
            // if reading throws.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ConsecutiveScrollerLayout_Layout);
            try {
                isConsecutive = a.getBoolean(R.styleable.ConsecutiveScrollerLayout_Layout_layout_isConsecutive, true);
                isSticky = a.getBoolean(R.styleable.ConsecutiveScrollerLayout_Layout_layout_isSticky, false);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // Flags are copied only from this class's params; other params get the defaults,
            // joined true and sticky false.
            if (source instanceof LayoutParams) {
                isConsecutive = ((LayoutParams) source).isConsecutive;
                isSticky = ((LayoutParams) source).isSticky;
            }
        }
    }
}
