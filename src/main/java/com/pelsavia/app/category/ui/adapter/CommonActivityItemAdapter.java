/*
 * Binds the product rows inside one search activity entry: image, title, formatted price and a
 * rating bar. It also logs a show event for each product that was not loaded from cache. The
 * activity id given at construction is attached to each of these events, which links a product to
 * its parent entry.
 */
package com.pelsavia.app.category.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.NumberUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;

import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds;

public class CommonActivityItemAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {

    /**
     * Set once in the constructor and used only as the extra argument of show events.
     */
    private String activityId;
    public CommonActivityItemAdapter(List<FeedDataOutput> data,String activityId) {
        super(R.layout.holder_common_activity_item_product, data);
        this.activityId = activityId;
    }

    @Override
    public void convert(BaseViewHolder holder, FeedDataOutput output) {
        if (output == null) {
            return;
        }
        final ImageView ivProduct = holder.getView(ViewIds.iv_product);
        GlideUtils.intoRoundedWithCropCenter(mContext,ivProduct, output.getImgUrl());
        final TextView tvProduct = holder.getView(ViewIds.tv_product);
        tvProduct.setText(output.getTitle());

        final TextView tvPrice = holder.getView(ViewIds.tv_price);
        tvPrice.setText(PayUtils.getPrice(output.getPrice()));

        final MaterialRatingBar materialRatingBar = holder.getView(ViewIds.tv_rating);
        // A score of zero or below hides the bar with INVISIBLE rather than GONE, so the bar still
        // takes up its space in the row.
        if (output.getScore() > 0) {
              materialRatingBar.setVisibility(View.VISIBLE);
              // The raw score is cast to float and converted by NumberUtils.getNewComment before
              // it reaches the bar.
              materialRatingBar.setRating(NumberUtils.getNewComment((float) output.getScore()));
        } else {
            materialRatingBar.setVisibility(View.INVISIBLE);
        }

        // Products flagged as coming from cache are not logged, so cached data shown again does
        // not count as a new show. The logged index is the row's layout position in the inner
        // list.
        if (!output.isFromCache()) {
            analyseGoods(AnalyseSPMEnums.SHOW_SEARCH_COMMON_ACTIVITY_PRODUCT,holder.getLayoutPosition(),output.getValue());
        }
    }

    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, int index, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("goods_id", value);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);

        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, params, activityId);
    }
}
