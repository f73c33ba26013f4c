/*
 * Adds horizontal gutters between the cells of a two-column RecyclerView grid, and can add a top
 * margin to the first row. getItemOffsets first works out the layout type from the item's layout
 * params. For staggered grids, only items whose view type matches the configured type or type list
 * get spacing. For plain grids, every item gets spacing. Spacing is chosen only by whether the
 * span index is even or odd.
 */
package com.pelsavia.app.services.widget.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelsavia.app.base.util.SizeUtils;

import java.util.List;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stored from each constructor; getItemOffsets never reads it, because spacing depends only on
     * span-index parity.
     */
    private int mSpanCount;
    /**
     * Set only by the four-argument constructor, so the other constructors leave the top margin
     * off.
     */
    private boolean isNeedTopMargin;
    private int startItemType;
    private List<Integer> startItemTypes;
    private int mSpacing;

    public GridSpaceItemDecoration(int spanCount, int spacing, int startItemType) {
        this.startItemType = startItemType;
        mSpanCount = spanCount;
        mSpacing = spacing;
    }

    public GridSpaceItemDecoration(int spanCount, int spacing, List<Integer> startItemTypes) {
        this.startItemTypes = startItemTypes;
        mSpanCount = spanCount;
        mSpacing = spacing;
    }

    public GridSpaceItemDecoration(int spanCount, int spacing, List<Integer> startItemTypes, boolean isNeedTopMargin) {
        this.startItemTypes = startItemTypes;
        mSpanCount = spanCount;
        mSpacing = spacing;
        this.isNeedTopMargin = isNeedTopMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout params class tells which layout manager placed the view, and so which
        // getSpanIndex to call.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (viewHolder.getItemViewType() == startItemType) {
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
                // With spacing 20, an even span gets left 20 and right 10, and an odd span gets
                // left 10 and right 20. Two neighbouring cells then show a 20 gap between them,
                // matching the outer edges.
                if (spanIndex % 2 == 0) {
                    outRect.left = mSpacing;
                    outRect.right = mSpacing / 2;
                } else {
                    outRect.left = mSpacing / 2;
                    outRect.right = mSpacing;
                }
            }
            // A null or empty list skips this loop. A null entry never matches. The break stops at
            // the first matching type.
            if(startItemTypes!=null && startItemTypes.size()>0){
                for(Integer type : startItemTypes){
                    if(type!=null && viewHolder.getItemViewType() == type){
                        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
                        if (spanIndex % 2 == 0) {
                            outRect.left = mSpacing;
                            outRect.right = mSpacing / 2;
                        } else {
                            outRect.left = mSpacing / 2;
                            outRect.right = mSpacing;
                        }
                        break;
                    }
                }
            }
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            int spanIndex = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
            if (spanIndex % 2 == 0) {
                outRect.left = mSpacing;
                outRect.right = mSpacing / 2;
            } else {
                outRect.left = mSpacing / 2;
                outRect.right = mSpacing;
            }
        }
        if (isNeedTopMargin) {
            int position = parent.getChildAdapterPosition(view);
            // Positions 0 and 1 are the first row of a two-column grid, so only that row gets the
            // extra 10dp top.
            if (position == 0 || position == 1) {
                outRect.top = SizeUtils.dp2px(10);
            }
        }
    }
}
