/*
 * Binds each SingleCardItemsOutput to a row of the holder_suggest_more_item layout, showing image,
 * title, price, and an optional rating and sold count. A divider appears only when both the rating
 * and the sold count are shown. Every bind also sends an exposure analytics event for the item.
 * The add-cart icon forwards the item and its current row position to the callback set through
 * setAddCartListener. That callback is read when the click happens, so it can be set or replaced
 * after rows are already bound.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.SingleCardItemsOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectGoodsCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;

public class SuggestMoreAdapter extends BaseQuickAdapter<SingleCardItemsOutput, BaseViewHolder> {

    /**
     * Null until setAddCartListener is called; add-cart taps are ignored while it is null.
     */
    private SelectGoodsCallback<SingleCardItemsOutput> selectCallback;

    public SuggestMoreAdapter() {
        super(R.layout.holder_suggest_more_item);
    }

    /**
     * Nests goods_id and extraInfo in an inner map stored under the "params" key, then hands the
     * outer map to AnalyseManager with the adapter's context and the given event type.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, String goodsId, String extraInfo) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", goodsId);
        paramsMap.put("extraInfo", extraInfo);
        HashMap<String, Object> bMap = new HashMap<>();
        bMap.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, bMap);
    }

    public void setAddCartListener(SelectGoodsCallback<SingleCardItemsOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, SingleCardItemsOutput item) {
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvStarScore = helper.getView(R.id.tv_star_score);
        TextView tvSold = helper.getView(R.id.tv_sold);
        View viewGoodsInfoDecorateLine = helper.getView(R.id.view_space);
        ImageView ivAddCart = helper.getView(R.id.iv_add_cart);

        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, item.getMainImageUrl());
        tvGoodsName.setText(item.getItemTitle());
        tvPrice.setText(PayUtils.getPrice(item.getItemPrice()));

        float score = item.getItemCommentScore();

        // A score of zero or below hides the rating entirely instead of showing "0.0".
        if (score > 0) {
            tvStarScore.setVisibility(View.VISIBLE);
            // "#0.0" keeps at least one integer digit and exactly one decimal, and HALF_UP rounds
            // ties upward, so 4.25 shows as "4.3" and 0.04 shows as "0.0".
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            String formattedNum = decimalFormat.format(score);
            tvStarScore.setText(formattedNum);
        } else {
            tvStarScore.setVisibility(View.GONE);
        }

        int soldCount = item.getSaleCount();

        // Zero or negative counts hide the label; StringUtils formats the count, which is then
        // placed into the title_sold string.
        if (soldCount > 0) {
            tvSold.setVisibility(View.VISIBLE);
            tvSold.setText(mContext.getString(R.string.title_sold, StringUtils.getSoldString(item.getSaleCount())));
        } else {
            tvSold.setVisibility(View.GONE);
        }

        // The divider separates rating and sold count, so it is shown only when both labels are
        // visible.
        if (score > 0 && soldCount > 0) {
            viewGoodsInfoDecorateLine.setVisibility(View.VISIBLE);
        } else {
            viewGoodsInfoDecorateLine.setVisibility(View.GONE);
        }

        // convert runs on every bind, including when a recycled row is rebound while scrolling, so
        // one item can report this event several times.
        analyseGoods(AnalyseSPMEnums.SHOW_ASK_SHOP_SUGGEST_GOODS, item.getItemId(), item.getExtraInfo());

        // The listener is replaced on every bind so a recycled view never acts on the item it held
        // before; the row position is read at click time, not at bind time.
        ivAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCallback != null) {
                    selectCallback.select(item, helper.getLayoutPosition());
                }
            }
        });
    }
}
