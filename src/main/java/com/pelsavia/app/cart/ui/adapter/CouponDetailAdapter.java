/*
 * Shows one coupon per row as its spending threshold and its reduction, each formatted by
 * PayUtils.getPrice, next to the issuing shop's name.
 */
package com.pelsavia.app.cart.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

import unnamed.ViewResourceIds;

/**
 * Desc: 优惠券
 */
public class CouponDetailAdapter extends BaseQuickAdapter<CouponOutput, BaseViewHolder> {
    public CouponDetailAdapter() {
        super(R.layout.holder_coupon_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponOutput item) {
        TextView tv_coupon_name = helper.getView(ViewResourceIds.tv_coupon_name);
        TextView tv_coupon_price = helper.getView(ViewResourceIds.tv_coupon_price);

        BigDecimal cashCondition = item.getCashCondition();
        BigDecimal reduceAmount = item.getReduceAmount();

        // Both amounts are needed to build the "threshold - reduction" text. If either is null the
        // price text is cleared, so a recycled row does not keep an earlier coupon's values.
        if (cashCondition != null && reduceAmount != null) {
            String cashConditionStr = PayUtils.getPrice(cashCondition);
            String reduceAmountStr = PayUtils.getPrice(reduceAmount);
            String coupon = cashConditionStr + " - " + reduceAmountStr;
            tv_coupon_price.setText(coupon);
        } else {
            tv_coupon_price.setText("");
        }
        String shopName = item.getShopName();
        // A null or empty shop name falls back to a fixed label instead of blank text.
        tv_coupon_name.setText(TextUtils.isEmpty(shopName) ? "Pelsavia" : shopName);
    }
}
