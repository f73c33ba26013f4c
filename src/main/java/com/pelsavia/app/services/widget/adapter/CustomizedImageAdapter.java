/*
 * Shows each customization entry as one image, loading its image URL into the row's ImageView
 * through GlideUtils with center cropping and rounded corners.
 */
package com.pelsavia.app.services.widget.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CustomizedOriginalOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

public class CustomizedImageAdapter extends BaseQuickAdapter<CustomizedOriginalOutput, BaseViewHolder> {

    public CustomizedImageAdapter() {
        super(R.layout.holder_customized_image);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CustomizedOriginalOutput customizedOriginalOutput) {

        ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        // The image is loaded on every bind, so a recycled row always gets the URL of the entry it
        // now shows.
        GlideUtils.intoRoundedWithCropCenter(mContext, ivImage, customizedOriginalOutput.getImageUrl());
    }
}
