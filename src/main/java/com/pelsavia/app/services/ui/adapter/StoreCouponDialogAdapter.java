/*
 * Binds store coupon cards for a dialog. Each bind chooses the claimed icon or the claim button
 * from the receive status, picks a pink or default colour scheme from the base type, fills the
 * amount, threshold, expiry and wording texts, and wires two clicks. The claim click asks
 * CouponManager to receive the coupon; on success it shows a toast, logs an event, calls the
 * optional receive callback and posts a MineEvent. The use-now click logs an event and calls
 * skipPageByType, which opens a page chosen from the coupon's type, shop id and suitable goods
 * type.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.StoreCouponGetCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CouponManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class StoreCouponDialogAdapter extends BaseQuickAdapter<CouponOutput, BaseViewHolder> {

    /**
     * Optional listener told after a successful claim; it may stay null.
     */
    private StoreCouponGetCallback storeCouponGetCallback;

    public StoreCouponDialogAdapter() {
        super(R.layout.item_store_coupon);

    }

    public void setReceiveCallback(StoreCouponGetCallback storeCouponGetCallback) {
        this.storeCouponGetCallback = storeCouponGetCallback;
    }

    @Override
    public void convert(BaseViewHolder holder, CouponOutput data) {
        View rl_coupon_bg = holder.getView(R.id.rl_coupon_bg);
        TextView tvCounponMoney = holder.getView(R.id.tv_coupon_money);
        TextView tvCouponInfo = holder.getView(R.id.tv_coupon_info);
        TextView tvCounponInfo2 = holder.getView(R.id.tv_coupon_info2);
        TextView tvCounponInfo3 = holder.getView(R.id.tv_coupon_info3);
        View tvCouponGet = holder.getView(R.id.tv_coupon_get);
        TextView tvUseNow = holder.getView(R.id.tv_use_now);
        ImageView ivClaimed = holder.getView(R.id.iv_claimed);

        TextView tvFirstOrderBg = holder.getView(R.id.tv_first_order_bg);
        TextView tvRewardBg = holder.getView(R.id.tv_reward_bg);
        if (data == null) {
            return;
        }
        BigDecimal reduceAmount = data.getReduceAmount();
        int receiveStatus = data.getReceiveStatus();
        // A receive status of 1 shows the claimed icon and hides the claim button; any other value
        // shows the button instead.
        if (receiveStatus == 1) {
            tvCouponGet.setVisibility(View.GONE);
            ivClaimed.setVisibility(View.VISIBLE);
        } else {
            tvCouponGet.setVisibility(View.VISIBLE);
            ivClaimed.setVisibility(View.GONE);
        }

        if (reduceAmount != null){
            tvCounponMoney.setText(PayUtils.getPrice(reduceAmount));
        }

        // Use-now shows for type 1, or for type 0 when the suitable goods type is 20 or 30. For
        // example, type 0 with goods type 10 hides it. These are the cases skipPageByType acts on.
        if (data.getType() == 1||((data.getType()==0)&&((data.getSuitableGoodsType()==20||data.getSuitableGoodsType()==30)))){
            tvUseNow.setVisibility(View.VISIBLE);
        }else {
            tvUseNow.setVisibility(View.GONE);
        }
        // The listener is attached on every bind, even when the button is hidden, and captures
        // this row's item.
        tvUseNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_CART_SHOP_COUPON_USE_NOW,new HashMap<>());
                skipPageByType(data);
            }
        });

        // Base type 20 selects the pink background and red accents; any other base type uses the
        // default background and gold accents. Every view's colour is set in both branches, so a
        // reused row never keeps the other scheme.
        if (data.getBaseType() == 20) {
            rl_coupon_bg.setBackgroundResource(R.drawable.ic_coupon_pink);
            tvCouponGet.setBackgroundResource(R.drawable.corner_ff4c4c_12);
            tvCounponMoney.setTextColor(mContext.getResources().getColor(R.color.color_ff4c4c));
            tvCouponInfo.setTextColor(mContext.getResources().getColor(R.color.select_333333));
            tvCounponInfo2.setTextColor(mContext.getResources().getColor(R.color.color_ff4c4c));
            tvUseNow.setTextColor(mContext.getResources().getColor(R.color.color_ff4c4c));
            tvCounponInfo3.setTextColor(mContext.getResources().getColor(R.color.select_333333));
        } else {
            rl_coupon_bg.setBackgroundResource(R.drawable.ic_coupon);
            tvCouponGet.setBackgroundResource(R.drawable.corner_f3b847_12);
            tvCounponMoney.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
            tvCouponInfo.setTextColor(mContext.getResources().getColor(R.color.select_333333));
            tvCounponInfo2.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
            tvUseNow.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
            tvCounponInfo3.setTextColor(mContext.getResources().getColor(R.color.select_333333));
        }
        //满减门槛
        BigDecimal cashCondition = data.getCashCondition();
        tvCounponMoney.setText(PayUtils.getPrice(data.getReduceAmount()));
        //有效期
        String expireTime = data.getExpireTime();

        // Base type 20 uses the for-orders-over threshold text. Its third line shows remaining
        // days unless the status is 40, in which case it shows the expiry. Other base types use
        // the coupon-money threshold text and always show the expiry.
        if (data.getBaseType() == 20) {
            tvCouponInfo.setText(mContext.getString(R.string.for_orders_over, PayUtils.getPrice(cashCondition)));
            if (data.getStatus()!=40) {
                tvCounponInfo3.setText(data.getRemainingDays());
            } else {
                // The formatted timestamp is preferred; if it comes back empty, the raw expireTime
                // string is shown instead.
                String s = TimeUtils.getSystemFormatDateTimeString(data.getExpireTimeStamp());
                s = TextUtils.isEmpty(s) ? expireTime : s;
                tvCounponInfo3.setText(mContext.getString(R.string.expired_time, s));
            }

        } else {
            if (cashCondition!=null){
                tvCouponInfo.setText(mContext.getString(R.string.coupon_money, PayUtils.getPrice(cashCondition)));
            }else {
                // A missing threshold still fills the format argument, with a single space, so the
                // text renders with no amount.
                tvCouponInfo.setText(mContext.getString(R.string.coupon_money, " "));
            }

            String s = TimeUtils.getSystemFormatDateTimeString(data.getExpireTimeStamp());
            s = TextUtils.isEmpty(s) ? expireTime : s;
            tvCounponInfo3.setText(mContext.getString(R.string.expired_time, s));
        }
        tvCounponInfo2.setText(data.getCouponWords());

        // Read once per bind and captured by the claim listener. It may be null and is passed on
        // as is.
        Long couponId = data.getCouponId();
        tvCouponGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success does not change the item's receive status here, so the claimed icon
                // appears only after the row is bound again with a new status.
                CouponManager.receivedCoupon(mContext, couponId, new SuccessCallback() {
                    @Override
                    public void callback() {
                        ToastUtils.showLong(R.string.coupon_claimed);
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_CART_SHOP_COUPON_RECEIVE,new HashMap<>());
                        if (storeCouponGetCallback != null) {
                            storeCouponGetCallback.onReceive();
                        }
                        EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));

                    }
                });
            }
        });
        // The first-order label shows only when its text is non-empty; the reward label shows only
        // for base type 400.
        tvFirstOrderBg.setVisibility(!TextUtils.isEmpty(data.getFirstOrderText())?View.VISIBLE:View.GONE);
        tvFirstOrderBg.setText(data.getFirstOrderText());
        tvRewardBg.setVisibility(data.getBaseType()== 400?View.VISIBLE:View.GONE);

    }

    /**
     * Type 1 navigates only when a shop id is present: goods type 20 opens the activity goods page
     * by coupon id, and any other goods type opens the store. Other types open the activity goods
     * page for goods type 20, or the venue through GoodsSkipManager for goods type 30. Coupon and
     * venue ids must be positive before any navigation, and every other combination does nothing.
     */
    private void skipPageByType(CouponOutput data){
        if (data.getType() == 1) {//该店可用优惠券
            if (!TextUtils.isEmpty(data.getShopId())) {
                if (data.getSuitableGoodsType() == 20){//店铺活动
                    if (data.getCouponId() != null && data.getCouponId()>0){
                        ActivityManager.pageActivityGoods(null, null, String.valueOf(data.getCouponId()));
                    }
                }else {//跳转店铺页
                    ActivityManager.store(data.getShopName(), data.getShopId());
                }
            }
        }
        else {
            if (data.getSuitableGoodsType()==20){//店铺活动
                if (data.getCouponId() != null && data.getCouponId()>0){
                    ActivityManager.pageActivityGoods(null, null, String.valueOf(data.getCouponId()));
                }
            }else if (data.getSuitableGoodsType()==30){
                if (data.getVenueId() > 0) {
                    GoodsSkipManager.skip(null, "47", String.valueOf(data.getVenueId()));
                }
            }
        }
    }
}
