/*
 * Shows order goods in review as rows that hold only a rounded, center-cropped product image
 * loaded from each item's image URL. Rows use ContDownViewHolder.
 */
package com.pelsavia.app.cart.pay.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.services.ui.holder.ContDownViewHolder;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewResourceIds;

public class InvalidReviewProductAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, ContDownViewHolder> {


    public InvalidReviewProductAdapter(List<GoodsOrderInfoOutput> data) {
        super(R.layout.holder_review_invalid_info, data);
    }

    @Override
    public void convert(ContDownViewHolder holder, GoodsOrderInfoOutput goodsOrder) {
        ImageView productImage = holder.getView(ViewResourceIds.iv_cart_image);
        holder.getLayoutPosition();
        String imgUrl = goodsOrder.getImgUrl();
        // Only the image view is bound, so any other views in the row layout keep their inflated
        // defaults.
        GlideUtils.intoRoundedWithCropCenter(mContext, productImage, imgUrl);
    }


}
