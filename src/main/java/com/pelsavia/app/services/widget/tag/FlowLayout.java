/*
 * Measures and places children in wrapped rows. onMeasure walks the visible children, breaks a
 * line when the next child's margin box would pass the width inside the padding, and sums the line
 * heights into the wanted size. onLayout repeats the same line breaking on the measured sizes,
 * stores the lines in mAllViews and mLineHeight, and then places each child at its left and top
 * margin within its line. Children marked GONE take no space in either pass.
 */
package com.pelsavia.app.services.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right in lines, like words: a child that does not fit in what is
 * left of the current line (margins included) starts the next line. A child wider than the whole
 * line gets a line of its own. Each line is as tall as its tallest child.
 */
public class FlowLayout extends ViewGroup {

    /**
     * The children of each line, filled by onLayout.
     */
    protected final List<List<View>> mAllViews = new ArrayList<>();
    /**
     * Height of each line, margins included, at the same index as that line's list in mAllViews.
     */
    protected final List<Integer> mLineHeight = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int available = sizeWidth - getPaddingLeft() - getPaddingRight();
        // Under UNSPECIFIED the width size carries no limit, so measuring keeps every child on one
        // line.
        boolean unbounded = modeWidth == MeasureSpec.UNSPECIFIED;

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // With widthUsed 0, each child may measure up to the full width, so a child wider than
            // what is left of the line is still measured at its own size.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example: with 300px available and children 120, 120 and 100px wide including
            // margins, the line holds 240px, and 340 exceeds 300, so the third child starts a new
            // line. The lineWidth > 0 check keeps the first child of a line there whatever its
            // width.
            if (!unbounded && lineWidth > 0 && lineWidth + childWidth > available) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        width = Math.max(width, lineWidth);
        // The last open line is never added inside the loop, so it is added here.
        height += lineHeight;

        // EXACTLY takes the given size; otherwise resolveSize caps the content size at an AT_MOST
        // limit, or takes it as is when the width is unspecified.
        int measuredWidth = modeWidth == MeasureSpec.EXACTLY ? sizeWidth
                : resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int measuredHeight = modeHeight == MeasureSpec.EXACTLY ? sizeHeight
                : resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mAllViews.clear();
        mLineHeight.clear();

        // Uses the final width rather than the measure spec, so lines follow the size the view was
        // given. Children are not measured again and keep their onMeasure sizes.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> lineViews = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same break rule as onMeasure, except the UNSPECIFIED case is not checked, since
            // getWidth is a real width here.
            if (!lineViews.isEmpty() && lineWidth + childWidth > available) {
                mAllViews.add(lineViews);
                mLineHeight.add(lineHeight);
                lineViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);
        }
        if (!lineViews.isEmpty()) {
            mAllViews.add(lineViews);
            mLineHeight.add(lineHeight);
        }

        int top = getPaddingTop();
        for (int line = 0; line < mAllViews.size(); line++) {
            int left = getPaddingLeft();
            for (View child : mAllViews.get(line)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                // Children in a line are top-aligned at their top margin; a shorter child is not
                // centred in the line.
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Lines stack with no gap beyond the children's own margins.
            top += mLineHeight.get(line);
        }
    }

    /**
     * The number of lines of the last layout.
     */
    public int getLineCount() {
        // Returns 0 before the first layout, and reflects the last layout until layout runs again
        // after the children change.
        return mAllViews.size();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams from XML, so layout_margin attributes are read; both passes cast
        // every child's params to this type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        // A plain LayoutParams keeps its width and height, with zero margins.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other types makes addView convert them through
        // generateLayoutParams(LayoutParams), so params added through addView reach the casts as
        // MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
