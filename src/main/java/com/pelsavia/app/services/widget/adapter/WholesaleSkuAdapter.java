/*
 * Binds wholesale SKU rows with an image, name, unit price, quantity stepper and sold-out state.
 * The image falls back to mainImageUrl, and the price falls back to the base price when no
 * wholesale price is set. When the stepper reports a new count, the item's selectNumber is updated
 * and its wholesale price is set from the matching price tier. Then SelectListener is told the row
 * position. showBuyLeastLimit changes a flag that every row reads and rebinds all rows.
 */
package com.pelsavia.app.services.widget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GradientPriceOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.PraiseCallback;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.WholesaleProductNumberView;

import java.math.BigDecimal;
import java.util.List;

public class WholesaleSkuAdapter extends BaseQuickAdapter<GoodsItemDataOutput, BaseViewHolder> {
    /**
     * Used for any SKU whose own image is null or empty.
     */
    private String mainImageUrl;
    private SelectListener selectListener;
    /**
     * Read in convert. Only showBuyLeastLimit changes it, and it also rebinds the list.
     */
    private boolean isShowLeastLimit;

    public WholesaleSkuAdapter(List<GoodsItemDataOutput> data) {
        super(R.layout.holder_wholesale_sku, data);
    }

    public void setMainImage(String mainImage) {
        this.mainImageUrl = mainImage;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void showBuyLeastLimit(boolean isShowLeastLimit) {
        this.isShowLeastLimit = isShowLeastLimit;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsItemDataOutput item) {
        final RelativeLayout skuRootView = helper.getView(R.id.rl_root_view);
        final ImageView skuImageView = helper.getView(R.id.iv_sku_image);
        final TextView imgBgView = helper.getView(R.id.tv_image_bg);
        final TextView skuNameView = helper.getView(R.id.tv_sku);
        // Stock of exactly 0 greys the name and price text.
        skuNameView.setTextColor(mContext.getResources().getColor(item.getStock() == 0 ? R.color.color_999999 : R.color.color_333333));
        final TextView skuSalePriceView = helper.getView(R.id.tv_price);
        skuSalePriceView.setTextColor(mContext.getResources().getColor(item.getStock() == 0 ? R.color.color_999999 : R.color.color_333333));
        final WholesaleProductNumberView skuNumberView = helper.getView(R.id.cart_number);
        final TextView skuSoldOutView = helper.getView(R.id.tv_sold_out);
        skuNumberView.setInitData(item.getSelectNumber(), item.getStock(), item.getMinPurchaseQuantity(), "5");

        final TextView atLeastLimitView = helper.getView(R.id.tv_at_least_limit);
        // The minimum-quantity hint shows only when the flag is on and the item cannot reach its
        // buy number.
        atLeastLimitView.setVisibility(isShowLeastLimit && !item.isCanReachBuyNumber() ? View.VISIBLE : View.GONE);
        atLeastLimitView.setText(mContext.getString(R.string.at_least_limit, item.getMinPurchaseQuantity() + ""));

        String skuImage = item.getImg();
        String skuImageUrl = TextUtils.isEmpty(skuImage) ? mainImageUrl : skuImage;
        GlideUtils.intoRoundedWithCropCenter(mContext, skuImageView, skuImageUrl);
        skuNameView.setText(item.getSkuName());
        BigDecimal wholesalePrice = item.getWholesalePrice();
        // A null wholesale price falls back to the base price. Once updateFinalPrice has run,
        // later binds show the tier price.
        BigDecimal finalPrice = wholesalePrice == null ? item.getPrice() : wholesalePrice;
        skuSalePriceView.setText(PayUtils.getPrice(finalPrice));

        // The sold-out badge and the stepper use different tests. With stock 5 and skuStatus 2,
        // both stay hidden and the row is disabled.
        skuSoldOutView.setVisibility((item.getStock() == 0 || item.getSkuStatus() == 0) ? View.VISIBLE : View.GONE);
        skuNumberView.setVisibility((item.getStock() > 0 && item.getSkuStatus() == 1) ? View.VISIBLE : View.GONE);
        skuRootView.setEnabled(item.getStock() != 0 && item.getSkuStatus() == 1);
        // A selected row gets the stroke even when it is sold out.
        if (item.getSelected()) {
            imgBgView.setBackgroundResource(R.drawable.bg_stroke_f3b847_8);
        } else {
            if (item.getStock() == 0 || item.getSkuStatus() == 0) {
                imgBgView.setBackgroundResource(R.drawable.corner_57999999_8);
            } else {
                // 0 removes any background left from an earlier bind of this recycled view.
                imgBgView.setBackgroundResource(0);
            }
        }

        // The item and its price are updated before the listener runs. The price text shown is not
        // changed here and only changes on a later bind. onNumberReachMaxLimit follows
        // onNumberSelect only when isMax is true, and neither is called without a listener.
        skuNumberView.setPraiseCallback(new PraiseCallback() {
            @Override
            public void praiseData(boolean isMax, int selectNumber) {
                item.setSelectNumber(selectNumber);
                updateFinalPrice(selectNumber, item);
                if (selectListener != null) {
                    selectListener.onNumberSelect(helper.getLayoutPosition());
                    if (isMax) {
                        selectListener.onNumberReachMaxLimit(helper.getLayoutPosition());
                    }
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onItemClick(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Sets the wholesale price from the first tier whose inclusive range holds the count. Example:
     * tiers [1-9 at 10, 10-99 at 8] with count 12 gives 8. A count of 150 matches no tier and gets
     * the base price. A null or empty tier list returns early and leaves the wholesale price
     * unchanged.
     */
    private void updateFinalPrice(int currentNumber, GoodsItemDataOutput itemDataOutput) {
        List<GradientPriceOutput> gradientPrices = itemDataOutput.getGradientPrices();
        if (CollectionUtils.isEmpty(gradientPrices)) {
            return;
        }
        for (GradientPriceOutput gradientPriceOutput : gradientPrices) {
            int minLimit = gradientPriceOutput.getMinLimit();
            int maxLimit = gradientPriceOutput.getMaxLimit();
            if (currentNumber >= minLimit && currentNumber <= maxLimit) {
                itemDataOutput.setWholesalePrice(gradientPriceOutput.getPrice());
                return;
            }
        }
        itemDataOutput.setWholesalePrice(itemDataOutput.getPrice());
    }

    /**
     * Each callback gets the holder's layout position at the time of the event.
     */
    public interface SelectListener {
        void onItemClick(int position);

        void onNumberSelect(int position);

        void onNumberReachMaxLimit(int position);
    }
}
