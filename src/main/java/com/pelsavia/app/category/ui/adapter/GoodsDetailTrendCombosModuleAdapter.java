/*
 * Shows trend combo images on the goods-detail page, using the trend list item layout and
 * GlideUtils.intoFit for each item's image. A parent goods id from the constructor and a flag from
 * setHasReported are kept alongside the list.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds;

public class GoodsDetailTrendCombosModuleAdapter extends BaseQuickAdapter<TrendCombosOutput, BaseViewHolder> {

    private String parentGoodsId;
    private boolean hasReported;

    public GoodsDetailTrendCombosModuleAdapter(List<TrendCombosOutput> mData, String parentGoodsId) {
        super(R.layout.item_goods_detail_trend_list_view, mData);
        this.parentGoodsId = parentGoodsId;
    }

    public void setHasReported(boolean hasReported) {
        this.hasReported = hasReported;
    }

    @Override
    public void convert(BaseViewHolder holder, TrendCombosOutput trendCombosOutput) {
        ImageView home_recent_image = holder.getView(ViewIds.home_recent_image);
        String img = trendCombosOutput.getImage();
        // The image string goes to intoFit as is, because convert does no null or empty check of
        // its own.
        GlideUtils.intoFit(mContext, home_recent_image, img);
    }
}
