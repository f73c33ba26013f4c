/*
 * Loads each review image into a grid cell using rounded, center-cropped drawing.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ReviewsImageInfoOutput;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds;

public class ReviewsImageViewAdapter extends BaseQuickAdapter<ReviewsImageInfoOutput, BaseViewHolder> {

    public ReviewsImageViewAdapter(List<ReviewsImageInfoOutput> handOutputList) {
        super(R.layout.item_reviews_image_view, handOutputList);
    }

    @Override
    public void convert(BaseViewHolder helper, ReviewsImageInfoOutput item) {
        ImageView imageView = helper.getView(ViewIds.reviews_image);
        // Only the image URL is bound. The cell has no text and no click handling.
        GlideUtils.intoRoundedWithCropCenter(mContext, imageView, item.getReviewImgUrl());
    }
}
