/*
 * Binds product cards (image, title, price, rating, sold count, add-to-cart icon) from
 * SingleCardItemsOutput items, and sends a show event to AnalyseManager each time a card is bound.
 * Rating and sold count are hidden when they are zero or below, and the space between them appears
 * only when both are shown. The add-to-cart icon hands the item and its current layout position to
 * the callback set through setAddCartListener. With no callback set, taps do nothing.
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
import java.util.List;
import java.util.Map;

public class AskShopCardAdapter extends BaseQuickAdapter<SingleCardItemsOutput, BaseViewHolder> {

    private SelectGoodsCallback<SingleCardItemsOutput> selectCallback;

    public AskShopCardAdapter(List<SingleCardItemsOutput> data) {
        super(R.layout.holder_ask_shop_card_single_item, data);
    }

    /**
     * Wraps goods_id and extraInfo in a nested "params" map, which is the shape afAnalyse receives
     * here.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, String goodsId, String extraInfo) {
        Map<String, Object> params = new HashMap<>();

        params.put("goods_id", goodsId);
        params.put("extraInfo", extraInfo);

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, properties);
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
        View viewSpace = helper.getView(R.id.view_space);
        ImageView ivAddCart = helper.getView(R.id.iv_add_cart);

        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, item.getMainImageUrl());
        tvGoodsName.setText(item.getItemTitle());
        tvPrice.setText(PayUtils.getPrice(item.getItemPrice()));

        // A score of zero or less counts as no rating and hides the text view.
        float realScore = item.getItemCommentScore();
        if (realScore > 0) {
            tvStarScore.setVisibility(View.VISIBLE);
            // The pattern "#0.0" always keeps one decimal and a leading digit, with HALF_UP
            // rounding: 4.25 shows "4.3" and 0.96 shows "1.0".
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            tvStarScore.setText(decimalFormat.format(realScore));
        } else {
            tvStarScore.setVisibility(View.GONE);
        }

        int saleCount = item.getSaleCount();
        if (saleCount > 0) {
            tvSold.setVisibility(View.VISIBLE);
            tvSold.setText(mContext.getString(R.string.title_sold, StringUtils.getSoldString(item.getSaleCount())));
        } else {
            tvSold.setVisibility(View.GONE);
        }

        // The spacer separates the rating from the sold text, so it is needed only when both are
        // visible.
        if (realScore > 0 && saleCount > 0) {
            viewSpace.setVisibility(View.VISIBLE);
        } else {
            viewSpace.setVisibility(View.GONE);
        }

        // This runs on every bind, so scrolling a card back into view sends the event again.
        analyseGoods(AnalyseSPMEnums.SHOW_ASK_SHOP_MESSAGE_GOODS, item.getItemId(), item.getExtraInfo());

        ivAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCallback != null) {
                    // The position is read at click time, not captured at bind time, so it matches
                    // the row's current place in the list.
                    selectCallback.select(item, helper.getLayoutPosition());
                }
            }
        });
    }
}
