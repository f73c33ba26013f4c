/*
 * Binds horizontally scrolled product cards: image, price, name and, when PayUtils says the market
 * price should show, a struck-through market price and a discount badge. The isHotGoods flag given
 * at construction sets a transparent background or a rounded white one for every card. The name
 * takes one line when the market price row is shown and two lines otherwise, so the card keeps its
 * height in both cases.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.List;

import unnamed.DrawableIds5;
import unnamed.ViewIds3;

public class HomeNewHorizontalProductAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; it chooses the card background in each bind.
     */
    private boolean isHotGoods;

    public HomeNewHorizontalProductAdapter(List<FeedDataOutput> data, boolean isHotGoods) {
        super(R.layout.item_new_horizontal_goods, data);
        this.isHotGoods = isHotGoods;
    }

    @Override
    public void convert(BaseViewHolder holder, FeedDataOutput item) {
        RelativeLayout relativeLayout = holder.getView(ViewIds3.rl_horizontal_goods_bg);
        ImageView imageView = holder.getView(ViewIds3.iv_horizontal_goods_image);
        TextView tvSale = holder.getView(ViewIds3.tv_sale);
        TextView tvPrice = holder.getView(ViewIds3.tv_horizontal_goods_price);
        TextView markerPrice = holder.getView(ViewIds3.iv_horizontal_goods_markerPrice);
        TextView tvName = holder.getView(ViewIds3.tv_horizontal_goods_name);

        BigDecimal price = item.getPrice();
        BigDecimal marketPriceLong = item.getMarketPrice();
        if (isHotGoods) {
            relativeLayout.setBackgroundResource(R.color.fui_transparent);
        } else {
            relativeLayout.setBackgroundResource(DrawableIds5.corner_ffffff_4);
        }
        String imageUrl = item.getImgUrl();
        GlideUtils.intoRounded(Utils.getContext(), imageView, imageUrl);
        tvPrice.setText(PayUtils.getPrice(price));
        boolean isShowMarketPrice = PayUtils.isShowMarketPrice(price, marketPriceLong);
        // tvSale is made visible here but can be hidden again below when no label exists and no
        // discount can be computed.
        if (isShowMarketPrice) {
            markerPrice.setVisibility(View.VISIBLE);
            tvSale.setVisibility(View.VISIBLE);
            markerPrice.setText(PayUtils.getPrice(marketPriceLong));
            // setFlags overwrites every paint flag, so anti-aliasing is set again right after.
            markerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间线
            markerPrice.getPaint().setAntiAlias(true);
            tvName.setMaxLines(1);
            // The label, when present, wins over a computed percentage such as "-15%".
            if (StringUtils.isNotEmpty(item.getDiscountLabel())) {
                tvSale.setText(item.getDiscountLabel());
            } else {
                BigDecimal discount = PayUtils.getDiscount(price, marketPriceLong);
                if (discount != null) {
                    tvSale.setVisibility(View.VISIBLE);
                    tvSale.setText("-" + discount.toString() + "%");
                } else {
                    tvSale.setVisibility(View.GONE);
                }
            }
        } else {
            markerPrice.setVisibility(View.GONE);
            tvSale.setVisibility(View.GONE);
            // Two lines are allowed only while the market price row is hidden.
            tvName.setMaxLines(2);
        }
        tvName.setText(item.getGoodsName());
    }
}
