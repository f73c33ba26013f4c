/*
 * Keeps one chosen reason as a data index and redraws only the two rows whose radio button
 * changes; the click listener that does this is set in the constructor.
 */
package com.pelsavia.app.feed.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedReportOptionsOutput;

import java.util.List;

/**
 * Reasons a video can be reported for, one of which can be chosen by tapping its row.
 */
public class FeedReportOptionAdapter extends BaseQuickAdapter<FeedReportOptionsOutput, BaseViewHolder> {

    /**
     * -1 while nothing is chosen, otherwise a data index.
     */
    private int mSelectedPosition = -1;

    public FeedReportOptionAdapter(List<FeedReportOptionsOutput> data) {
        super(R.layout.item_feed_report_option, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int previous = mSelectedPosition;
                mSelectedPosition = position;
                // Clears the old row's check and sets the new one; the click position is a data
                // index, so the header count is added back, e.g. with one header, moving from row
                // 0 to row 2 redraws adapter positions 1 and 3.
                if (previous >= 0) {
                    notifyItemChanged(previous + getHeaderLayoutCount());
                }
                notifyItemChanged(position + getHeaderLayoutCount());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedReportOptionsOutput item) {
        ((TextView) helper.getView(R.id.reasonText)).setText(item.getReason());
        RadioButton check = helper.getView(R.id.reasonCheck);
        check.setChecked(helper.getLayoutPosition() - getHeaderLayoutCount() == mSelectedPosition);
    }

    /**
     * The id of the chosen reason, or null while none is chosen.
     */
    public String getSelectedItemId() {
        // The index is not reset when the data changes, so a list that shrank below it gives null.
        if (mSelectedPosition < 0 || mSelectedPosition >= getData().size()) {
            return null;
        }
        return getData().get(mSelectedPosition).getId();
    }
}
