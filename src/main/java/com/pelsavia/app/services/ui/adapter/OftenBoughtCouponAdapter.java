/*
 * Shows a row of often-bought coupons, each with its off-over amount, expiry time and either a get
 * button or a received mark depending on isHave. A tap on any row's get button claims every coupon
 * in the adapter's list at once through API.receivedNewCoupon with coupon type 10. On success the
 * adapter clears isHave on all rows and redraws. It also posts a MineEvent with MINE_COUNTS on the
 * EventBus and shows the server's toast text when present.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.ReceivedInput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.NewCouponOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OftenBoughtCouponAdapter extends BaseQuickAdapter<CouponOutput, BaseViewHolder> {

    public OftenBoughtCouponAdapter(List<CouponOutput> data) {
        super(R.layout.item_often_coupon, data);
    }

    /**
     * The request is built from the whole data list, not from the tapped row: three coupons with
     * ids a, b and c are sent as one list of three ids.
     */
    private void receivedCoupon() {
        ReceivedInput input = new ReceivedInput();
        input.setCouponType(10);
        List<CouponOutput> couponOutputList = getData();
        List<Long> couponIds = new ArrayList<>();
        //原来领取图标隐藏，添加领取按钮显示
        for (CouponOutput output : couponOutputList) {
            couponIds.add(output.getCouponId());
        }
        input.setCouponIds(couponIds);
        API.receivedNewCoupon(mContext, input, new ResponseListener<JsonResponse<NewCouponOutput>>() {
            // onError only defers to the base listener, so a failed claim leaves every row's
            // isHave and buttons as they were.
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<NewCouponOutput> data) {
                // isHave is cleared on every row only after the claim succeeds. Rows are redrawn only in
                // onSuccess.
                for (CouponOutput output : couponOutputList) {
                    output.setHave(false);
                }
                notifyDataSetChanged();
                // The event is posted on the default EventBus after the rows are updated, so
                // subscribers get it once per successful claim.
                EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));

                NewCouponOutput newCouponOutput = data.getData();
                // The toast appears only when the response body exists and its coupon toast text
                // is non-empty; otherwise the only visible result is the redraw.
                if (newCouponOutput != null && StringUtils.isNotEmpty(newCouponOutput.getCouponToast())) {
                    ToastUtils.showLong(newCouponOutput.getCouponToast());
                }
            }
        });
    }


    @Override
    public void convert(BaseViewHolder holder, CouponOutput couponOutput) {
        TextView tv_often_couponMoney = holder.getView(R.id.tv_often_couponMoney);
        TextView tv_often_time = holder.getView(R.id.tv_often_time);
        View tv_coupon_receiver = holder.getView(R.id.tv_coupon_receiver);
        View tv_coupon_getButton = holder.getView(R.id.tv_coupon_getButton);

        BigDecimal cashCondition = couponOutput.getCashCondition();
        BigDecimal reduceAmount = couponOutput.getReduceAmount();
        //金额
        if (cashCondition != null && reduceAmount != null) {
            // The amount text is set only when both threshold and discount are present. Otherwise
            // it is cleared.
            tv_often_couponMoney.setText(mContext.getString(R.string.title_off_over,
                    PayUtils.getPrice(reduceAmount), PayUtils.getPrice(cashCondition)));
        } else {
            tv_often_couponMoney.setText("");
        }
        //时间
        String expireTime = couponOutput.getExpireTime();
        if (StringUtils.isNotEmpty(expireTime)) {
            // The formatted timestamp is used first, and the raw expiry string when formatting
            // returns empty. Without an expiry string the time text is cleared.
            String expireOut = TimeUtils.getSystemFormatDateString(couponOutput.getExpireTimeStamp());
            tv_often_time.setText(String.format("TIME %s", TextUtils.isEmpty(expireOut) ? expireTime : expireOut));
        } else {
            tv_often_time.setText("");
        }

        // isHave true means the coupon can still be claimed: the get button shows and the received
        // mark hides, and false swaps them.
        if (couponOutput.isHave()) {
            tv_coupon_getButton.setVisibility(View.VISIBLE);
            tv_coupon_receiver.setVisibility(View.GONE);
        } else {
            tv_coupon_receiver.setVisibility(View.VISIBLE);
            tv_coupon_getButton.setVisibility(View.GONE);
        }
        // Every row's button calls the same receivedCoupon, so the listener needs no position.
        tv_coupon_getButton.setOnClickListener(v -> receivedCoupon());
    }
}
