/*
 * Caps the list's height: before RecyclerView measures, onMeasure rewrites the height spec so the
 * list is never taller than maxHeight. The limit comes from the layout attribute or from
 * setMaxHeight.
 */
package com.pelsavia.app.services.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.services.R;

/**
 * A RecyclerView that grows with its content up to a maximum height (mhrv_maxHeight or
 * setMaxHeight) and scrolls beyond it. A maximum of 0 means no limit.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only inflation from XML reads the attribute; a view built in code keeps 0, meaning no
        // limit, until setMaxHeight is called.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_mhrv_maxHeight, 0);
            a.recycle();
        }
    }

    public void setMaxHeight(int maxHeight) {
        // A layout pass is requested only when the value really changes.
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight;
            requestLayout();
        }
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            int size = MeasureSpec.getSize(heightSpec);
            // With maxHeight 300: UNSPECIFIED, as inside a scroll container, becomes AT_MOST 300;
            // AT_MOST 800 becomes AT_MOST 300; EXACTLY 500 becomes EXACTLY 300; AT_MOST 200 is
            // left alone because it is already tighter.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
