/*
 * Binds trend combo images into rounded, size-limited image views using the same item layout as
 * the combos module adapter. It starts with no list, so data is supplied after construction.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.services.utils.GlideUtils;

import unnamed.ViewIds;

public class GoodsDetailTrendListAdapter extends BaseQuickAdapter<TrendCombosOutput, BaseViewHolder> {
    public GoodsDetailTrendListAdapter() {
        super(R.layout.item_goods_detail_trend_list_view);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TrendCombosOutput model) {
        ImageView view = baseViewHolder.getView(ViewIds.home_recent_image);
        String image = model.getImage();
        // Size limits come from the view's current width and height, which are 0 for a view that
        // has not been laid out yet.
        GlideUtils.intoRoundedLimitSize(mContext, view, image, view.getWidth(), view.getHeight());
    }
}
