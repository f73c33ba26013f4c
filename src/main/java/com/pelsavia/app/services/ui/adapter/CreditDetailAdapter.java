/*
 * Binds each coupon record to a credit-detail row. The row shows the discount from getDiscount,
 * formatted by PayUtils.getPrice with a literal minus sign in front, beside the record's
 * description.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.PayUtils;

public class CreditDetailAdapter extends BaseQuickAdapter<CouponOutput, BaseViewHolder> {


    public CreditDetailAdapter() {
        super(R.layout.holder_credit_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponOutput item) {
        TextView tv_coupon_name = helper.getView(R.id.tv_coupon_name);
        TextView tv_coupon_price = helper.getView(R.id.tv_coupon_price);

        tv_coupon_price.setText("-" + PayUtils.getPrice(item.getDiscount()));
        String describe = item.getDescribe();
        // A null or empty description falls back to a fixed literal label.
        tv_coupon_name.setText(TextUtils.isEmpty(describe) ? "Pelsavia" : describe);
    }
}
