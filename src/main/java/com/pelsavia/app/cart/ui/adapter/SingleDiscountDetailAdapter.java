/*
 * Binds each goods discount detail as a row with a flow layout of discounted goods images and its
 * explanation text. CartDiscountDetailAdapter creates one of these per discount group.
 */
package com.pelsavia.app.cart.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsDiscountDetailOutput;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.List;

import unnamed.ViewResourceIds;

/**
 * 打折详情Adapter
 */

public class SingleDiscountDetailAdapter extends BaseQuickAdapter<GoodsDiscountDetailOutput, BaseViewHolder> {
    public SingleDiscountDetailAdapter(List<GoodsDiscountDetailOutput> data) {
        super(R.layout.holder_single_discount_detail,data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsDiscountDetailOutput item) {
        TagFlowLayout tag_flowLayout = helper.getView(ViewResourceIds.tag_flowLayout);
        TextView tv_save_money = helper.getView(ViewResourceIds.tv_save_money);
        // A new DiscountGoodsImageAdapter is built on every bind from this item's goods list,
        // replacing whatever a recycled row showed. The explanation string is displayed as given.
        DiscountGoodsImageAdapter discountGoodsImageAdapter = new DiscountGoodsImageAdapter(mContext, item.getDiscountGoodsList());
        tag_flowLayout.setAdapter(discountGoodsImageAdapter);
        String discountExplain = item.getDiscountExplain();
        tv_save_money.setText(discountExplain);
    }
}
