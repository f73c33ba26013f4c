/*
 * Binds coupon records into rows of a single-choice coupon list. convert fills in the discount
 * amount, threshold text, wording and expiry line. It then either runs a per-row countdown to the
 * coupon's end time or shows its exchange code, and finally styles the row as choosable or invalid
 * according to chooseType. Tapping a row calls updateSelectStatus. That method keeps the selection
 * as a flag on the data items rather than in the views and redraws the whole list, so convert
 * always reads the selection back from isSelect.
 */
package com.pelsavia.app.services.widget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.ui.holder.ContDownViewHolder;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;

import java.math.BigDecimal;

public class CouponCodeAdapter extends BaseQuickAdapter<CouponOutput, ContDownViewHolder> {

    public CouponCodeAdapter() {
        super(R.layout.holder_coupon_code_item);
    }


    @Override
    public void convert(ContDownViewHolder helper, CouponOutput item) {
        TextView tvCouponMoney = helper.getView(R.id.tv_coupon_money);
        TextView tvCouponInfo = helper.getView(R.id.tv_coupon_info);
        TextView tvCouponInfo2 = helper.getView(R.id.tv_coupon_info2);
        TextView tvCouponInfo3 = helper.getView(R.id.tv_coupon_info3);
        TextView tvCouponCode = helper.getView(R.id.tv_coupon_code);
        TextView tvInvalidReason = helper.getView(R.id.tv_coupon_invalid_reason);
        LinearLayout llWarn = helper.getView(R.id.ll_warn);
        ImageView ivGet = helper.getView(R.id.tv_coupon_get);
        RelativeLayout rlBg = helper.getView(R.id.rl_coupon_bg);

        BigDecimal cashCondition = item.getCashCondition();
        tvCouponMoney.setText(PayUtils.getPrice(item.getReduceAmount()));
        String expireTime = item.getExpireTime();
        tvCouponInfo.setText(mContext.getString(R.string.coupon_money, PayUtils.getPrice(cashCondition)));
        tvCouponInfo2.setText(item.getCouponWords());

        // The formatted expire timestamp takes precedence; the raw getExpireTime string is used
        // only when formatting yields empty text.
        String expiredTime = TimeUtils.getSystemFormatDateTimeString(item.getExpireTimeStamp());
        if (!TextUtils.isEmpty(expiredTime)) {
            expireTime = expiredTime;
        }

        tvCouponInfo3.setText(mContext.getString(R.string.expired_time, expireTime));

        long endDiff = ServiceTimeUtils.getUTCTimeMillis(item.getEndTime());
        // The countdown runs only when the base type is 210 and the converted end time is
        // positive; every other case shows the exchange code instead.
        if (item.getBaseType() == 210 && endDiff > 0) {
            // Ticks every 1000 ms, rewriting the code line as "<end-in title> hh:mm:ss" from the
            // strings the callback supplies; onFinish pins it to 00:00:00 so the last tick cannot
            // leave a stale value.
            helper.setCountDownManager(endDiff, 1000L, new TimeCountDownCallback() {
                @Override
                public void onTick(String hh, String mm, String ss) {
                    tvCouponCode.setText(mContext.getString(R.string.title_end_in) + " " + hh + ":" + mm + ":" + ss);
                }

                @Override
                public void onFinish() {
                    tvCouponCode.setText(mContext.getString(R.string.title_end_in) + " 00:00:00");
                }
            });
        } else {
            // A recycled holder may still own a countdown from an earlier coupon; cancelling it
            // keeps that timer from overwriting this row's exchange-code text.
            if (helper.getCountDownManager() != null) {
                helper.getCountDownManager().cancel();
            }

            tvCouponCode.setText(mContext.getString(R.string.coupon_code_title, item.getExchangeCode()));
        }
        // These defaults undo everything the invalid branch below changes, because the holder may
        // have last shown an invalid coupon; without them a valid row could keep the grey colors,
        // invalid background, disabled state or warning block.
        llWarn.setVisibility(View.GONE);

        rlBg.setBackgroundResource(R.drawable.ic_home_coupon);
        ivGet.setSelected(item.isSelect());
        helper.itemView.setEnabled(true);
        tvCouponMoney.setTextColor(mContext.getResources().getColor(R.color.color_ff8200));
        tvCouponInfo2.setTextColor(mContext.getResources().getColor(R.color.color_ff8200));
        tvCouponCode.setTextColor(mContext.getResources().getColor(R.color.color_ff8200));

        // chooseType 0 and 1 both show the pick indicator. Any other value marks the coupon
        // unusable: grey colors and background, a disabled row, a hidden indicator and the
        // unChooseNotice text in the warning block.
        if (item.getChooseType() == 0) {
            ivGet.setVisibility(View.VISIBLE);
        } else if (item.getChooseType() == 1) {
            ivGet.setVisibility(View.VISIBLE);

        } else {
            rlBg.setBackgroundResource(R.mipmap.icon_invalid_coupon_bg);
            tvCouponMoney.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvCouponInfo2.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvCouponCode.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            helper.itemView.setEnabled(false);
            ivGet.setVisibility(View.GONE);
            llWarn.setVisibility(View.VISIBLE);
            tvInvalidReason.setText(item.getUnChooseNotice());

        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateSelectStatus(item);
            }
        });
    }

    /**
     * Compares by reference (==), not equals, so only the object bound to the tapped row is
     * flagged and every other item is cleared; notifyDataSetChanged then rebinds all rows so each
     * indicator follows its new flag.
     */
    private void updateSelectStatus(CouponOutput selectOutput) {
        for (CouponOutput couponOutput : getData()) {
            if (selectOutput == couponOutput) {
                couponOutput.setSelect(true);
            } else {
                couponOutput.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
