/*
 * Binds slide entries made of an image, a subtitle and an optional description, and draws the
 * subtitle's text with a stroke to make it heavier.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds3;

public class HomeSlideAdapter extends BaseQuickAdapter<ComponentItemOutput, BaseViewHolder> {
    public HomeSlideAdapter(List<ComponentItemOutput> data) {
        super(R.layout.item_home_slide, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ComponentItemOutput item) {
        ImageView imageView = holder.getView(ViewIds3.home_slide_item);
        TextView tvSlideSubTitle = holder.getView(ViewIds3.tv_slide_subtitle);
        TextView tvDesc = holder.getView(ViewIds3.tv_desc);
        // An empty or null title hides the description; otherwise the description is shown.
        // Setting both states keeps recycled views consistent.
        if (TextUtils.isEmpty(item.getTitle())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.getTitle());
        }
        String imageUrl = item.getImage();
        GlideUtils.intoNormal(mContext, imageView, imageUrl);
        tvSlideSubTitle.setText(item.getSubTitle());


        // A 1-pixel stroke with FILL_AND_STROKE thickens each glyph. The change is made on the
        // view's own paint, so it stays in place when the view is reused.
        TextPaint paint = tvSlideSubTitle.getPaint();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }
}
