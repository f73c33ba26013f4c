/*
 * Supplies pages for the viewpage Holder interface: createView builds a full-size, center-cropped
 * ImageView, and UpdateUI loads the item's banner image into it.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.viewpage.Holder;

public class CommonActivityHolderAdapter implements Holder<IndexOutput> {
    /**
     * Holds only the view from the latest createView call, so UpdateUI always draws into the view
     * most recently created by this instance.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context, int index) {
        imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, IndexOutput data) {
        // Null data leaves the image as it was.
        if (data == null){
            return;
        }
        GlideUtils.intoCommonActivity(context, imageView, data.getBannerImg());
    }
}
