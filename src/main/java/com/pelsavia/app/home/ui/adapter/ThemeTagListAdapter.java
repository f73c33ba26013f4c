/*
 * Shows the horizontal tag row used by SaleProductAdapter, highlighting the tag whose layout
 * position equals selectPosition. The selected tag gets the selected state and one fixed
 * background color, every other tag another color; setSelectPosition rebinds all rows so the
 * highlight moves at once.
 */
package com.pelsavia.app.home.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.IndexTitleOutput;

import java.util.List;

import unnamed.ViewIds3;

public class ThemeTagListAdapter extends BaseQuickAdapter<IndexTitleOutput, BaseViewHolder> {
    public ThemeTagListAdapter(List<IndexTitleOutput> data) {
        super(R.layout.item_tag_list, data);
    }

    private int selectPosition = 0;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, IndexTitleOutput item) {
        TextView title = helper.getView(ViewIds3.tv_theme_tag_title);
        title.setText(item.getTitle());

        // Both branches set state and color because a recycled row keeps what its previous bind
        // set.
        if (selectPosition == helper.getLayoutPosition()) {
            title.setSelected(true);
            title.setBackgroundColor(0xFFF5A623);
        } else {
            title.setSelected(false);
            title.setBackgroundColor(0xFFFFF8F1);
        }
    }
}
