/*
 * Binds coupon rows showing the reduction amount, a condition line, a wording line and a time
 * line, and sets all four text colors on every bind. Base type 20 uses the for_orders_over text
 * and the item's remaining-days text. Any other type shows the coupon_money condition and an
 * expiry time, preferring a system-formatted timestamp over the raw expire string.
 */
package com.pelsavia.app.services.widget.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

public class CompensationCouponAdapter extends BaseQuickAdapter<CouponOutput, BaseViewHolder> {
    public CompensationCouponAdapter() {
        super(R.layout.holder_compensation_coupon);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CouponOutput couponOutput) {
        TextView couponMoney = baseViewHolder.getView(R.id.tv_coupon_money);
        TextView couponInfo = baseViewHolder.getView(R.id.tv_coupon_info);
        TextView couponInfo2 = baseViewHolder.getView(R.id.tv_coupon_info2);
        TextView couponInfo3 = baseViewHolder.getView(R.id.tv_coupon_info3);

        // Colors are set on each bind, so every row draws in the same colors however a recycled
        // holder was styled.
        couponMoney.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
        couponInfo.setTextColor(mContext.getResources().getColor(R.color.select_333333));
        couponInfo2.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
        couponInfo3.setTextColor(mContext.getResources().getColor(R.color.select_333333));

        BigDecimal cashCondition = couponOutput.getCashCondition();
        couponMoney.setText(PayUtils.getPrice(couponOutput.getReduceAmount()));

        String expireTime = couponOutput.getExpireTime();

        // Base type 20 shows the order threshold and uses the remaining-days text as given by the
        // item instead of an expiry time.
        if (couponOutput.getBaseType() == 20) {
            couponInfo.setText(mContext.getString(R.string.for_orders_over, PayUtils.getPrice(cashCondition)));
            couponInfo3.setText(couponOutput.getRemainingDays());
        } else {
            // A missing condition still fills the coupon_money format, with a single space in
            // place of the amount.
            if (cashCondition != null) {
                couponInfo.setText(mContext.getString(R.string.coupon_money, PayUtils.getPrice(cashCondition)));
            } else {
                couponInfo.setText(mContext.getString(R.string.coupon_money, " "));
            }

            // Example: a timestamp that formats to a non-empty string replaces getExpireTime in
            // the expired_time text; an empty result keeps the raw expire string.
            String systemFormatDateTimeString = TimeUtils.getSystemFormatDateTimeString(couponOutput.getExpireTimeStamp());
            if (!TextUtils.isEmpty(systemFormatDateTimeString)) {
                expireTime = systemFormatDateTimeString;
            }
            couponInfo3.setText(mContext.getString(R.string.expired_time, expireTime));
        }

        // Set in both branches, so the wording line always reflects the current coupon.
        couponInfo2.setText(couponOutput.getCouponWords());
    }
}
