/*
 * Draws filter bar entries for ProductFilterItemOutput in the same holder layout. An active entry
 * turns 333333 and bold, and the label never shows a count. Price items get black sort arrows by
 * click count, and items with children show a plain down arrow.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.ProductFilterItemOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class FilterViewNewAdapter extends BaseQuickAdapter<ProductFilterItemOutput, BaseViewHolder> {
    public FilterViewNewAdapter(List<ProductFilterItemOutput> data) {
        super(R.layout.holder_filter_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductFilterItemOutput item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivSort = helper.getView(R.id.iv_sort);

        // The icon is hidden first so recycled rows start clean. Only the price and has-child
        // branches make it visible again.
        ivSort.setVisibility(View.GONE);

        String name = item.getName();
        tvName.setText(name);

        // An item with children is highlighted only when it is selected and not multi-dismissed.
        // Other items follow isSelected alone.
        if(item.isHaveChild()) {
            if(item.isSelected() && !item.isMultiDismiss()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            tvName.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.color_333333 : R.color.color_666666));
            tvName.setTypeface(Typeface.defaultFromStyle(item.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        }

        if(item.isPriceItem()) {
            ivSort.setVisibility(View.VISIBLE);
            // Parity picks the icon: 0 gives the default icon, 1 or 3 give the black up arrow, and
            // 2 or 4 give the black down arrow. The return means a price item never reaches the
            // has-child branch.
            int clickTimes = item.getClickTimes();
            if(clickTimes == 0) {
                ivSort.setImageResource(R.mipmap.icon_sort_default);
            } else if(clickTimes % 2 == 1) {
                ivSort.setImageResource(R.mipmap.icon_sort_black_up);
            } else {
                ivSort.setImageResource(R.mipmap.icon_sort_black_down);
            }
            return;
        }


        // Items with children always show the same grey down arrow, whatever their selection
        // state.
        if(item.isHaveChild()) {
            ivSort.setVisibility(View.VISIBLE);
            ivSort.setImageResource(R.mipmap.icon_filter_down);
            return;
        }


    }
}
