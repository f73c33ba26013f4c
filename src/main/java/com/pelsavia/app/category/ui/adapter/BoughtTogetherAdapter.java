/*
 * Binds each row of a bought-together list from a GoodsListOutput, showing name, sku name,
 * quantity, price, sold count and a struck-through market price, and reports a show event for each
 * row that is fully bound. The host sets a listener and the parent goods id before rows are bound.
 * Taps on the sku area go to onClickSku, and taps on the select icon flip the item's buySelected
 * flag and go to onSelect. Rows whose item has no sku info get a reduced binding with no listeners
 * and no event.
 */
package com.pelsavia.app.category.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.BoughtTogetherListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import unnamed.ViewIds;

public class BoughtTogetherAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {
    /**
     * May be null; each click handler checks it before calling, so a row tapped before
     * setBoughtTogetherListener does nothing beyond its own view state.
     */
    private BoughtTogetherListener boughtTogetherListener;

    public BoughtTogetherAdapter() {
        super(R.layout.holder_bought_together_dialog);
    }

    /**
     * Sent as parent_goods_id in every show event; it stays null until setParentGoodsId is called,
     * so it should be set before the list is bound.
     */
    private String parentGoodsId;

    /**
     * Builds the analytics payload as a map holding one key, "params", whose value is the inner
     * map. extraInfo is added only when non-empty, while parent_goods_id is always put, even when
     * null.
     */
    private void analyseGoods(GoodsListOutput goodsListOutput) {
        if (goodsListOutput == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsListOutput.getGoodsId());
        params.put("parent_goods_id", parentGoodsId);
        if (!TextUtils.isEmpty(goodsListOutput.getExtra_info())) {
            params.put("extraInfo", goodsListOutput.getExtra_info());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.BOUGHT_TOGETHER_SHOW_MODULE_GOODS,
                map);
    }

    public void setBoughtTogetherListener(BoughtTogetherListener boughtTogetherListener) {
        this.boughtTogetherListener = boughtTogetherListener;
    }

    public void setParentGoodsId(String parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        // A row with no sku info is cleared and skips the rest of the binding, including the show event.
        if (item.getSkuInfo() == null) {
            // Holders are reused for other rows, so listeners left from an earlier, full binding
            // are removed here.
            helper.getView(ViewIds.sku_layout).setOnClickListener(null);
            helper.getView(ViewIds.iv_info_buy).setOnClickListener(null);
            helper.getView(ViewIds.iv_info_buy).setSelected(item.isBuySelected());
            ((TextView) helper.getView(ViewIds.tv_cart_name)).setText(item.getGoodsName());
            ((TextView) helper.getView(ViewIds.tv_sku_name)).setText("");
            ((TextView) helper.getView(ViewIds.tv_number)).setText("");
            ((TextView) helper.getView(ViewIds.tv_price)).setText("");
            // Hidden rather than left alone, so a reused holder does not show an earlier row's
            // sold count or market price.
            helper.getView(ViewIds.tv_goods_sold).setVisibility(View.GONE);
            helper.getView(ViewIds.tv_markerPrice).setVisibility(View.GONE);
            return;
        }
        GoodsItemDataOutput skuInfo = item.getSkuInfo();
        ImageView ivSelect = helper.getView(ViewIds.iv_info_buy);

        ImageView productImage = helper.getView(ViewIds.iv_product_image);
        TextView tvCartName = helper.getView(ViewIds.tv_cart_name);
        TextView tvSkuName = helper.getView(ViewIds.tv_sku_name);
        TextView tvNumber = helper.getView(ViewIds.tv_number);
        TextView tvGoodsSold = helper.getView(ViewIds.tv_goods_sold);
        TextView tvPrice = helper.getView(ViewIds.tv_price);
        TextView tvMarkerPrice = helper.getView(ViewIds.tv_markerPrice);

        LinearLayout skuLayout = helper.getView(ViewIds.sku_layout);

        // A tap is ignored when the item has an empty goods id or no listener is set.
        skuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getGoodsId())) {
                    if (boughtTogetherListener != null) {
                        boughtTogetherListener.onClickSku(item);
                    }
                }
            }
        });

        ivSelect.setSelected(item.isBuySelected());
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the item flag and the view are set to the negation of the view's state
                // before the tap. The flag is written first, so both end up equal; for example, an
                // unselected row becomes selected and onSelect receives true.
                item.setBuySelected(!ivSelect.isSelected());
                ivSelect.setSelected(!ivSelect.isSelected());
                if (boughtTogetherListener != null) {
                    boughtTogetherListener.onSelect(item.getGoodsId(), ivSelect.isSelected());
                }

            }
        });
        String url = item.getImgUrl();
        // The view's current width and height are passed as the size limit for the rounded,
        // center-cropped image.
        GlideUtils.intoRoundedWithCropCenterLimitSize(mContext, productImage, url, productImage.getWidth(), productImage.getHeight());
        tvCartName.setText(item.getGoodsName());
        tvSkuName.setText(item.getSkuInfo().getSkuName());
        int minPurchaseQuantity = item.getSkuInfo().getMinPurchaseQuantity();
        // Shows the larger of the sku count and the minimum purchase quantity. With num 1 and
        // minimum 3 it shows "x3"; with num 5 it shows "x5"; when they are equal the minimum is
        // used.
        tvNumber.setText("x" + (item.getSkuInfo().getNum() > minPurchaseQuantity ? item.getSkuInfo().getNum() : minPurchaseQuantity));

        // The sku price is used when it is positive; otherwise the item price is used. A positive
        // wholesale price then overrides both. For example, sku price 0, item price 12.50 and
        // wholesale 10 display 10.
        BigDecimal curPrice = skuInfo.getPrice();
        if (curPrice == null || curPrice.compareTo(new BigDecimal(0)) <= 0) {
            curPrice = item.getPrice();
        }
        if (item.getWholesalePrice() != null && item.getWholesalePrice().compareTo(new BigDecimal(0)) > 0) {
            curPrice = item.getWholesalePrice();
        }
        tvPrice.setText(PayUtils.getPrice(curPrice));

        // The sold line is shown only when StringUtils.isNotZero accepts the count; otherwise it
        // is hidden.
        if (StringUtils.isNotZero(item.getSold())) {
            tvGoodsSold.setText(mContext.getString(R.string.goods_sold, item.getSold()));
            tvGoodsSold.setVisibility(View.VISIBLE);
        } else {
            tvGoodsSold.setVisibility(View.GONE);
        }

        BigDecimal marketPrice = skuInfo.getMarketPrice();
        // Whether to show the market price is decided by PayUtils.isShowMarketPrice from the
        // chosen current price and the sku market price.
        if (PayUtils.isShowMarketPrice(curPrice, marketPrice)) {
            tvMarkerPrice.setText(PayUtils.getPrice(marketPrice));
            tvMarkerPrice.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with strike-through alone, which clears
            // anti-aliasing; the next line turns it back on.
            tvMarkerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMarkerPrice.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            tvMarkerPrice.setVisibility(View.GONE);
        }
        // Runs on every bind, so a row that scrolls back into view and is bound again reports
        // another show event.
        analyseGoods(item);
    }
}
