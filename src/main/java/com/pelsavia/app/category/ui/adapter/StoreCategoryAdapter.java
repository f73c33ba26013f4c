/*
 * Shows each shop category as a row containing its name.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ShopCategoryOutput;

import unnamed.ViewIds;

public class StoreCategoryAdapter extends BaseQuickAdapter<ShopCategoryOutput, BaseViewHolder> {

    public StoreCategoryAdapter() {
        // Built without data, so categories must be supplied later before any rows appear.
        super(R.layout.holder_store_category);
    }

    @Override
    public void convert(BaseViewHolder helper, ShopCategoryOutput item) {
        TextView tvCategoryName = helper.getView(ViewIds.tv_category_name);
        tvCategoryName.setText(item.getName());
    }
}
