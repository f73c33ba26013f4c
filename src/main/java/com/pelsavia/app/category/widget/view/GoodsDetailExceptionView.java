/*
 * Shows a fallback card for a product that cannot be shown normally. It displays the first product
 * image, the name, a positive price and an error message. When no message is passed, the message
 * falls back to a sold-out string resource.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

import unnamed.ViewIds;

/**
 * @Description: 商品详情异常视图
 */

public class GoodsDetailExceptionView extends RelativeLayout {

    public ImageView goodsImage;
    public TextView goodsName;
    public TextView goodsPrice;
    public TextView errorTips;

    public GoodsDetailExceptionView(Context context) {
        this(context, null);
    }

    public GoodsDetailExceptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_exception_layout, this);
        goodsImage = view.findViewById(ViewIds.iv_goods_image);
        goodsName = view.findViewById(ViewIds.tv_goods_name);
        goodsPrice = view.findViewById(ViewIds.tv_goods_price);
        errorTips = view.findViewById(ViewIds.tv_error_tips);
    }

    public void bind(String tips, GoodsBaseInfoOutput data) {
        // A null product leaves every view unchanged.
        if (data == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(data.getGoodsImages())) {
            // Only the first image in the list is loaded, rounded and centre-cropped.
            GlideUtils.intoRoundedWithCropCenter(getContext(),goodsImage,data.getGoodsImages().get(0));
        }
        goodsName.setText(data.getGoodsName());
        BigDecimal price = null;
        if (data.getGoodsPriceInfo() != null) {
            price = data.getGoodsPriceInfo().getPrice();
        }
        // The price is written only when it is above zero. A zero, negative or missing price
        // leaves the price text as it was.
        if (price != null && price.compareTo(new BigDecimal(0)) > 0) {
            goodsPrice.setText(PayUtils.getPrice(price));
        }
        // An empty or null message is replaced by the sold_out2 string.
        if (TextUtils.isEmpty(tips)) {
            tips = getContext().getString(R.string.sold_out2);
        }
        errorTips.setText(tips);
    }
}
