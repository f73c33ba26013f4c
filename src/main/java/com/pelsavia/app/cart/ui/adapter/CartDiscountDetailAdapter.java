/*
 * Binds one cart discount group per row: its title, its discount amount and a foldable nested list
 * of per-goods discount details. Each bind builds a fresh SingleDiscountDetailAdapter from the
 * item's goods discount details. The folded or expanded state lives on the data item. A header tap
 * flips that flag and asks the adapter to rebind the row, which redraws the list visibility and
 * the arrow from the new value.
 */
package com.pelsavia.app.cart.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.DiscountDetailOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;

import unnamed.DrawableResources2;
import unnamed.ViewResourceIds;

/**
 * 购物车满减优惠Adapter
 */

public class CartDiscountDetailAdapter extends BaseQuickAdapter<DiscountDetailOutput, BaseViewHolder> {
    public CartDiscountDetailAdapter() {
        super(R.layout.holder_cart_discount_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, DiscountDetailOutput item) {
        RelativeLayout rl_title = helper.getView(ViewResourceIds.rl_title);
        TextView tv_discount_title = helper.getView(ViewResourceIds.tv_discount_title);
        TextView tv_discount_money = helper.getView(ViewResourceIds.tv_discount_money);
        RecyclerView single_discount_recycler_view = helper.getView(ViewResourceIds.single_discount_recycler_view);
        ImageView iv_arrow = helper.getView(ViewResourceIds.iv_arrow);

        tv_discount_title.setText(item.getTitle());
        tv_discount_money.setText(item.getDiscount());

        // The layout manager and nested adapter are replaced on every bind, so a recycled row
        // shows only this item's goods discount details.
        single_discount_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        SingleDiscountDetailAdapter singleDiscountDetailAdapter = new SingleDiscountDetailAdapter(item.getGoodsDiscountDetails());
        single_discount_recycler_view.setAdapter(singleDiscountDetailAdapter);
        // Collapsed groups use GONE rather than INVISIBLE, so the hidden list takes no space. The
        // arrow below points up when the group is expanded and down when it is collapsed.
        single_discount_recycler_view.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);

        iv_arrow.setImageResource(item.isExpand() ? DrawableResources2.icon_filter_black_up : DrawableResources2.icon_filter_black_down);

        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is kept on the data item, not the view, so it survives view recycling.
                // notifyItemChanged then reruns convert for this position to apply it, and a fold
                // click event is reported with an empty parameter map.
                item.setExpand(!item.isExpand());
                notifyItemChanged(helper.getLayoutPosition());
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_CART_FOLD_MARK, new HashMap<>());
            }
        });
    }
}
