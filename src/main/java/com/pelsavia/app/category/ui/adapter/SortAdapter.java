/*
 * Shows a list of sort options and marks the one whose position equals selectInt with black text
 * and a check icon. All other options are grey with the icon hidden.
 */
package com.pelsavia.app.category.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.PropertyOutput;

import java.util.List;

import unnamed.ViewIds;

public class SortAdapter extends BaseQuickAdapter<PropertyOutput, BaseViewHolder> {
    /**
     * A row position, not an id. A value that matches no position leaves every option unmarked.
     */
    private int selectInt;

    public SortAdapter(List<PropertyOutput> data, int selectInt) {
        super(R.layout.holder_sort, data);
        this.selectInt = selectInt;
    }

    public int getSelectInt() {
        return selectInt;
    }

    /**
     * Redraws all rows so the old choice loses its mark as the new one gains it.
     */
    public void setSelectInt(int selectInt) {
        this.selectInt = selectInt;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, PropertyOutput item) {
        TextView tvSortText = helper.getView(ViewIds.tv_sort_text);
        ImageView ivSelect = helper.getView(ViewIds.iv_select);
        int layoutPosition = helper.getLayoutPosition();
        String propertyName = item.getPropertyName();
        if (selectInt == layoutPosition) {
            tvSortText.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            tvSortText.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            ivSelect.setVisibility(View.GONE);
        }
        tvSortText.setText(propertyName);
    }
}
