/*
 * Lists goods as rows, one per GoodsOrderInfoOutput, showing a rounded centre-cropped image, the
 * name, the SKU, the quantity and the price.
 */
package com.pelsavia.app.order.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import unnamed.ViewIds6;

public class LogisticsItemsAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, BaseViewHolder> {
    /**
     * No list is passed here, so data has to be supplied later through the base adapter before any
     * rows appear.
     */
    public LogisticsItemsAdapter() {
        super(R.layout.holder_logistics_item);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsOrderInfoOutput item) {
        ImageView iv_item_image = helper.getView(ViewIds6.iv_item_image);
        TextView tv_items_name = helper.getView(ViewIds6.tv_items_name);
        TextView tv_sku_name = helper.getView(ViewIds6.tv_sku_name);
        TextView tv_item_price = helper.getView(ViewIds6.tv_item_price);
        TextView tv_number = helper.getView(ViewIds6.tv_number);

        GlideUtils.intoRoundedWithCropCenter(mContext, iv_item_image, item.getImgUrl());
        tv_items_name.setText(item.getGoodsName());
        tv_sku_name.setText(item.getSkuName());
        // The quantity is prefixed with x, so a num of 3 shows x3; the price text comes from
        // PayUtils.getPrice.
        tv_number.setText("x" + item.getNum());
        tv_item_price.setText(PayUtils.getPrice(item.getPrice()));
    }
}
