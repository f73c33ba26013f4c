/*
 * Binds theme entries by loading each item's image URL and showing its title; it keeps no state
 * beyond the base adapter's list.
 */
package com.pelsavia.app.home.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds3;

public class HomeThemeAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {
    public HomeThemeAdapter(List<FeedDataOutput> data) {
        super(R.layout.item_home_theme, data);
    }

    @Override
    public void convert(BaseViewHolder holder, FeedDataOutput item) {
        ImageView imageView = holder.getView(ViewIds3.home_theme_image);
        TextView textView = holder.getView(ViewIds3.tv_theme_title);
        String imageUrl = item.getImgUrl();
        String title = item.getTitle();
        // Uses the plain Glide helper, unlike the rounded or banner loaders in the other adapters.
        GlideUtils.into(mContext, imageView, imageUrl);
        textView.setText(title);

    }


}
