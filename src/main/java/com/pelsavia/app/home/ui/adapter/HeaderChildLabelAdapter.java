/*
 * Renders each GoodsLabelOutput as a text label that follows item.isSelect(): bold and
 * color_333333 when selected, normal and color_666666 otherwise. The selection lives in the data
 * items, so changing it means updating an item and rebinding its row.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsLabelOutput;

import java.util.List;

import unnamed.ViewIds3;

public class HeaderChildLabelAdapter extends BaseQuickAdapter<GoodsLabelOutput, BaseViewHolder> {


    public HeaderChildLabelAdapter(List<GoodsLabelOutput> data) {
        super(R.layout.holder_header_child_label, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsLabelOutput item) {
        TextView tv_label = helper.getView(ViewIds3.tv_label);
        tv_label.setTypeface(Typeface.defaultFromStyle(item.isSelect() ? Typeface.BOLD : Typeface.NORMAL));
        // The view's selected state follows the same flag as the typeface and color, so all three
        // change together on rebind.
        tv_label.setSelected(item.isSelect());
        tv_label.setText(item.getLabelName());
        tv_label.setTextColor(mContext.getResources().getColor(item.isSelect() ? R.color.color_333333 : R.color.color_666666));
    }
}
