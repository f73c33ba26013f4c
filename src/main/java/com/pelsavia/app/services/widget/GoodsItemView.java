/*
 * Renders one ordered-goods row: product image, name, SKU, price, quantity, a struck-through
 * market price and an add-remark area. GoodsItemRelativeLayout creates one row per input, may set
 * pixel text sizes on it, then calls setGoodsInfo, which also keeps the input. Items that are not
 * valid lose their prices and quantity and are drawn at half opacity, unless their skip type is 2.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsavia.app.api.input.GoodsItemInput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.AddNotesManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.dialog.AddNotesDialog;

import java.math.BigDecimal;

public class GoodsItemView extends RelativeLayout {

    private Context context;
    private ImageView imageView;
    private TextView goodsNameView;
    private TextView skillTime;
    private TextView skuNameView;
    private TextView goodsPriceView;
    private TextView goodsNumberView;
    private TextView skillMarketPrice;
    private TextView tvAddNotes;
    private ImageView ivAddNotes;
    private ImageView ivWarn;

    private ConstraintLayout clAddNotes;

    private TimeCountDownManager timeCountDownManager;
    private AddNotesDialog addNotesDialog;
    private GoodsItemInput goodsInput;

    private boolean hasAddNotes;
    private TextView goodsDiscount;

    public GoodsItemView(Context context) {
        this(context, null);
    }

    public GoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // LinearLayout parameters match the vertical LinearLayout that GoodsItemRelativeLayout
        // adds these rows to: full width, with height wrapping the inflated content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setBackgroundColor(0xFFFFFFFF);
        // The item_top dimension serves as both top and bottom padding, with no horizontal
        // padding.
        setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.item_top), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.item_top));

        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's children to this RelativeLayout, so
        // the lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_goods, this);
        imageView = view.findViewById(R.id.iv_goods_img);
        goodsDiscount = view.findViewById(R.id.tv_order_discount);
        goodsNameView = view.findViewById(R.id.tv_goods_name);
        skillTime = view.findViewById(R.id.tv_skill_time);
        skuNameView = view.findViewById(R.id.tv_details_skuName);
        skillMarketPrice = view.findViewById(R.id.tv_skill_marketPrice);

        goodsPriceView = view.findViewById(R.id.tv_goods_price);
        goodsNumberView = view.findViewById(R.id.tv_goods_number);

        clAddNotes = view.findViewById(R.id.cl_add_note);
        tvAddNotes = view.findViewById(R.id.tv_add_note);
        ivAddNotes = view.findViewById(R.id.iv_add_note);
        ivWarn = view.findViewById(R.id.iv_warn);

        clAddNotes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddNoteDialog();
            }
        });
    }

    private void showAddNoteDialog() {
    }

    private void saveNotes(String notes) {
        String key = "";
        if(goodsInput != null){
            key = goodsInput.getGoodsId() + goodsInput.getSkuId();
        }
        AddNotesManager.getInstance().setNotes(key, notes);
    }

    public TimeCountDownManager getTimeCountDownManager() {
        return timeCountDownManager;
    }

    /**
     * A null argument leaves every view as it was. A null price or quantity leaves that text
     * unchanged, and the quantity is formatted through the R.string.x resource.
     */
    public void setGoodsInfo(GoodsItemInput goodsInfo) {
        if (goodsInfo != null) {
            goodsInput = goodsInfo;
            GlideUtils.intoRounded(getContext(), imageView, goodsInfo.getImgUrl());
            goodsNameView.setText(goodsInfo.getGoodsName());
            skuNameView.setText(goodsInfo.getSkuName());
            if (null != goodsInfo.getPrice()) {
                goodsPriceView.setText(PayUtils.getPrice(goodsInfo.getPrice()));
            }
            if (null != goodsInfo.getNum()) {
                goodsNumberView.setText(context.getString(R.string.x, goodsInfo.getNum().toString()));
            }

            BigDecimal skillMarketPriceValue = goodsInfo.getMarketPrice();
            // PayUtils decides whether the market price is shown beside the price; the validity
            // block below can still change that visibility.
            boolean isShow = PayUtils.isShowMarketPrice(goodsInfo.getPrice(), skillMarketPriceValue);
            if (isShow) {
                skillMarketPrice.setVisibility(VISIBLE);
                // setFlags replaces all paint flags, so anti-aliasing is turned back on in the
                // next line.
                skillMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                skillMarketPrice.getPaint().setAntiAlias(true);
                skillMarketPrice.setText(PayUtils.getPrice(skillMarketPriceValue));
            } else {
                skillMarketPrice.setVisibility(GONE);
            }

            String discountLabel = goodsInfo.getDiscountLabel();
            if(StringUtils.isNotEmpty(discountLabel)){
                goodsDiscount.setVisibility(GONE);// the discount label stays hidden even when set
                goodsDiscount.setText(discountLabel);
            }else {
                goodsDiscount.setVisibility(GONE);
            }

            // The remark area shows only when the item allows a remark; its text colour, icon and
            // warning icon are set the same way for every item.
            clAddNotes.setVisibility(goodsInfo.isCanFillRemark()?VISIBLE:GONE);
            tvAddNotes.setTextColor(context.getResources().getColor(R.color.color_ff2154));
            ivAddNotes.setImageResource(R.mipmap.icon_red_add_notes);
            ivWarn.setVisibility(VISIBLE);

            // Items with skip type 2 skip this block and keep the market-price visibility chosen
            // above. A valid item shows price, quantity and market price, the last even when
            // isShowMarketPrice returned false, and clears the image background. An invalid item
            // hides all three and sets the whole row's alpha to 0.5.
            if (goodsInfo.getSkipType() != 2) {
                if (goodsInfo.isValid()) {
                    skillMarketPrice.setVisibility(VISIBLE);
                    goodsPriceView.setVisibility(VISIBLE);
                    goodsNumberView.setVisibility(VISIBLE);
                    imageView.setBackgroundColor(Utils.getContext().getResources().getColor(
                            R.color.fui_transparent));
                } else {
                    skillMarketPrice.setVisibility(GONE);
                    goodsPriceView.setVisibility(GONE);
                    goodsNumberView.setVisibility(GONE);
                    setAlpha(0.5f);
                }
            }
        }
    }

    /**
     * This and the three setters below take pixel values, not sp, so callers pass sizes that are
     * already converted.
     */
    public void setGoodsNameTextSize(int size) {
        goodsNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setGoodsNumberTextSize(int size) {
        goodsNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setGoodsPriceTextSize(int size) {
        goodsPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setSkuNameTextSize(int size) {
        skuNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
