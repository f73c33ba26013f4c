/*
 * Draws each menu entry with its icon and title and, for a logged-in user, a count badge on two
 * entry types: type 1 shows couponCounts and type 6 shows myRewardCounts. The counts live in
 * fields set by setCouponCount and setRewardCount. Those setters do not refresh rows, so new
 * counts appear only when rows are bound again.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.MenuOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import unnamed.ViewIds5;

/**
 * my page menu
 */
public class MenuAdapter extends BaseQuickAdapter<MenuOutput, BaseViewHolder> {
    private int couponCounts;
    private int myRewardCounts;

    public MenuAdapter() {
        super(R.layout.item_mine_menu);
    }

    public void setCouponCount(int couponCounts) {
        this.couponCounts = couponCounts;
    }

    public void setRewardCount(int myRewardCounts) {
        this.myRewardCounts = myRewardCounts;
    }

    @Override
    public void convert(BaseViewHolder helper, MenuOutput item) {
        ImageView mMenuIv = helper.getView(ViewIds5.iv_menu);
        TextView mMenuTv = helper.getView(ViewIds5.tv_menu_title);
        RoundRectTextView img_number = helper.getView(ViewIds5.tv_mine_unpaid_order_number);
        GlideUtils.intoNormal(mContext, mMenuIv, item.getIcon());
        mMenuTv.setText(item.getTitle());

        // When the user is logged out, the badge is hidden on every row whatever the counts are.
        if (!App.getInstance().getUser_2().getIsLogin()) {
            img_number.setVisibility(View.GONE);
        } else {
            if (item.getType() == 1 && couponCounts > 0) {
                img_number.setVisibility(View.VISIBLE);
                // Counts above 99 are capped in the text: 150 shows "99+" and 99 shows "99". Zero
                // or a negative count never reaches this point and hides the badge through the
                // final else.
                if (couponCounts > 99) {
                    img_number.setText("99+");
                } else {
                    img_number.setText("" + couponCounts);
                }
            } else if (item.getType() == 6 && myRewardCounts > 0) {
                img_number.setVisibility(View.VISIBLE);
                if (myRewardCounts > 99) {
                    img_number.setText("99+");
                } else {
                    img_number.setText("" + myRewardCounts);
                }
            } else {
                img_number.setVisibility(View.GONE);
            }
        }
    }
}
