package com.pelsavia.app.services.callback;

import android.view.View;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;

/**
 * The sku picked in a property dialog with its count (view is null when no button caused it).
 */
public interface SelectPropertyCallback {
    void selectData(View view, GoodsOrderInfoOutput goodsOrderInfoOutput, int count);
}
