/*
 * Loads image URLs into rows whose image height is forced to a configurable value, 160dp by
 * default, before Glide loads the image through GlideUtils.intoWithFit.
 */
package com.pelsavia.app.services.widget.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

public class BigPropertyImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int imageHeight;

    public BigPropertyImageAdapter() {
        super(R.layout.holder_big_property_image);
        imageHeight = SizeUtils.dp2px(160);
    }

    /**
     * Affects only rows bound afterwards; rows already bound keep their old height until rebound.
     */
    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        // The cast requires iv_image's parent in the layout to be a RelativeLayout, otherwise a
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
        layoutParams.height = imageHeight;
        ivImage.setLayoutParams(layoutParams);

        GlideUtils.intoWithFit(mContext, ivImage, s, 4);
    }
}
