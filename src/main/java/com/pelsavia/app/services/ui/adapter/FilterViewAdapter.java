/*
 * Draws the entries of a filter bar. A name turns f3b847 and bold when active. Price items get a
 * sort icon chosen by their click count, and multi-select items show their selection count and an
 * up or down arrow. Other items show no icon.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.FilterItemOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class FilterViewAdapter extends BaseQuickAdapter<FilterItemOutput, BaseViewHolder> {
    public FilterViewAdapter(List<FilterItemOutput> data) {
        super(R.layout.holder_filter_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FilterItemOutput item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivSort = helper.getView(R.id.iv_sort);

        // The icon is hidden first so a recycled row does not keep an earlier price or
        // multi-select icon. Only those two branches below show it again.
        ivSort.setVisibility(View.GONE);

        String name = item.getName();
        if (item.isMultiSelect() && item.getMultiSelectCount() > 0) {
            tvName.setText(name + "(" + item.getMultiSelectCount() + ")");
        } else {
            tvName.setText(name);
        }

        if(item.isMultiSelect()) {
            // A multi-select item counts as active when it has selections, or when it is selected
            // and not multi-dismissed.
            if(item.getMultiSelectCount() > 0 || (item.isSelected() && !item.isMultiDismiss())) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            tvName.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.color_f3b847 : R.color.color_666666));
            tvName.setTypeface(Typeface.defaultFromStyle(item.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        }

        // The sort icon follows the parity of the click count: 0 gives the default icon, odd
        // counts (1, 3) give up, and even counts (2, 4) give down. The return skips the
        // multi-select branch, so an item that is both price and multi-select gets the sort icon.
        if(item.isPriceItem()) {
            ivSort.setVisibility(View.VISIBLE);
            int clickTimes = item.getClickTimes();
            if(clickTimes == 0) {
                ivSort.setImageResource(R.mipmap.icon_sort_default);
            } else if(clickTimes % 2 == 1) {
                ivSort.setImageResource(R.mipmap.icon_sort_up);
            } else {
                ivSort.setImageResource(R.mipmap.icon_sort_down);
            }
            return;
        }


        if(item.isMultiSelect()) {
            ivSort.setVisibility(View.VISIBLE);
            // Selected and not dismissed shows the yellow up arrow, and this is checked before the
            // selection count. A count alone gives the yellow down arrow.
            if(item.isSelected() && !item.isMultiDismiss()) {
                ivSort.setImageResource(R.mipmap.icon_filter_yellow_up);
            } else if(item.getMultiSelectCount() > 0) {
                ivSort.setImageResource(R.mipmap.icon_filter_yellow_down);
            } else {
                ivSort.setImageResource(R.mipmap.icon_filter_down);
            }
            return;
        }


    }
}
