/*
 * Rebuilds every tag view from the adapter whenever an adapter is set or the current adapter calls
 * notifyDataChanged, which reaches onChanged through the listener this layout registers. Each tag
 * gets a click listener bound to its adapter position, and the FlowLayout base then lines the tags
 * up.
 */
package com.pelsavia.app.services.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A FlowLayout whose tags come from a TagAdapter. A tap on a tag is reported to the
 * OnTagClickListener with the tag's position; while the layout is set not clickable
 * (setClickable(false)) taps are ignored.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Taps are reported by default. A later setClickable(false) silences them, since each tap
        // checks isClickable at the moment it happens.
        setClickable(true);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null) {
            // Unhooks the previous adapter so its later notifyDataChanged calls no longer rebuild
            // this layout.
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (mTagAdapter != null) {
            mTagAdapter.setOnDataChangedListener(this);
        }
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old tags are removed first, even when the adapter is null, which leaves the layout
        // empty.
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        int count = mTagAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // A null view is skipped, but the loop index still counts it, so later tags keep their
            // adapter positions.
            if (tagView == null) {
                continue;
            }
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            if (lp == null) {
                // A view without params gets WRAP_CONTENT with zero margins; params of another
                // type are converted by addView.
                lp = generateDefaultLayoutParams();
            }
            addView(tagView, lp);
            // Captured for each tag so the listener reports the adapter index even when earlier
            // views were skipped.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable() && mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
