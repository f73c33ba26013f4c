/*
 * Supplies pager pages, each a full-size, center-cropped ImageView filled from a feed item's image
 * URL. createView stores the view in a field that UpdateUI then loads into, so the two calls must
 * come in that order, and one instance serves one view.
 */
package com.pelsavia.app.home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.viewpage.Holder;

public class LocalImageHolderAdapter implements Holder<FeedDataOutput> {
    /**
     * Replaced on each createView call; UpdateUI loads into the latest one.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context, int pos) {
        imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int pos, FeedDataOutput item) {
        // A null item returns at once, so the view keeps its earlier image.
        if (item == null) {
            return;
        }
        GlideUtils.intoGIFWithCenterCrop(context, imageView, item.getImgUrl());
    }

}
