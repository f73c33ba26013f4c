/*
 * Renders date filter options as rows, each with the date text, a selection mark and a divider
 * line below it.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.DateInfo;
import com.pelsavia.app.services.R;

public class DateFilterItemAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {

    public DateFilterItemAdapter() {
        super(R.layout.holder_date_filter_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DateInfo dateInfo) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        View viewLine = baseViewHolder.getView(R.id.view_line);
        ImageView ivSelect = baseViewHolder.getView(R.id.iv_select);
        tvName.setText(dateInfo.getDateString());
        ivSelect.setSelected(dateInfo.isSelect());
        // isSelect drives both the mark's selected state and the text color, so the two always
        // change together on rebind.
        tvName.setTextColor(mContext.getResources().getColor(dateInfo.isSelect() ? R.color.color_f3b847 : R.color.color_333333));
        // Only the last row by layout position hides its divider; with 4 items, position 3 hides
        // it. Both branches set visibility, so a recycled row that was last regains its line.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
