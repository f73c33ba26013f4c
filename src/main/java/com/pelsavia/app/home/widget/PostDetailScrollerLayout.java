/*
 * Measures the children of a ConsecutiveScrollerLayout for a post-detail page and changes only how
 * heights are handed out. measureChildWithMargins first passes the child's params to
 * LayoutParamsUtils.invalidTopAndBottomMargin. Width then comes from the parent spec as usual.
 * Height is unbounded for a wrap_content first child and comes from the parent spec for every
 * other case.
 */
package com.pelsavia.app.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.LayoutParamsUtils;

public class PostDetailScrollerLayout extends ConsecutiveScrollerLayout {

    public PostDetailScrollerLayout(Context context) {
        super(context);
    }

    public PostDetailScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostDetailScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // The cast throws ClassCastException for a child whose params are not
        // ConsecutiveScrollerLayout.LayoutParams.
        ViewGroup.MarginLayoutParams lp = (ConsecutiveScrollerLayout.LayoutParams) child.getLayoutParams();

        // This runs before the margins are read below, so any change it makes to lp enters both
        // spec sums.
        LayoutParamsUtils.invalidTopAndBottomMargin(lp);

        final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin
                        + widthUsed, lp.width);
        // Example: padding of 10 top and 10 bottom, no margins and heightUsed 0 give 20; with an
        // EXACTLY 800 parent and a match_parent height, the child gets EXACTLY 780.
        int childSpecHeightSize = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed;
        final int childHeightMeasureSpec;
        if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT && indexOfChild(child) == 0) { //如果是 children 的第一个布局并且高度为 wrap_content 则给他 UNSPECIFIED 布局
            // The size 0 is ignored under UNSPECIFIED, so the first child can measure taller than
            // the parent.
            childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        } else {
            childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                    childSpecHeightSize, lp.height);
        }
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }
}
