/*
 * Binds limited-sale product cards that show an image, a formatted price and, when PayUtils allows
 * it, a struck-through market price with a discount badge. The badge text is the item's discount
 * label if it has one; otherwise it is a percentage from PayUtils.getDiscount, and the badge is
 * hidden when that returns null. Every branch sets visibility explicitly, so a recycled view keeps
 * nothing from its earlier item.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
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

import unnamed.ViewIds3;

public class HomeLimitAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {

    public HomeLimitAdapter(List<FeedDataOutput> goodsList) {
        super(R.layout.item_limit_sale_product, goodsList);
    }

    @Override
    public void convert(BaseViewHolder holder, FeedDataOutput item) {
        ImageView imageView = holder.getView(ViewIds3.iv_image);
        TextView tvSale = holder.getView(ViewIds3.tv_sale);
        TextView tvPrice = holder.getView(ViewIds3.iv_price);
        TextView tvDiscount = holder.getView(ViewIds3.tv_sale_discount);
        TextView markerPrice = holder.getView(ViewIds3.iv_markerPrice);
        BigDecimal price = item.getPrice();
        tvPrice.setText(PayUtils.getPrice(price));
        String imageUrl = item.getImgUrl();
        GlideUtils.intoRounded(Utils.getContext(), imageView, imageUrl);

        BigDecimal marketPriceLong = item.getMarketPrice();
        boolean isShowMarketPrice = PayUtils.isShowMarketPrice(price, marketPriceLong);
        if (isShowMarketPrice) {
            markerPrice.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags with strike-through alone, which is why
            // anti-aliasing is turned back on in the next line.
            markerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间线
            markerPrice.getPaint().setAntiAlias(true);
            markerPrice.setText(PayUtils.getPrice(marketPriceLong));
            // A server-supplied label takes priority over the computed discount.
            if (StringUtils.isNotEmpty(item.getDiscountLabel())) {
                tvDiscount.setText(item.getDiscountLabel());
            } else {
                BigDecimal discount = PayUtils.getDiscount(price, marketPriceLong);
                if (discount != null) {
                    tvDiscount.setVisibility(View.VISIBLE);
                    // Formats the percentage; for example, a discount of 30 gives "-30%".
                    tvDiscount.setText("-" + discount.toString() + "%");
                } else {
                    tvDiscount.setVisibility(View.GONE);
                }
            }
        } else {
            markerPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
        }


        // The same label also fills tvSale, independently of the market-price check, so it can
        // appear in both views at once.
        if (StringUtils.isNotEmpty(item.getDiscountLabel())) {
            tvSale.setText(item.getDiscountLabel());
            tvSale.setVisibility(View.VISIBLE);
        } else {
            tvSale.setVisibility(View.GONE);
        }
    }
}
