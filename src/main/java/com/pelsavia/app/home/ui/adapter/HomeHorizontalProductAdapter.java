/*
 * Binds feed items into horizontal goods cards that show a rounded image and the formatted price,
 * with the market-price view hidden on every bind.
 */
package com.pelsavia.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.List;

import unnamed.ViewIds3;

public class HomeHorizontalProductAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {

    public HomeHorizontalProductAdapter(List<FeedDataOutput> data) {
        super(R.layout.item_horizontal_goods, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeedDataOutput item){
        ImageView imageView = helper.getView(ViewIds3.iv_horizontal_goods_image);
        TextView price = helper.getView(ViewIds3.tv_horizontal_goods_price);
        TextView markerPrice = helper.getView(ViewIds3.iv_horizontal_goods_markerPrice);
        BigDecimal priceBigDecimal = item.getPrice();
        BigDecimal marketPriceBigDecimal = item.getMarketPrice();
        // Loads through the application-wide context from Utils rather than the adapter's
        // mContext, with no explicit size limit.
        GlideUtils.intoRounded(Utils.getContext(), imageView, item.getImgUrl());
        price.setText(PayUtils.getPrice(priceBigDecimal));
        // Set on every bind, so no card shows a market price even when the item has one.
        markerPrice.setVisibility(View.GONE);
    }
}
