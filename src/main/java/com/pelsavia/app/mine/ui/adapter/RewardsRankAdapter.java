/*
 * Binds reward ranking rows that show a rank number, a masked user name and a formatted total, and
 * gives one row a rounded-bottom background.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.RewardRankOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.utils.PayUtils;

import unnamed.DrawableResources3;
import unnamed.ViewIds5;

public class RewardsRankAdapter extends BaseQuickAdapter<RewardRankOutput, BaseViewHolder> {

    /**
     * Uses the holder_reward_rank_info layout and receives no data list at construction.
     */
    public RewardsRankAdapter() {
        super(R.layout.holder_reward_rank_info);
    }

    @Override
    public void convert(BaseViewHolder holder, RewardRankOutput item) {
        // The rank shown is the layout position plus 3, so the row at position 0 reads 3 and
        // position 4 reads 7.
        int position = holder.getLayoutPosition() + 3;
        // The rounded-bottom background is set only when the layout position equals the data size.
        // Other rows get back the layout's plain white background.
        if (holder.getLayoutPosition() == getData().size()) {
            holder.itemView.setBackgroundResource(DrawableResources3.corner_ffffff_20_bottom);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }

        TextView tvRank = holder.getView(ViewIds5.tv_rank);
        TextView tvName = holder.getView(ViewIds5.tv_name);
        TextView tvTotal = holder.getView(ViewIds5.tv_total);

        tvRank.setText(position + "");

        // The name passes through StringUtils.markString before display instead of being shown as
        // is.
        tvName.setText(StringUtils.markString(item.getUserName()));

        tvTotal.setText(PayUtils.getPrice(item.getTotal()));

    }
}
