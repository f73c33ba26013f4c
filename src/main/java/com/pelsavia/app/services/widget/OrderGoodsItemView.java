/*
 * A white row for one ordered goods item. It inflates its layout into itself, keeps references to
 * the child views, and fills the image, name, SKU, price and quantity from a GoodsItemInput. The
 * text size setters let a parent resize individual labels in pixels after construction.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.input.GoodsItemInput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

public class OrderGoodsItemView extends RelativeLayout {

    private ImageView imageView;
    private TextView goodsNameView;
    private TextView skuNameView;
    private TextView goodsPriceView;
    private TextView goodsNumberView;
    private Context context;
    private TextView sale;
    private TextView seckillTime;
    private TextView goodsMarketPrice;

    public OrderGoodsItemView(Context context) {
        this(context, null);
    }

    public OrderGoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // LinearLayout params give full width and wrapped height, matching a LinearLayout parent.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        // The same item_top dimension pads the top and bottom; the left and right padding stay 0.
        setPadding(0,context.getResources().getDimensionPixelOffset(R.dimen.item_top),0,context.getResources().getDimensionPixelOffset(R.dimen.item_top));
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout, so view is this row itself and
        // findViewById searches its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_goods_list, this);
        imageView = view.findViewById(R.id.iv_goods_img);
        goodsNameView = view.findViewById(R.id.tv_goods_name);
        skuNameView = view.findViewById(R.id.tv_details_skuName);
        goodsPriceView = view.findViewById(R.id.tv_goods_price);
        goodsNumberView = view.findViewById(R.id.tv_goods_number);
        sale = view.findViewById(R.id.tv_sale);
        seckillTime = view.findViewById(R.id.tv_seckill_time);
        goodsMarketPrice = view.findViewById(R.id.tv_goods_market_price);
    }

    public void setGoodsInfo(GoodsItemInput input) {
        // A null input leaves every view unchanged.
        if (input != null) {
            GlideUtils.into(context, imageView, input.getImgUrl());
            goodsNameView.setText(input.getGoodsName());
            skuNameView.setText(input.getSkuName());
            // A null price or quantity skips that label, so a row bound twice keeps the earlier
            // text there.
            if (input.getPrice() != null) {
                String price = PayUtils.getPrice(input.getPrice());
                goodsPriceView.setText(price);
            }
            if (input.getNum() != null) {
                goodsNumberView.setText(context.getString(R.string.x, input.getNum().toString()));
            }
        }
    }

    /**
     * The value is applied as a size in pixels, not as a unit constant; the other text size
     * setters behave the same way.
     */
    public void setGoodsNameTextSize(int unit) {
        goodsNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit);
    }


    public void setGoodsNumberTextSize(int unit) {
        this.goodsNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit);
    }

    public void setGoodsPriceTextSize(int unit) {
        goodsPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit);
    }

    public void setSkuNameTextSize(int unit) {
        skuNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit);
    }
}
