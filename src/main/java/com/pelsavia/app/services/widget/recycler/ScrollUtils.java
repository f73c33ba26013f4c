package com.pelsavia.app.services.widget.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * How ConsecutiveScrollerLayout finds, asks and moves the scrolling views of its children.
 */
final class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * Whether the view scrolls its content vertically by itself.
     */
    static boolean isScrollableView(View view) {
        if (view instanceof IConsecutiveScroller) {
            return true;
        }
        if (view instanceof RecyclerView) {
            RecyclerView.LayoutManager lm = ((RecyclerView) view).getLayoutManager();
            return lm == null || lm.canScrollVertically();
        }
        return view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView;
    }

    /**
     * The view that scrolls for this child (for an IConsecutiveScroller its current scroller view).
     */
    static View getScrollTarget(View child) {
        View target = child;
        int guard = 0;
        while (target instanceof IConsecutiveScroller && guard++ < 8) {
            View next = ((IConsecutiveScroller) target).getCurrentScrollerView();
            if (next == null || next == target) {
                break;
            }
            target = next;
        }
        return target;
    }

    /**
     * The first visible view that scrolls vertically in this subtree (depth first), or null.
     */
    static View findScrollableView(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (isScrollableView(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollableView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean canScrollVertically(View child, int direction) {
        View target = getScrollTarget(child);
        return target.getVisibility() != View.GONE && target.canScrollVertically(direction);
    }

    /**
     * How far the content of the child is scrolled from its top.
     */
    static int getScrollOffset(View child) {
        View target = getScrollTarget(child);
        if (target instanceof AbsListView) {
            AbsListView list = (AbsListView) target;
            View first = list.getChildAt(0);
            return first == null ? 0
                    : list.getFirstVisiblePosition() * first.getHeight() - first.getTop() + list.getPaddingTop();
        }
        if (target instanceof ScrollingView) {
            return ((ScrollingView) target).computeVerticalScrollOffset();
        }
        return target.getScrollY();
    }

    /**
     * Scrolls the child's content by dy and returns how far it really moved.
     */
    static int scrollBy(View child, int dy) {
        View target = getScrollTarget(child);
        if (target instanceof AbsListView) {
            return scrollListBy((AbsListView) target, dy);
        }
        int before = getScrollOffset(child);
        target.scrollBy(0, dy);
        int moved = getScrollOffset(child) - before;
        if (moved == 0 && target instanceof RecyclerView && target.canScrollVertically(dy > 0 ? 1 : -1)) {
            // A RecyclerView without a layout pass yet reports no offset change; trust the request.
            return dy;
        }
        return moved;
    }

    /**
     * A list view's offset is only an estimate when its rows differ in height, so the move is
     * measured on a row that stays attached: the last one when scrolling down, else the first.
     */
    private static int scrollListBy(AbsListView list, int dy) {
        int index = dy > 0 ? list.getChildCount() - 1 : 0;
        View row = list.getChildAt(index);
        if (row == null) {
            return 0;
        }
        int position = list.getFirstVisiblePosition() + index;
        int top = row.getTop();
        list.scrollListBy(dy);
        View after = list.getChildAt(position - list.getFirstVisiblePosition());
        return after == null ? 0 : top - after.getTop();
    }

    static void scrollToTop(View child) {
        View target = getScrollTarget(child);
        if (target instanceof RecyclerView) {
            RecyclerView.LayoutManager lm = ((RecyclerView) target).getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(0, 0);
            } else {
                ((RecyclerView) target).scrollToPosition(0);
            }
        } else if (target instanceof AbsListView) {
            ((AbsListView) target).setSelection(0);
        } else {
            target.scrollTo(target.getScrollX(), 0);
        }
    }

    static void scrollToBottom(View child) {
        View target = getScrollTarget(child);
        int guard = 0;
        while (target.canScrollVertically(1) && guard++ < 64) {
            int moved = scrollBy(child, Math.max(target.getHeight(), 1) * 4);
            if (moved == 0) {
                break;
            }
        }
    }
}
