/*
 * Binds review-photo preview pages, each showing the review image in a PhotoView alongside the
 * review's comment, star rating and SKU name.
 */
package com.pelsavia.app.services.ui.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.isseiaoki.simplecropview.photoview.PhotoView;
import com.pelsavia.app.api.output.ReviewsImageInfoOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.NumberUtils;

/**
 * 图片预览器适配器
 */
public class PhotoPreviewAdapter extends BaseQuickAdapter<ReviewsImageInfoOutput, BaseViewHolder> {

    /**
     * The adapter starts without a data list, so items are supplied later through the base
     * adapter.
     */
    public PhotoPreviewAdapter() {
        super(R.layout.holder_photo_preview);
    }

    @Override
    public void convert(BaseViewHolder holder, ReviewsImageInfoOutput item) {
        TextView tv_comment_preview = holder.getView(R.id.tv_comment_preview);
        PhotoView photo_view = holder.getView(R.id.photo_view);
        RatingBar tv_detail_rating_preview = holder.getView(R.id.tv_detail_rating_preview);
        TextView tv_type_preview = holder.getView(R.id.tv_type_preview);


        // Text fields are set straight from the item, so a null comment or SKU name shows as empty
        // text.
        tv_comment_preview.setText(item.getComment());
        // The rating bar receives the value NumberUtils.getNewComment returns for the score, not
        // the raw score.
        tv_detail_rating_preview.setRating(NumberUtils.getNewComment(item.getScore()));
        GlideUtils.intoFit(mContext, photo_view, item.getReviewImgUrl());
        tv_type_preview.setText(item.getSkuName());
    }
}
