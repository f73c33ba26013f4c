/*
 * Binds a horizontal strip of category tabs and marks one as chosen. The selectPosition field is
 * compared with each row's layout position: the match gets the selected state and a gradient
 * background, and every other row gets a white background.
 */
package com.pelsavia.app.home.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.base.util.Utils;

import java.util.List;

import unnamed.DrawableIds5;
import unnamed.ViewIds3;

public class NewCategoryTagAdapter extends BaseQuickAdapter<FlashDealsOutput.CategoryFlashOutput, BaseViewHolder> {

    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is chosen until a caller
     * changes it.
     */
    private int selectPosition = 0;

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Rebinds all rows so the old tab loses the highlight and the new one gains it; for example,
     * moving from 0 to 2 repaints both.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public NewCategoryTagAdapter(List<FlashDealsOutput.CategoryFlashOutput> list) {
        super(R.layout.item_new_category_tag, list);
    }

    @Override
    public void convert(BaseViewHolder holder, FlashDealsOutput.CategoryFlashOutput item) {
        TextView mTvName = holder.getView(ViewIds3.tv_new_tag_categoryName);
        mTvName.setText(item.getTitle());
        if (selectPosition == holder.getLayoutPosition()) {
            mTvName.setSelected(true);

            mTvName.setBackgroundResource(DrawableIds5.gradient_new_category);

        } else {
            mTvName.setSelected(false);
            mTvName.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_ffffff));

        }
    }
}
