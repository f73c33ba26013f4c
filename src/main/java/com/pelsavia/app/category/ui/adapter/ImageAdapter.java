/*
 * Shows size images for product detail properties, treating each property's value as the image
 * address passed to GlideUtils.into.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ProductDetailPropertyOutput;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds;

public class ImageAdapter extends BaseQuickAdapter<ProductDetailPropertyOutput, BaseViewHolder> {
    public ImageAdapter(List<ProductDetailPropertyOutput> data) {
        super(R.layout.item_detail_size_image, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ProductDetailPropertyOutput model) {
        // A null entry returns early, so the recycled image view keeps what it was last bound to.
        if (model == null) return;
        ImageView iv_size_image = holder.getView(ViewIds.iv_size_image);
        GlideUtils.into(mContext, iv_size_image, model.getValue());
    }
}
