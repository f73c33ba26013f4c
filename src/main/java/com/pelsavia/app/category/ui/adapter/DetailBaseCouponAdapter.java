/*
 * Binds each coupon in a base coupon list to one text line. The line is built from the reduce
 * amount and the spending threshold, each formatted with PayUtils.getPrice.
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

public class DetailBaseCouponAdapter extends BaseQuickAdapter<CouponOutput, BaseViewHolder> {

    public DetailBaseCouponAdapter(List<CouponOutput> mCouponList) {
        super(R.layout.holder_base_coupon_item, mCouponList);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponOutput couponOutput) {

        TextView coupon_price = helper.getView(ViewIds.tv_coupon);
        BigDecimal cashCondition = couponOutput.getCashCondition();
        BigDecimal reduceAmount = couponOutput.getReduceAmount();
        // The format string needs both amounts; if either one is null, the text view is not
        // updated.
        if (cashCondition != null && reduceAmount != null) {
            // The reduce amount fills the first format argument and the threshold fills the
            // second.
            coupon_price.setText(mContext.getString(R.string.str_full_to_reduce,PayUtils.getPrice(reduceAmount), PayUtils.getPrice(cashCondition)));
        }
    }
}
