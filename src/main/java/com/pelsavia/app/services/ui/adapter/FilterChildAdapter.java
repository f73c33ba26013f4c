/*
 * Draws filter chips whose label, background, arrow and text colour reflect three states:
 * currently clicked (nowClick), holding selections, or idle. The label adds the selection count
 * when there is one.
 */
package com.pelsavia.app.services.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.FilterItemCommonOutput;
import com.pelsavia.app.services.R;

public class FilterChildAdapter extends BaseQuickAdapter<FilterItemCommonOutput, BaseViewHolder> {
    public FilterChildAdapter() {
        super(R.layout.holder_filter_child_item);
    }

    @Override
    public void convert(BaseViewHolder helper, FilterItemCommonOutput item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivSort = helper.getView(R.id.iv_sort);
        ConstraintLayout clView = helper.getView(R.id.cl_view);

        String name = item.getShowVal();

        // For example, "Color" with 2 selections reads "Color(2)". A count of zero or less shows
        // the name alone.
        if (item.getSelectNumber() > 0) {
            tvName.setText(name + "(" + item.getSelectNumber() + ")");
        } else {
            tvName.setText(name);
        }
        clView.setBackgroundResource(item.isNowClick() ? R.drawable.corner_e7e7e7_2 : R.drawable.corner_eeeeee_2);
        // The defaults are the idle down arrow and grey 666666. nowClick is checked before the
        // selection count, so a clicked chip that also has selections shows the up arrow.
        int resource = R.mipmap.icon_filter_down;
        int colorId = R.color.color_666666;
        if(item.isNowClick()) {
            resource = R.mipmap.icon_filter_black_up;
            colorId = R.color.color_333333;
        } else if(item.getSelectNumber() > 0) {
            resource =  R.mipmap.icon_filter_black_down;
            colorId = R.color.color_333333;
        }
        ivSort.setImageResource(resource);
        tvName.setTextColor(mContext.getResources().getColor(colorId));
    }
}
