/*
 * Shows a row of tag titles for a second-kill page, marking one as selected by comparing each
 * row's layout position with selectPosition. setSelectPosition rebinds every row, so the old and
 * new tags both redraw; the first tag is selected until a caller changes it.
 */
package com.pelsavia.app.home.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.IndexTitleOutput;

import java.util.List;

import unnamed.ViewIds3;

public class SecondKillThemeTagListAdapter extends BaseQuickAdapter<IndexTitleOutput, BaseViewHolder> {
    public SecondKillThemeTagListAdapter(List<IndexTitleOutput> data) {
        super(R.layout.item_second_kill_tag_list, data);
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

        // The selected state is set in both branches because a recycled view keeps the state from
        // its last bind.
        if (selectPosition == helper.getLayoutPosition()) {
            title.setSelected(true);
        } else {
            title.setSelected(false);
        }
    }
}
