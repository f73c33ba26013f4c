/*
 * Binds the left-hand list of category names and highlights a single selected row with a visible
 * indicator, a color_f8f8f8 background and selected text, while every other row is white with no
 * indicator. setSelectPosition stores the index and rebinds every row.
 */
package com.pelsavia.app.category.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CategoryTreeOutput;

import java.util.List;

import unnamed.ViewIds;

public class CategoryLeftAdapter extends BaseQuickAdapter<CategoryTreeOutput, BaseViewHolder> {

    /**
     * Compared with each row's layout position; it starts at 0, so the first row is highlighted
     * until setSelectPosition changes it.
     */
    private int selectPosition = 0;

    public CategoryLeftAdapter(List<CategoryTreeOutput> data) {
        super(R.layout.holder_category_text, data);
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;

        // A full refresh makes both the previously selected row and the new one bind again with
        // their new state.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryTreeOutput item) {
        if (item == null) {
            return;
        }
        View mVSelect = helper.getView(ViewIds.v_select);

        View mLlCategoryContainer = helper.getView(ViewIds.ll_category_container);
        TextView mTvCategoryName = helper.getView(ViewIds.tv_category_name);

        int position = helper.getLayoutPosition();
        mTvCategoryName.setText(item.getName());

        // Each branch sets all three views, because reused holders would otherwise keep the
        // highlight from another row.
        if (position == selectPosition) {
            mVSelect.setVisibility(View.VISIBLE);
            mLlCategoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8f8f8));
            mTvCategoryName.setSelected(true);

        } else {
            mVSelect.setVisibility(View.GONE);
            mLlCategoryContainer.setBackgroundColor(Color.WHITE);
            mTvCategoryName.setSelected(false);
        }
    }
}
