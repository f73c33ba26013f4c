/*
 * Snaps a horizontally scrolling GridLayoutManager one column at a time.
 * calculateDistanceToFinalSnap computes how far to scroll to center the target view.
 * findTargetSnapPosition uses that distance to choose where a fling lands. If the snap view is not
 * yet centered, it settles on that view. If the view is already centered, it moves spanCount
 * positions in the direction of the fling, clamped to the adapter's range. Any other layout
 * manager gets a zero distance and NO_POSITION.
 */
package com.pelsavia.app.services.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps so the target view's center meets half of the layout width. Vertical distance is always 0.
 */
public class GridSnapHelper extends LinearSnapHelper {
    /**
     * Added to or subtracted from the position on each fling. In a horizontal grid one column
     * holds spanCount items, so this moves one column.
     */
    private final int spanCount; // 每行的列数

    public GridSnapHelper(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!(layoutManager instanceof GridLayoutManager)) {
            return new int[]{0, 0};
        }
        
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int[] out = new int[2];
        
        // 只考虑水平滚动
        if (gridLayoutManager.canScrollHorizontally()) {
            int view = targetView.getLeft();
            int offsets = targetView.getRight();
            // Example: left 100, right 300, width 800 gives 200 - 400 = -200.
            out[0] = (view + offsets) / 2 - gridLayoutManager.getWidth() / 2;
        } else {
            // A vertical grid never gets a scroll distance, so it does not snap.
            out[0] = 0;
        }
        out[1] = 0;
        
        return out;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof GridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        // LinearSnapHelper's findSnapView picks the child nearest the center, or null when there
        // are no children.
        View snapView = findSnapView(gridLayoutManager);
        
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        
        int position = gridLayoutManager.getPosition(snapView);
        int[] distances = calculateDistanceToFinalSnap(gridLayoutManager, snapView);
        
        // 对于水平滚动
        if (gridLayoutManager.canScrollHorizontally()) {
            // 尚未对齐时，直接吸附到当前位置
            if (distances[0] != 0 || distances[1] != 0) {
                // Example: a distance of -200 returns the snap view's own position, whatever the
                // velocity.
                return position;
            }
            
            // 根据速度方向决定是向前还是向后滚动
            if (velocityX > 0) {
                position += spanCount; // 向前移动一行
            } else if (velocityX < 0) {
                position -= spanCount; // 向后移动一行
            }
        }
        
        // Clamped to 0 through getItemCount() - 1. When the count is 0 the result is 0.
        return Math.max(0, Math.min(position, gridLayoutManager.getItemCount() - 1));
    }
}
