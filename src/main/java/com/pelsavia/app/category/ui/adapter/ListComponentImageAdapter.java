/*
 * Lays out small label images in a list, fixing each at 14dp tall and sizing its width to keep the
 * source proportions. The image is then loaded with GlideUtils.intoNormal.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;

import java.util.List;

import unnamed.ViewIds;

public class ListComponentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListComponentImageAdapter(List<String> data) {
        super(R.layout.holder_list_component_image, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String imageUrl) {
        ImageView iv_label = holder.getView(ViewIds.iv_label);

        // Source width and height come from ProductDetailImageUtils, with 40dp and 14dp in pixels
        // passed as the second argument of each call.
        int width = ProductDetailImageUtils.getCommonImageWidth(imageUrl, SizeUtils.dp2px(40));
        int height = ProductDetailImageUtils.getCommonImageHeight(imageUrl, SizeUtils.dp2px(14));
        // scale the label width to a fixed 14dp height
        int calculateWidth = (width * SizeUtils.dp2px(14) / height);
        // Integer math: with a 120 by 40 source and dp2px(14) returning 42, the width becomes 120
        // * 42 / 40 = 126 pixels, and multiplying first keeps precision before the division
        // truncates. The cast requires the label's parent in the item layout to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_label.getLayoutParams();
        params.width = calculateWidth;
        iv_label.setLayoutParams(params);

        GlideUtils.intoNormal(mContext, iv_label, imageUrl);
    }
}
