/*
 * Binds each SKU of a wholesale product as a row with image, name, price, a quantity stepper and a
 * sold-out state. When the stepper reports a new quantity, the count is saved on the item, the
 * wholesale price is re-picked from the gradient price tiers, and the listener gets onNumberSelect
 * and, if the stepper says the maximum was reached, onNumberReachMaxLimit. Two adapter-wide
 * settings affect every row: the main image used when a SKU has no image, and the minimum-purchase
 * hint flag, which showBuyLeastLimit sets before rebinding all rows.
 */
package com.pelsavia.app.services.widget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.GradientPriceOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.PraiseCallback;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.WholesaleProductNumberView;

import java.math.BigDecimal;
import java.util.List;

public class ProductWholesaleSkuSelectAdapter extends BaseQuickAdapter<GoodsSkuOutput, BaseViewHolder> {

    private SelectListener selectListener;
    private String mainImageUrl;
    /**
     * The hint only appears on rows where isCanReachBuyNumber is false.
     */
    private boolean isShowLeastLimit;

    public void setMainImage(String mainImage) {
        this.mainImageUrl = mainImage;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void showBuyLeastLimit(boolean show) {
        this.isShowLeastLimit = show;
        notifyDataSetChanged();
    }

    /**
     * Each callback gets the holder's layout position at the time the event fires.
     */
    public interface SelectListener {
        void onNumberSelect(int position);

        void onNumberReachMaxLimit(int position);

        void onItemClick(int position);
    }

    public ProductWholesaleSkuSelectAdapter(List<GoodsSkuOutput> data) {
        super(R.layout.holder_wholesale_sku, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsSkuOutput item) {
        RelativeLayout rlRootView = helper.getView(R.id.rl_root_view);
        ImageView ivSelect = helper.getView(R.id.iv_sku_image);
        TextView tvImageBg = helper.getView(R.id.tv_image_bg);
        TextView tvStandardName = helper.getView(R.id.tv_sku);
        // Zero stock greys both the name and the price.
        tvStandardName.setTextColor(mContext.getResources().getColor(item.getStock() == 0 ? R.color.color_999999 : R.color.color_333333));
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setTextColor(mContext.getResources().getColor(item.getStock() == 0 ? R.color.color_999999 : R.color.color_333333));

        WholesaleProductNumberView wholesaleProductNumberView = helper.getView(R.id.cart_number);
        TextView tvSoldOutView = helper.getView(R.id.tv_sold_out);
        // The stepper is re-initialized from the item on every bind, because the holder may last
        // have shown another SKU.
        wholesaleProductNumberView.setInitData(item.getSelectNumber(), item.getStock(), item.getMinPurchaseQuantity(), "5");
        TextView atLeastLimitNumberView = helper.getView(R.id.tv_at_least_limit);
        atLeastLimitNumberView.setVisibility(isShowLeastLimit && !item.isCanReachBuyNumber() ? View.VISIBLE : View.GONE);
        atLeastLimitNumberView.setText(mContext.getString(R.string.at_least_limit, item.getMinPurchaseQuantity() + ""));
        String showImage = item.getSkuImage();
        // A SKU without its own image falls back to the product's main image.
        if (TextUtils.isEmpty(showImage)) {
            showImage = mainImageUrl;
        }
        GlideUtils.intoRoundedWithCropCenter(mContext, ivSelect, showImage);
        tvStandardName.setText(item.getSkuName());
        // The wholesale price, which updateFinalPrice sets, is preferred; without it the base
        // price is shown.
        BigDecimal price = item.getWholesalePrice();
        if (null == price) {
            price = item.getGoodsPriceInfo().getPrice();
        }
        tvPrice.setText(PayUtils.getPrice(price));
        // A row shows the sold-out label for stock 0 or status 0, and the stepper only for stock
        // above 0 with status 1. A SKU with stock but another status, for example 2, shows neither
        // and is disabled.
        tvSoldOutView.setVisibility(item.getStock() == 0 || item.getSkuStatus() == 0 ? View.VISIBLE : View.GONE);
        wholesaleProductNumberView.setVisibility(item.getStock() > 0 && item.getSkuStatus() == 1 ? View.VISIBLE : View.GONE);
        rlRootView.setEnabled(item.getStock() == 0 || item.getSkuStatus() != 1 ? false : true);
        // The selected stroke wins over the grey sold-out overlay; an unselected available row
        // gets no background.
        tvImageBg.setBackgroundResource(item.getSelected() ? R.drawable.bg_stroke_f3b847_8 : (item.getStock() == 0 || item.getSkuStatus() == 0 ? R.drawable.corner_57999999_8 : 0));
        wholesaleProductNumberView.setPraiseCallback((reachMaxLimit, selectNumber) -> {
            item.setSelectNumber(selectNumber);
            // Only the model price changes here; the price text updates on the next bind.
            updateFinalPrice(selectNumber, item);
            if (selectListener != null) {
                selectListener.onNumberSelect(helper.getLayoutPosition());
                if (reachMaxLimit) {
                    selectListener.onNumberReachMaxLimit(helper.getLayoutPosition());
                }
            }
        });
        helper.itemView.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.onItemClick(helper.getLayoutPosition());
            }
        });
    }

    /**
     * 变更最终价格
     *
     * @param selectNumber
     * @param item
     */
    private void updateFinalPrice(int selectNumber, GoodsSkuOutput item) {
        // Picks the first tier whose bounds contain the quantity, with both bounds inclusive. For
        // example, with tiers 1–9 at 10.00 and 10–49 at 8.00, a quantity of 10 gives 8.00 and 60
        // matches no tier. An empty tier list returns early and leaves the current wholesale price
        // as it is.
        List<GradientPriceOutput> priceOutputList = item.getGoodsPriceInfo().getGradientPrices();
        if (CollectionUtils.isEmpty(priceOutputList)) {
            return;
        }
        for (GradientPriceOutput gradientPriceOutput : priceOutputList) {
            int minLimit = gradientPriceOutput.getMinLimit();
            int maxLimit = gradientPriceOutput.getMaxLimit();
            if (selectNumber >= minLimit && selectNumber <= maxLimit) {
                item.setWholesalePrice(gradientPriceOutput.getPrice());
                return;
            }
        }
        // A quantity outside every tier goes back to the base price.
        item.setWholesalePrice(item.getGoodsPriceInfo().getPrice());
    }
}
