/*
 * Fills each reward row with the user nickname passed through StringUtils.markString, the receive
 * date and the coupon text, then applies SizeUtils.setMiddleText to all three text views.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.EarnRewardsItemOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;

import unnamed.ViewIds5;

public class EarnRewardsAdapter extends BaseQuickAdapter<EarnRewardsItemOutput, BaseViewHolder> {

    public EarnRewardsAdapter() {
        super(R.layout.holder_earn_reward_info);
    }

    /**
     * The adapter is built without a list, so rows appear only once data is supplied through the
     * base adapter's own data methods.
     */
    @Override
    public void convert(BaseViewHolder holder, EarnRewardsItemOutput item) {
        TextView tv_name = holder.getView(ViewIds5.tv_name);
        TextView tv_date = holder.getView(ViewIds5.tv_date);
        TextView tv_coupon = holder.getView(ViewIds5.tv_coupon);

        tv_name.setText(StringUtils.markString(item.getUserNickName()));
        tv_date.setText(item.getReceiveDate());
        tv_coupon.setText(item.getCoupons());
        SizeUtils.setMiddleText(tv_name);
        SizeUtils.setMiddleText(tv_date);
        SizeUtils.setMiddleText(tv_coupon);
    }
}
