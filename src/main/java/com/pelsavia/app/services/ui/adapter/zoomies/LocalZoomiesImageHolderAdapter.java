/*
 * Supplies pages for an image carousel. createView builds one full-size, centre-cropped ImageView
 * and keeps it in a field, and UpdateUI loads the item's image into that same view.
 */
package com.pelsavia.app.services.ui.adapter.zoomies;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.viewpage.Holder;

/**
 * 美图轮播器图片加载类
 */
public class LocalZoomiesImageHolderAdapter implements Holder<ComponentItemOutput> {
    /**
     * Set only by createView, so each instance serves one page and createView must run before
     * UpdateUI.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context, int position) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        imageView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ComponentItemOutput data) {
        // A null item skips loading and leaves the view's current image in place.
        if (data == null) {
            return;
        }
        GlideUtils.intoGIFWithCenterCrop(context, imageView, data.getImage());
    }
}
