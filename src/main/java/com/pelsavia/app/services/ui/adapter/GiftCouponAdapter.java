package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GiftCouponOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

/**
 * Coupon rows showing the reduction, the minimum order amount and a remaining-time label.
 */
public class GiftCouponAdapter extends BaseQuickAdapter<GiftCouponOutput, BaseViewHolder> {
    private TimeCountDownManager downManager;

    public GiftCouponAdapter() {
        super(R.layout.item_gift_coupon);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftCouponOutput item) {

        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvCouponPrice = helper.getView(R.id.tv_coupon_price);
        TextView tvCouponLimit = helper.getView(R.id.tv_coupon_limit);

        BigDecimal cashCondition = item.getCashCondition();

        tvCouponPrice.setText(PayUtils.getPrice(item.getReduceAmount()));
        tvCouponLimit.setText(tvCouponLimit.getContext().getString(R.string.for_orders_over, PayUtils.getPrice(cashCondition)));

        // A positive lessTime starts a countdown ticking every 1000 ms. It writes hour:min:sec and
        // hides the label when it finishes. Zero or less shows 00:00:00 and leaves the label
        // visible.
        // A rebound or recycled row first stops the countdown it showed before, kept in the
        // label's tag, so only this coupon's countdown writes into the label.
        if (tvTime.getTag() instanceof TimeCountDownManager) {
            ((TimeCountDownManager) tvTime.getTag()).cancel();
        }
        tvTime.setVisibility(View.VISIBLE);
        long lessTime = item.getLessTime();
        if(lessTime > 0) {
            // downManager keeps only the most recently started countdown.
            downManager = new TimeCountDownManager();
            tvTime.setTag(downManager);
            downManager.timeCountDown(lessTime, 1000L, new TimeCountDownCallback() {
                @Override
                public void onTick(final String hour, final String min, final String sec) {
                    tvTime.setText(hour + ":" + min + ":" + sec);
                }

                @Override
                public void onFinish() {
                    tvTime.setVisibility(View.GONE);
                }
            });
        } else {
            tvTime.setText("00:00:00");
        }
    }
}
