/*
 * Binds coupon rows: it fills in the discount amount text and an expiry line and styles each row
 * by its received status. Clicks on the status-1 action view go to an optional listener.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ActivityCouponOutput;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

import unnamed.DrawableIds6;
import unnamed.StringIds;
import unnamed.ViewIds3;

public class ActivityCouponViewAdapter extends BaseQuickAdapter<ActivityCouponOutput, BaseViewHolder> {
    /**
     * Optional; clicks are ignored while it is null.
     */
    public CouponGetListener couponGetListener;

    public ActivityCouponViewAdapter() {
        super(R.layout.item_activity_coupon);
    }

    public interface CouponGetListener {
        void onGet(ActivityCouponOutput item);
    }

    public void setCouponGetListener(CouponGetListener couponGetListener) {
        this.couponGetListener = couponGetListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ActivityCouponOutput item) {
        RelativeLayout mRlCoupon = baseViewHolder.getView(ViewIds3.rl_coupon);
        TextView mTvCouponMoney = baseViewHolder.getView(ViewIds3.tv_activity_couponMoney);
        TextView mTvCouponTime = baseViewHolder.getView(ViewIds3.tv_coupon_time);
        TextView mTvGet = baseViewHolder.getView(ViewIds3.tv_coupon_get);
        TextView mTvVeive = baseViewHolder.getView(ViewIds3.tv_coupon_receive);

        BigDecimal cashCondition = item.getCashCondition();
        BigDecimal reduceAmount = item.getReduceAmount();
        // The amount text is filled only when both amounts are present, and cleared otherwise.
        // The reduce amount is the first format argument and the threshold the second.
        if (cashCondition != null && reduceAmount != null) {
            // Example: a reduce amount of 5 and a threshold of 50 fill the title_off_over string
            // with the formatted 5 first and the formatted 50 second.
            mTvCouponMoney.setText(mContext.getString(StringIds.title_off_over, PayUtils.getPrice(reduceAmount), PayUtils.getPrice(cashCondition)));
        } else {
            mTvCouponMoney.setText("");
        }
        String systemFormatDateString = TimeUtils.getSystemFormatDateString(item.getExpireTimeStamp());
        // A formatted expiry date is preferred, shown after the ends-on text and a space. When
        // formatting yields empty text, the server's expiry description is shown instead.
        if (!TextUtils.isEmpty(systemFormatDateString)) {
            mTvCouponTime.setText(mContext.getString(StringIds.title_ends_on) + " " + systemFormatDateString);
        } else {
            mTvCouponTime.setText(item.getExpireDesc());
        }
        //是否领取的判断
        if (item.getReceivedStatus() == 1) {
            mTvGet.setVisibility(View.VISIBLE);
            mTvVeive.setVisibility(View.GONE);
            mRlCoupon.setBackgroundResource(DrawableIds6.bg_get_coupon);
        } else {
            mTvGet.setVisibility(View.GONE);
            mTvVeive.setVisibility(View.VISIBLE);
            mRlCoupon.setBackgroundResource(DrawableIds6.bg_receive_coupon);
        }
        // The listener is set again on each bind so that a recycled view reports the item it
        // currently shows.
        mTvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponGetListener != null) {
                    couponGetListener.onGet(item);
                }
            }
        });


    }
}
