/*
 * Shows each limited-stock order item's image, how many were added, and how many are left.
 */
package com.pelsavia.app.services.widget.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

public class LimitedStockGoodsAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, BaseViewHolder> {
    public LimitedStockGoodsAdapter(List<GoodsOrderInfoOutput> data) {
        super(R.layout.holder_limited_stock_goods, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsOrderInfoOutput item) {
        ImageView goodsImageIv = helper.getView(R.id.iv_goods_image);
        TextView addNumTv = helper.getView(R.id.tv_add_num);
        TextView realNumTv = helper.getView(R.id.tv_real_num);

        GlideUtils.intoRoundedWithCropCenter(mContext, goodsImageIv, item.getImgUrl());
        // A leading plus sign is added, so an addNum of 3 is shown as "+3".
        addNumTv.setText("+" + item.getAddNum());
        // The remaining count comes from item.getNum() and is formatted into the only_left string
        // resource.
        realNumTv.setText(mContext.getResources().getString(R.string.only_left, item.getNum()));
    }
}
