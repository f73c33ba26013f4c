/*
 * Binds delivery fee rows, each showing a name and a formatted price. When the free flag is set,
 * the row shows the free label and the price turns grey with a strike line. Otherwise the price is
 * dark and the strike is cleared. The adapter starts with no data, so its items are supplied later
 * through the base adapter.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.OrderDeliveryMoneyOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.PayUtils;

public class ShipFeeDetailAdapter extends BaseQuickAdapter<OrderDeliveryMoneyOutput, BaseViewHolder> {
    public ShipFeeDetailAdapter() {
        super(R.layout.holder_ship_fee_detail);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderDeliveryMoneyOutput data) {
        TextView tvCouponName = holder.getView(R.id.tv_coupon_name);
        TextView tvCouponPrice = holder.getView(R.id.tv_coupon_price);
        TextView tvFree = holder.getView(R.id.tv_free);
        tvCouponName.setText(data.getName());
        tvFree.setVisibility(data.getFreeFlag() ? View.VISIBLE : View.GONE);
        tvCouponPrice.setText(PayUtils.getPrice(data.getDeliveryMoney()));
        // The colour follows the same free flag as the label and the strike line, so a free row
        // always shows a grey, crossed-out price.
        tvCouponPrice.setTextColor(mContext.getResources().getColor(data.getFreeFlag() ? R.color.color_999999 : R.color.color_333333));
        // setFlags replaces every paint flag, so only the strike flag is toggled. The else branch
        // clears it so a recycled row does not keep the strike line.
        if (data.getFreeFlag()) {
            tvCouponPrice.getPaint().setFlags(tvCouponPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 使用中划线并抗锯齿
            tvCouponPrice.getPaint().setAntiAlias(true);
        } else {
            tvCouponPrice.getPaint().setFlags(tvCouponPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); // 取消设置的的划线
            tvCouponPrice.getPaint().setAntiAlias(true);
        }

    }
}
