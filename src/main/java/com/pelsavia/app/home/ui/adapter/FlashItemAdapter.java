/*
 * Binds flash-deal FeedDataOutput items to an image, a price and, when it applies, a
 * struck-through market price with a discount badge, then logs an impression on each bind.
 * PayUtils decides whether the market price shows and supplies both the formatted prices and the
 * computed discount. A discount label sent with the item takes precedence over the computed one.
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
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds3;

public class FlashItemAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {

    public FlashItemAdapter(List<FeedDataOutput> data) {
        super(R.layout.item_flash_deals_goods, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeedDataOutput item) {
        BigDecimal price = item.getPrice();
        BigDecimal marketPrice = item.getMarketPrice();
        String img = item.getImgUrl();
        ImageView iv_flash_img = helper.getView(ViewIds3.iv_flash_img);
        TextView tv_flash_discount = helper.getView(ViewIds3.tv_flash_discount);
        TextView tv_flash_price = helper.getView(ViewIds3.tv_flash_price);
        TextView tv_flash_marketPrice = helper.getView(ViewIds3.tv_flash_marketPrice);
        // Passes two 8dp radii followed by two zero radii. Width and height are read from the view
        // at bind time, so they are 0 if the view has not been laid out yet.
        GlideUtils.intoRounded4RadiusWithCropCenterLimitSize(mContext, iv_flash_img, img, SizeUtils.dp2px(8f),
                SizeUtils.dp2px(8f), 0, 0, iv_flash_img.getWidth(), iv_flash_img.getHeight());
        tv_flash_price.setText(PayUtils.getPrice(price));
        // The market price and badge show only when PayUtils.isShowMarketPrice accepts the price
        // pair; every branch sets both visibilities, so a recycled view never keeps a stale badge.
        if (PayUtils.isShowMarketPrice(price, marketPrice)) {
            tv_flash_marketPrice.setVisibility(View.VISIBLE);
            tv_flash_discount.setVisibility(View.VISIBLE);
            tv_flash_marketPrice.setText(PayUtils.getPrice(marketPrice));
            // setFlags replaces all paint flags with strike-through alone, which is why
            // anti-aliasing is turned back on right after.
            tv_flash_marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_flash_marketPrice.getPaint().setAntiAlias(true);
            // A non-empty label from the item wins over the percentage computed from the two
            // prices.
            if (StringUtils.isNotEmpty(item.getDiscountLabel())) {
                tv_flash_discount.setText(item.getDiscountLabel());
            } else {
                BigDecimal discount = PayUtils.getDiscount(price, marketPrice);
                if (discount != null) {
                    tv_flash_discount.setVisibility(View.VISIBLE);
                    // A discount of 30 shows "-30%". BigDecimal.toString keeps the scale, so 30.0
                    // would show "-30.0%".
                    tv_flash_discount.setText("-" + discount.toString() + "%");
                } else {
                    tv_flash_discount.setVisibility(View.GONE);
                }
            }
        } else {
            tv_flash_marketPrice.setVisibility(View.GONE);
            tv_flash_discount.setVisibility(View.GONE);
        }

        int position = helper.getLayoutPosition();
        analyseGoods(AnalyseSPMEnums.SHOW_FLASH_DEALS_GOODS, position, item.getValue(), item.getExtraInfo());
    }


    private void analyseGoods(AnalyseSPMEnums spmEnums, int position, String productId, String extraInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", position);
        params.put("goods_id", productId);
        // Unlike the other adapters here, extraInfo is put even when it is null or empty.
        params.put("extraInfo", extraInfo);
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, objectHashMap);
    }
}
