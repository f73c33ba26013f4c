/*
 * Binds each coupon to one text line. Unlike the base coupon adapter, the whole text comes from
 * PayUtils.getBaseCouponPriceStr, built from the threshold and the reduce amount.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.List;

import unnamed.ViewIds;

public class DetailCouponAdapter extends BaseQuickAdapter<CouponOutput, BaseViewHolder> {

    public DetailCouponAdapter(List<CouponOutput> data) {
        super(R.layout.holder_coupon_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponOutput couponOutput) {

        TextView coupon_price = helper.getView(ViewIds.tv_coupon);
        BigDecimal cashCondition = couponOutput.getCashCondition();
        BigDecimal reduceAmount = couponOutput.getReduceAmount();
        // The text is set only when both amounts are present; a row where either is null is left
        // unchanged.
        if (cashCondition != null && reduceAmount != null) {
            // Here the threshold is passed before the reduce amount, the reverse of the order used
            // in DetailBaseCouponAdapter.
            coupon_price.setText(PayUtils.getBaseCouponPriceStr(mContext,cashCondition, reduceAmount));
        }
    }
}
