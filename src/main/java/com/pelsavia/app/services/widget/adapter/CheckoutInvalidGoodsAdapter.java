/*
 * Shows invalid checkout goods as images with reasons, where the list may hold fewer items than
 * totalNumber, the full count of invalid goods. The last row also serves as an overflow marker: it
 * shows "+N" for the goods not listed and hides its reason when totalNumber is above 4.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

public class CheckoutInvalidGoodsAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, BaseViewHolder> {
    private int totalNumber;

    public CheckoutInvalidGoodsAdapter(List<GoodsOrderInfoOutput> data, int totalNumber) {
        super(R.layout.holder_checkout_invalid_goods, data);
        this.totalNumber = totalNumber;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GoodsOrderInfoOutput orderInfoOutput) {
        ImageView ivImage = baseViewHolder.getView(R.id.iv_goods_image);
        TextView tvBg = baseViewHolder.getView(R.id.tv_bg);
        TextView tvReason = baseViewHolder.getView(R.id.tv_invalid_reason);

        GlideUtils.intoRoundedWithCropCenter(mContext, ivImage, orderInfoOutput.getImgUrl());
        tvReason.setText(orderInfoOutput.getInvalidReason());

        int layoutPosition = baseViewHolder.getLayoutPosition();
        // Example: totalNumber 7 with 4 items listed puts the last row at position 3, so number is
        // 7 - 3 - 1 = 3 and reads "+3", matching the 3 goods not listed.
        int number = totalNumber - layoutPosition - 1;
        if (layoutPosition == getData().size() - 1) {
            // No badge appears when every good is listed, since totalNumber minus the list size is
            // then 0.
            tvBg.setText(totalNumber - getData().size() > 0 ? "+" + number : "");
            tvReason.setVisibility(totalNumber > 4 ? View.GONE : View.VISIBLE);
        } else {
            // Other rows clear the badge and show the reason, undoing any state left over from a
            // recycled last row.
            tvBg.setText("");
            tvReason.setVisibility(View.VISIBLE);
        }
    }
}
