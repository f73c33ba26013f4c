/*
 * Shows substitute goods offered for an invalid item in a grid or list of candidates. Each row
 * shows the product image and price, swapping in the replacement image and price and a highlighted
 * "replacement" label when the item is selected. Every bind logs a show event. A row tap logs a
 * click event and passes the item and its position to the ReplaceClickCallback.
 */
package com.pelsavia.app.services.widget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleInvalidGoodsFindSimilarAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Optional; row taps still log analytics when no callback is set.
     */
    private ReplaceClickCallback callback;

    public SingleInvalidGoodsFindSimilarAdapter(List<GoodsListOutput> data) {
        super(R.layout.holder_single_find_similar_goods, data);
    }

    /**
     * Sends an analytics event with the goods id and extra info nested under "params"; the key is
     * spelled "extroInfo" exactly as written.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, String goodsId, String extraInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("extroInfo", extraInfo);
        Map<String, Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, params);
    }

    /**
     * Gets the tapped item and its current layout position.
     */
    public interface ReplaceClickCallback {
        void onReplaceClick(GoodsListOutput item, int index);
    }

    public void setReplaceClickCallback(ReplaceClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void convert(BaseViewHolder holder, final GoodsListOutput item) {

        ImageView coverImage = holder.getView(R.id.iv_goods_image);
        TextView tvSelect = holder.getView(R.id.tv_select);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        TextView tvReplace = holder.getView(R.id.tv_replace);
        TextView goodsPrice = holder.getView(R.id.tv_goods_price);

        // The base image and price are set first, so the selected branch only overrides them when
        // replacement values exist.
        GlideUtils.intoRoundedWithCropCenter(mContext, coverImage, item.getImgUrl());
        goodsPrice.setText(PayUtils.getPrice(item.getPrice()));
        // The selected branch restyles the label to the highlighted background with black text.
        if (item.isSelect()) {
            tvSelect.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.VISIBLE);
            tvReplace.setBackgroundResource(R.drawable.corner_f3b847_8_bottom);
            tvReplace.setText(R.string.title_replacement);
            tvReplace.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            // A null replacement price keeps the base price shown above.
            if (item.getReplacePrice() != null) {
                goodsPrice.setText(PayUtils.getPrice(item.getReplacePrice()));
            }
            // Falls back to the base image when the replacement image URL is null or empty.
            if (!TextUtils.isEmpty(item.getReplaceImgUrl())) {
                GlideUtils.intoRoundedWithCropCenter(mContext, coverImage, item.getReplaceImgUrl());
            }
        } else {
            tvSelect.setVisibility(View.GONE);
            ivSelect.setVisibility(View.GONE);
            tvReplace.setBackgroundResource(R.drawable.corner_b0000000_bottom);
            tvReplace.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            tvReplace.setText(R.string.title_item_replace);
        }

        // Fires on each bind, so scrolling a row back into view logs the show event again.
        analyseGoods(AnalyseSPMEnums.SHOW_OC_INVALID_POPUP_QUICK_LOOK_GOODS, item.getGoodsId(), item.getExtra_info());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseGoods(AnalyseSPMEnums.CLICK_OC_INVALID_POPUP_QUICK_LOOK_GOODS, item.getGoodsId(), item.getExtra_info());
                if (callback != null) {
                    // The layout position is read at tap time, not bind time, so it reflects moves
                    // made since the row was bound.
                    callback.onReplaceClick(item, holder.getLayoutPosition());
                }
            }
        });

    }
}
