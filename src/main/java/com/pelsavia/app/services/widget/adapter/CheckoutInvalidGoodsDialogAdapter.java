/*
 * Lists every invalid checkout good given to it as a row with a rounded, center-cropped image and
 * its invalid reason, with no overflow badge or count.
 */
package com.pelsavia.app.services.widget.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

public class CheckoutInvalidGoodsDialogAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, BaseViewHolder> {
    public CheckoutInvalidGoodsDialogAdapter(List<GoodsOrderInfoOutput> data) {
        super(R.layout.holder_dialog_checkout_invalid_goods, data);
    }

    /**
     * Both values are set on each bind, so recycled rows show only the current item's image and
     * reason.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, GoodsOrderInfoOutput orderInfoOutput) {
        ImageView ivImage = baseViewHolder.getView(R.id.iv_goods_image);
        TextView tvReason = baseViewHolder.getView(R.id.tv_invalid_reason);

        GlideUtils.intoRoundedWithCropCenter(mContext, ivImage, orderInfoOutput.getImgUrl());
        tvReason.setText(orderInfoOutput.getInvalidReason());
    }
}
