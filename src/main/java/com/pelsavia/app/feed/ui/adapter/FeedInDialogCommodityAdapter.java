/*
 * Binds each goods row from a GoodsListOutput: image, name, price and an optional struck-through
 * market price, then registers the cart button for child clicks and logs a show event. The clip's
 * position and id come in once through the constructor and go into every row's event, while the
 * row index is worked out on each bind.
 */
package com.pelsavia.app.feed.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds;

/**
 * Goods rows of the dialog listing the goods of one feed video. Clicks on a row's cart button
 * reach the dialog's item-child listener; each bound row is reported as shown.
 */
public class FeedInDialogCommodityAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so a dialog for another clip needs a new adapter.
     */
    private final int videoPosition;
    private final String videoId;

    public FeedInDialogCommodityAdapter(List<GoodsListOutput> data, int videoPosition, String videoId) {
        super(R.layout.item_feed_in_dialog_commodity, data);
        this.videoPosition = videoPosition;
        this.videoId = videoId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListOutput item) {
        ImageView image = helper.getView(R.id.commodityImage);
        GlideUtils.intoRoundedWithCropCenter(mContext, image, item.getImgUrl());
        ((TextView) helper.getView(R.id.commodityName)).setText(item.getGoodsName());
        TextView price = helper.getView(R.id.commodityPrice);
        // A null price leaves the text empty instead of passing null to PayUtils.getPrice.
        price.setText(item.getPrice() == null ? "" : PayUtils.getPrice(item.getPrice()));
        TextView marketPrice = helper.getView(R.id.commodityMarketPrice);
        if (PayUtils.isShowMarketPrice(item.getPrice(), item.getMarketPrice())) {
            marketPrice.setVisibility(TextView.VISIBLE);
            marketPrice.setText(PayUtils.getPrice(item.getMarketPrice()));
            // setFlags replaces the paint's flags with just these two; the else branch only hides
            // the view, so a recycled row keeps the strike-through.
            marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            marketPrice.setVisibility(TextView.GONE);
        }
        helper.addOnClickListener(ViewIds.addToShoppingCartButton);

        // Same fields as the dialog's click events: clip position and id, row index, goods id.
        HashMap<String, Object> extra = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clip_index", videoPosition);
        params.put("clip_id", videoId);
        // A data index, not an adapter position: with one header, the row at layout position 3
        // reports index 2.
        params.put("index", helper.getLayoutPosition() - getHeaderLayoutCount());
        params.put("goods_id", item.getValue());
        extra.put("params", params);
        // Runs on every bind, so a row scrolled out of view and back is reported again.
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_CLIP_CART_GOODS, extra);
    }
}
