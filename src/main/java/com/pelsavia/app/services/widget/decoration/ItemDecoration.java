/*
 * Gives RecyclerView items a fixed left, top, right and bottom offset. Type -1 applies the offset
 * to every item; any other value applies it only to items of that adapter view type.
 */
package com.pelsavia.app.services.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int left,top,right,bottom,type;

    public ItemDecoration(int left, int top, int right, int bottom,int type) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call resets outRect to zero, so non-matching items end up with no offset.
        super.getItemOffsets(outRect, view, parent, state);
        if(type == -1) {
            outRect.left = left;
            outRect.top = top;
            outRect.right = right;
            outRect.bottom = bottom;
            return;
        }
        // The layout position is used to ask the adapter for the view type, which is then compared
        // with the configured type.
        int position = parent.getChildLayoutPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter attached, the item keeps the zero offsets.
        if (adapter != null && adapter.getItemViewType(position) == type) {
            outRect.left = left;
            outRect.top = top;
            outRect.right = right;
            outRect.bottom = bottom;
        }
    }
}
