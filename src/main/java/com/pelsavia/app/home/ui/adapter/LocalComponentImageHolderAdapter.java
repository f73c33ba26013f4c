/*
 * Supplies pager pages, each a full-size, center-cropped ImageView that is filled with a component
 * item's image through Glide's GIF-capable loader. createView builds the view and stores it in a
 * field, and UpdateUI loads into that stored view. createView must therefore run before UpdateUI,
 * and an instance drives one view at a time.
 */
package com.pelsavia.app.home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.viewpage.Holder;

public class LocalComponentImageHolderAdapter implements Holder<ComponentItemOutput> {
    /**
     * Holds the view from the latest createView call; UpdateUI draws into it.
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
    public void UpdateUI(Context context, int pos, ComponentItemOutput item) {
        // A null item skips the load and leaves the view showing whatever it held before.
        if (item == null) {
            return;
        }
        GlideUtils.intoGIFWithCenterCrop(context, imageView, item.getImage());
    }

}
