/*
 * Supplies banner pages: createView builds a full-size, center-cropped ImageView, and UpdateUI
 * loads the banner's image URL into it. UpdateUI loads into whichever view the latest createView
 * call made, so each page needs its own holder instance, with createView called first. Null data
 * leaves the view as it is.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsavia.app.api.output.ResourceBannerOutput;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.viewpage.Holder;

public class ResourceBannerHolderAdapter implements Holder<ResourceBannerOutput> {
    /**
     * Only the most recently created view is ever loaded; earlier views made by the same holder
     * are no longer referenced.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context, int position) {
        imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ResourceBannerOutput data) {
        if (data == null) {
            return;
        }
        GlideUtils.intoImageWithSupportWebp(context, imageView, data.getImgUrl());
    }
}
