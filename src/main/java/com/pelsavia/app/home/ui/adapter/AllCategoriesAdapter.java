/*
 * Binds category rows to a title and an image, and reports taps on the title container to an
 * optional callback with the row position.
 */
package com.pelsavia.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.IndexTitleOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.HomeTitleCallback;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.StringIds;
import unnamed.ViewIds3;

public class AllCategoriesAdapter extends BaseQuickAdapter<IndexTitleOutput, BaseViewHolder> {

    /**
     * Optional; taps do nothing while it is null.
     */
    private HomeTitleCallback callback;

    public AllCategoriesAdapter(List<IndexTitleOutput> content) {
        super(R.layout.item_categories, content);
    }

    public void setTitleClickListener(HomeTitleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, IndexTitleOutput item) {
        View linearLayout = baseViewHolder.getView(ViewIds3.ll_title_container);
        ImageView imageView = baseViewHolder.getView(ViewIds3.iv_item_categories_image);
        TextView textView = baseViewHolder.getView(ViewIds3.tv_item_categories_name);
        // An empty or null title falls back to the pelsavia string.
        textView.setText(StringUtils.isNotEmpty(item.getTitle()) ? item.getTitle() : mContext.getString(StringIds.pelsavia));
        // The position is captured at bind time, so the callback receives the index the row had
        // when it was last bound.
        int index = baseViewHolder.getLayoutPosition();
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.titleCallback(v, index);
                }
            }
        });
        GlideUtils.into(mContext, imageView, item.getImgUrl());
    }
}
