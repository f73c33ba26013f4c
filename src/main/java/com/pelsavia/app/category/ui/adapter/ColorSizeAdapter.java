/*
 * Binds a list of property options, showing each one either as an image or as its name. The mode
 * is fixed once for the whole list by the constructor flag; image mode loads the first image of
 * each option.
 */
package com.pelsavia.app.category.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds;

public class ColorSizeAdapter extends BaseQuickAdapter<PropertyChildOutput, BaseViewHolder> {
    /**
     * Set once in the constructor, so every row in the list uses the same mode.
     */
    private final boolean isHasImage;

    public ColorSizeAdapter(List<PropertyChildOutput> data, boolean isHasImage) {
        super(R.layout.holder_size_and_color, data);
        this.isHasImage = isHasImage;
    }

    @Override
    public void convert(BaseViewHolder helper, PropertyChildOutput item) {
        TextView tvText = helper.getView(ViewIds.iv_size_text);
        ImageView tvImage = helper.getView(ViewIds.iv_size_image);
        // Each branch sets the visibility of both views, so a reused holder never shows both the
        // text and the image.
        if (isHasImage) {
            tvText.setVisibility(View.GONE);
            tvImage.setVisibility(View.VISIBLE);
            // The URL stays null when CollectionUtils.isNotEmpty rejects the image list, and that
            // null is still passed to GlideUtils.intoFit.
            String url = null;
            if (CollectionUtils.isNotEmpty(item.getImages())) {
                url = item.getImages().get(0);
            }
            GlideUtils.intoFit(mContext, tvImage, url);
        } else {
            tvText.setVisibility(View.VISIBLE);
            tvImage.setVisibility(View.GONE);
            tvText.setText(item.getName());
        }
    }
}
