/*
 * A white vertical list that discards its rows and rebuilds one NewListGoodsItemView per order
 * goods entry each time setGoodsItemList is called.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;

import java.util.List;

public class OrderGoodsItemRelativeLayout extends LinearLayout {

    private Context context;

    public OrderGoodsItemRelativeLayout(Context context) {
        this(context, null);
    }

    public OrderGoodsItemRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
    }

    public void setGoodsItemList(List<GoodsOrderInfoOutput> goodsItemList) {
        // Old rows are removed before the empty check, so a null or empty list leaves the layout
        // blank instead of showing stale rows.
        removeAllViews();
        if (CollectionUtils.isEmpty(goodsItemList)) {
            return;
        }
        for (int i = 0; i < goodsItemList.size(); i++) {
            final GoodsOrderInfoOutput input = goodsItemList.get(i);
            // Writes the list index into each caller-owned entry before it is bound, so every
            // entry carries its row position.
            input.setPosition(i);
            NewListGoodsItemView itemView = new NewListGoodsItemView(context);
            itemView.setOrderGoodsInfo(1, input);
            addView(itemView);
        }
    }
}
