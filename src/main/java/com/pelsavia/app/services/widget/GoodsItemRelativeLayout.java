/*
 * Builds a vertical list of GoodsItemView rows, one per goods input, and discards the previous
 * rows on every call. Text sizes passed to setTextSize are stored and applied to each new row
 * before its data is filled, so they only affect lists built afterwards. The two-argument form can
 * cap the list at two rows.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelsavia.app.api.input.GoodsItemInput;
import com.pelsavia.app.base.util.CollectionUtils;

import java.util.List;

public class GoodsItemRelativeLayout extends LinearLayout {

    private Context context;
    /**
     * Pixel sizes for new rows; 0, the default, or any negative value keeps the size from the
     * row's layout.
     */
    private int goodsNameSize = 0;
    private int skuNameSize = 0;
    private int goodsPriceSize = 0;
    private int goodsNumberSize = 0;

    public GoodsItemRelativeLayout(Context context) {
        this(context, null);
    }

    public GoodsItemRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundColor(0xFFFFFFFF);
        setOrientation(LinearLayout.VERTICAL);

    }

    public void setGoodsItemList(List<GoodsItemInput> goodsInputList) {
        // Old rows are removed first, so a null or empty list leaves the layout empty.
        removeAllViews();
        if (!CollectionUtils.isEmpty(goodsInputList)) {
            for (GoodsItemInput goodsInput : goodsInputList) {
                GoodsItemView goodsItemView = new GoodsItemView(context);
                if (goodsNameSize > 0) {
                    goodsItemView.setGoodsNameTextSize(goodsNameSize);
                }
                if (skuNameSize > 0) {
                    goodsItemView.setSkuNameTextSize(skuNameSize);
                }
                if (goodsPriceSize > 0) {
                    goodsItemView.setGoodsPriceTextSize(goodsPriceSize);
                }
                if (goodsNumberSize > 0) {
                    goodsItemView.setGoodsNumberTextSize(goodsNumberSize);
                }
                goodsItemView.setGoodsInfo(goodsInput);
                addView(goodsItemView);
            }
        }
    }
    /**
     * Values are in pixels because GoodsItemView applies them with COMPLEX_UNIT_PX. Call this
     * before setGoodsItemList, since rows that already exist are not updated.
     */
    public void setTextSize(int goodsNameSize,int skuNameSize,int goodsPriceSize,int goodsNumberSize){
        this.goodsNameSize = goodsNameSize;
        this.skuNameSize = skuNameSize;
        this.goodsPriceSize = goodsPriceSize;
        this.goodsNumberSize = goodsNumberSize;
    }

    public void setGoodsItemList(boolean newVersion, List<GoodsItemInput> goodsInputList) {
        removeAllViews();
        if (!CollectionUtils.isEmpty(goodsInputList)) {
            for (int i = 0; i < goodsInputList.size(); i++) {
                // without newVersion only the first two items are shown
                if (!newVersion && i > 1) {
                    // i > 1 stops after indices 0 and 1, e.g. five inputs give two rows; with
                    // newVersion true, all five are added.
                    break;
                }
                GoodsItemInput goodsInput = goodsInputList.get(i);
                GoodsItemView goodsItemView = new GoodsItemView(context);
                if (goodsNameSize > 0) {
                    goodsItemView.setGoodsNameTextSize(goodsNameSize);
                }
                if (skuNameSize > 0) {
                    goodsItemView.setSkuNameTextSize(skuNameSize);
                }
                if (goodsPriceSize > 0) {
                    goodsItemView.setGoodsPriceTextSize(goodsPriceSize);
                }
                if (goodsNumberSize > 0) {
                    goodsItemView.setGoodsNumberTextSize(goodsNumberSize);
                }
                goodsItemView.setGoodsInfo(goodsInput);
                addView(goodsItemView);
            }
        }
    }
}
