/*
 * Binds goods items to the home product card layout.
 */
package com.pelsavia.app.category.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.List;

import unnamed.ViewIds;

public class GoodsAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {
    public GoodsAdapter(List<GoodsListOutput> data) {
        super(R.layout.holder_home_product, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsListOutput goodsOutput) {
        // Null items are skipped. Otherwise the card container is looked up and the item's type is
        // set to "1", which changes the model object held in the list.
        if (goodsOutput == null) return;
        ProductItemRelativeLayout rl_home_goodsContainer = holder.getView(ViewIds.rl_home_goodsContainer);
        goodsOutput.setType("1");
    }
}
