/*
 * Shows recommended filter options. The check icon, bold weight and darker colour all follow
 * item.isSelected, so changing that flag and notifying the adapter is enough to redraw a row.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.ProductFilterItemOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class FilterRecommendAdapter extends BaseQuickAdapter<ProductFilterItemOutput, BaseViewHolder> {
    public FilterRecommendAdapter(List<ProductFilterItemOutput> data) {
        super(R.layout.holder_filter_recommend, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductFilterItemOutput item) {
        TextView tvFilterName = helper.getView(R.id.tv_filter_name);
        ImageView ivSelect = helper.getView(R.id.iv_select);

        tvFilterName.setText(item.getName());
        ivSelect.setSelected(item.isSelected());

        // Weight and colour are set on every bind, so a recycled row never keeps the bold style of
        // an earlier selected item.
        tvFilterName.setTypeface(Typeface.defaultFromStyle(item.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        tvFilterName.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.color_333333 : R.color.color_666666));

    }
}
