/*
 * Binds new store coupon cards showing the amount, order threshold, expiry and claim state, and
 * logs an analytics show event each time a row is bound. Tapping the claim button logs a click
 * event and sends a logged-out user to login. It claims only when the received status is 1. On
 * success the item's status becomes 0 and the list rebinds, so the label switches to the received
 * text and later taps are ignored.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.output.ActivityCouponOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CouponManager;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StoreCouponItemNewAdapter extends BaseQuickAdapter<ActivityCouponOutput, BaseViewHolder> {

    public StoreCouponItemNewAdapter(List<ActivityCouponOutput> list) {
        super(R.layout.item_coupon_store_item_new, list);
    }

    /**
     * shop_id is added only when non-empty, while coupon_id is always sent. Both are nested under
     * the "params" key. An item without a coupon id sends no event.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, Long couponId, String shopId) {
        if (couponId == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shop_id", shopId);
        }
        params.put("coupon_id", couponId);
        hashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, hashMap);
    }

    @Override
    public void convert(BaseViewHolder holder, final ActivityCouponOutput item) {

        RelativeLayout rlTopType = holder.getView(R.id.rl_top_type);
        TextView tvCouponTitle = holder.getView(R.id.tv_coupon_title);
        TextView tvCouponPrice = holder.getView(R.id.tv_coupon_price);
        TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
        TextView tvEndTime = holder.getView(R.id.tv_end_time);
        TextView tvUse = holder.getView(R.id.tv_claim);
        TextView tvClaimButton = holder.getView(R.id.tv_claim_button);
        int receivedStatus = item.getReceivedStatus();
        // Received status 1 means claimable here: the label is enabled and shows the claim text.
        // Any other value disables it and shows the received text.
        tvUse.setEnabled(receivedStatus == 1);
        // A non-empty formatted date yields the ends-on text plus the date; an empty result falls
        // back to the item's own expiry description.
        String time = TimeUtils.getSystemFormatDateString(item.getExpireTimeStamp());
        if (!TextUtils.isEmpty(time)) {
            tvEndTime.setText(mContext.getString(R.string.title_ends_on) + " " + time);
        } else {
            tvEndTime.setText(item.getExpireDesc());
        }
        tvUse.setText(mContext.getResources().getString(receivedStatus == 1 ? R.string.title_not_translate_claim : R.string.title_not_translate_received));
        tvCouponPrice.setText(PayUtils.getPrice(item.getReduceAmount()));
        tvSubTitle.setText(mContext.getResources().getString(R.string.title_order_over, PayUtils.getPrice(item.getCashCondition())));
        if (TextUtils.isEmpty(item.getCouponTitle())) {
            rlTopType.setVisibility(View.GONE);
        } else {
            rlTopType.setVisibility(View.GONE);
        }
        tvCouponTitle.setText(item.getCouponTitle());
        // Runs on every bind, so a row scrolled back into view logs its show event again.
        analyse(AnalyseSPMEnums.SHOW_SELLER_NEW_COUPON_ITEM, item.getCouponId(),item.getShopId());
        tvClaimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(AnalyseSPMEnums.CLICK_SELLER_NEW_COUPON_ITEM_RIGHT, item.getCouponId(), item.getShopId());
                // Only a user object that exists and reports not logged in is routed to login; a
                // null user falls through to the status check.
                User user = App.getInstance().getUser_2();
                if (user != null && !user.getIsLogin()) {
                    ActivityManager.login(2);
                    return;
                }
                // Checked again at click time because the item may have been claimed after the
                // listener was attached.
                if (item.getReceivedStatus() != 1) {
                    return;
                }
                receivedCoupon(item);
            }
        });

    }

    /**
     * A null item or a null coupon id is ignored. On success the status change plus
     * notifyDataSetChanged redraws this row as received, followed by a toast and a MineEvent.
     */
    private void receivedCoupon(final ActivityCouponOutput activityCouponOutput) {
        if (activityCouponOutput == null || activityCouponOutput.getCouponId() == null) {
            return;
        }
        CouponManager.receivedCoupon(mContext, activityCouponOutput.getCouponId(), new SuccessCallback() {
            @Override
            public void callback() {
                // Setting 0 makes any later tap on this item return early at the status check.
                activityCouponOutput.setReceivedStatus(0);
                notifyDataSetChanged();
                ToastUtils.showLong(R.string.coupon_claimed);
                EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));
            }
        });
    }
}
