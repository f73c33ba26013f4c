/*
 * Renders category entries (FeedDataOutput) as round icons with names and forwards taps to
 * oneCategoryListener. A null entry hides its container. The adapter also holds selectPosition,
 * lastPosition and twoCategoryListener, with accessors for the host. convert writes lastPosition
 * but never reads selectPosition or twoCategoryListener.
 */
package com.pelsavia.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.CategoryClickListener;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.DrawableIds5;
import unnamed.DrawableIds6;
import unnamed.ViewIds3;

public class HomeCategoryAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {
    private CategoryClickListener oneCategoryListener;
    private CategoryClickListener twoCategoryListener;
    /**
     * Holds the same list reference passed to the base adapter; nothing else in this class reads
     * it.
     */
    private List<FeedDataOutput> categoryList;
    /**
     * Read and written only through its getter and setter.
     */
    private int selectPosition;
    /**
     * convert overwrites this with the position of the most recently bound non-null row, so it
     * follows bind order rather than the largest position. After the user scrolls back up, it can
     * hold a smaller position.
     */
    private int lastPosition;

    public int getLastPosition() {
        return lastPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setOneCategoryListener(CategoryClickListener oneCategoryListener) {
        this.oneCategoryListener = oneCategoryListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setTwoCategoryListener(CategoryClickListener twoCategoryListener) {
        this.twoCategoryListener = twoCategoryListener;
    }

    public HomeCategoryAdapter(List<FeedDataOutput> data) {
        super(R.layout.item_category_info, data);
        categoryList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, final FeedDataOutput oneFeedData) {
        View llCategoryOneContainer = helper.getView(ViewIds3.ll_category_oneContainer);
        ImageView iv_item_category_image = helper.getView(ViewIds3.iv_item_category_image);
        View iv_image_bg = helper.getView(ViewIds3.iv_image_bg);
        TextView tv_item_category_name = helper.getView(ViewIds3.tv_item_category_name);

        final int position = helper.getLayoutPosition();

        if (oneFeedData != null) {
            llCategoryOneContainer.setVisibility(View.VISIBLE);
            String img = oneFeedData.getImgUrl();
            String oneName = oneFeedData.getTitle();
            // With no image URL, a local drawable is set instead, which also replaces whatever
            // image a recycled view was showing.
            if (StringUtils.isNotEmpty(img)) {
                GlideUtils.into(mContext, iv_item_category_image, img);
            }else {
                iv_item_category_image.setImageResource(DrawableIds6.ic_circle_image);
            }
            tv_item_category_name.setText(oneName);
            lastPosition = position;
            iv_image_bg.setBackgroundResource(DrawableIds5.oval);
            llCategoryOneContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is ignored while no listener is set; otherwise the listener gets the
                    // tapped view and the entry captured at bind time.
                    if (oneCategoryListener != null) {
                        oneCategoryListener.categoryClick(v, oneFeedData);
                    }
                }
            });
        } else {
            // A null entry still takes a slot in the list but shows nothing.
            llCategoryOneContainer.setVisibility(View.GONE);
        }
    }
}
