/*
 * Binds flash-sale products with a name, image, price, discount badge, stock progress bar and
 * add-to-cart icon, and sends a show event for each bound row. setBaseInfo supplies the activity
 * id and keyword that this event uses, so it should be called before rows are bound. Add-to-cart
 * taps pass the goods value and the layout position to the listener set through
 * setAddCartListener.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonFlashSaleAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {

    private String keyword;
    private String activityId;

    private AddCartListener addCartListener;

    public CommonFlashSaleAdapter(List<FeedDataOutput> data) {
        super(R.layout.holder_common_flash_sale_item_product, data);
    }

    /**
     * index is the row's layout position. The keyword is left out when it is empty, and activityId
     * goes to afAnalyse as its own argument beside the properties.
     */
    private void analyseGoods(int index, String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("index", index);
        params.put("goods_id", goodsId);

        if (!TextUtils.isEmpty(keyword)) {
            params.put("key_word", keyword);
        }

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_NEW_STOCK_FLASH_SALE_GOODS, properties, activityId);
    }

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    public void setBaseInfo(String activityId, String keyword) {
        this.activityId = activityId;
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder helper, FeedDataOutput item) {

        TextView tvProductName = helper.getView(R.id.tv_product_name);
        ImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        ImageView ivAddCart = helper.getView(R.id.iv_add_cart);

        TextView tvBackground = helper.getView(R.id.tv_background);
        TextView tvProgress = helper.getView(R.id.tv_progress);
        ImageView ivFlashProgress = helper.getView(R.id.iv_flash_progress);

        TextView tvLeftProgress = helper.getView(R.id.tv_left_progress);

        tvProductName.setText(item.getGoodsName());
        GlideUtils.intoRoundedWithCropCenter(mContext, ivProduct, item.getImgUrl());
        tvPrice.setText(PayUtils.getPrice(item.getPrice()));

        // 自动计算比例
        BigDecimal marketPrice = item.getMarketPrice();
        BigDecimal price = item.getPrice();

        // A discount label from the item takes priority. Otherwise the badge is computed from
        // price and market price, and it is hidden when PayUtils.getDiscount returns null. A
        // result of 30 shows "-30%".
        if (StringUtils.isNotEmpty(item.getDiscountLabel())) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(item.getDiscountLabel());
        } else {
            BigDecimal percentage = PayUtils.getDiscount(price, marketPrice);
            if (percentage != null) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("-" + percentage.toString() + "%");
            } else {
                tvDiscount.setVisibility(View.GONE);
            }
        }

        ivAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addCartListener != null) {
                    // Taps on items without a goods value are ignored, so the listener never
                    // receives an empty id.
                    if (!TextUtils.isEmpty(item.getValue())) {
                        addCartListener.onAddCart(item.getValue(), helper.getLayoutPosition());
                    }
                }
            }
        });

        RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) tvProgress.getLayoutParams();
        // The width scales remainLeft as a percentage of a 180dp track. With remainLeft 40 and
        // 180dp equal to 540 px, the width is (int)(40 × 0.01 × 540) = 216 px. The cast truncates,
        // so a small remainLeft can give 0.
        int progressWidth = (int) (item.getRemainLeft() * 0.01 * (double) SizeUtils.dp2px(180.0F));
        progressParams.width = progressWidth;

        // A zero-width bar has no end to mark, so the icon is hidden and its margin is left as it
        // was.
        if (progressWidth == 0) {
            ivFlashProgress.setVisibility(View.GONE);
        } else {
            ivFlashProgress.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams flashParams = (RelativeLayout.LayoutParams) ivFlashProgress.getLayoutParams();
            // Places the icon 5dp before the end of the bar, for example 216 − 15 = 201 px when
            // 5dp is 15 px.
            flashParams.leftMargin = progressWidth - SizeUtils.dp2px(5.0F);
        }

        tvLeftProgress.setText(mContext.getString(R.string.remain_left, item.getRemainLeft()));

        // This runs on every bind, so a row scrolled back into view reports again.
        analyseGoods(helper.getLayoutPosition(), item.getValue());
    }
}
