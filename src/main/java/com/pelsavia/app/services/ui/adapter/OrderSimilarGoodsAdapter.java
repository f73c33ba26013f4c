/*
 * Binds similar-goods rows for an order screen, loading each product image rounded and
 * size-limited through GlideUtils and showing its price formatted by PayUtils.
 */
package com.pelsavia.app.services.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

/**
 * Order Similar Goods Adapter
 */

public class OrderSimilarGoodsAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * The adapter starts without a data list of its own.
     */
    public OrderSimilarGoodsAdapter() {
        super(R.layout.holder_order_similar_goods_view);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsListOutput item) {
        ImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_product_price = holder.getView(R.id.tv_product_price);
        String imageUrl = item.getImgUrl();
        // The size limits are the image view's width and height as read at bind time, before the
        // load starts.
        GlideUtils.intoRoundedLimitSize(mContext, iv_image, imageUrl,
                iv_image.getWidth(),
                iv_image.getHeight()
        );
        tv_product_price.setText(PayUtils.getPrice(item.getPrice()));
    }
}
