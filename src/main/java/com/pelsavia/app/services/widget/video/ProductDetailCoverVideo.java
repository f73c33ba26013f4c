package com.pelsavia.app.services.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.pelsavia.app.services.R;

/**
 * The small video of the floating video card on the product page. It has no controls of its
 * own: touches go on to the card (which opens the video page). Its cover image (getCoverImage)
 * shows until playback draws.
 */
public class ProductDetailCoverVideo extends HomeCoverVideo {

    public ProductDetailCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ProductDetailCoverVideo(Context context) {
        super(context);
    }

    public ProductDetailCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_cover_video;
    }
}
