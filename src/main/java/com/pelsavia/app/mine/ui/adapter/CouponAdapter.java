/*
 * Binds each coupon record into a coupon card row and routes the "use now" tap to a destination
 * page. The adapter-wide couponType chooses a colored style (value 1) or a gray style (any other
 * value) for every row. Per item, baseType picks the pink or default colored variant, the
 * threshold text and how the expiry line reads. convert restyles, fills and wires the row in one
 * pass, and the tap calls skipPageByType with the bound item; setCouponType does not itself
 * refresh rows.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.List;

import unnamed.DrawableResources3;
import unnamed.DrawableIds8;
import unnamed.ViewIds5;
import unnamed.StringResources2;

/**
 * 优惠券
 */
public class CouponAdapter extends BaseQuickAdapter<CouponOutput, BaseViewHolder> {
    /**
     * Defaults to 1, so an adapter whose type is never set draws every coupon in the colored
     * style.
     */
    private int couponType = 1;

    public CouponAdapter(List<CouponOutput> data) {
        super(R.layout.item_coupon, data);
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    /**
     * Rows are recycled, so each branch below sets both visibility states and every color it
     * touches; a branch that set only one state would leave the previous coupon's look on the
     * reused view.
     */
    @Override
    public void convert(BaseViewHolder helper, CouponOutput item) {
        TextView tvCouponMoney = helper.getView(ViewIds5.tv_coupon_money);
        TextView tvCouponInfo = helper.getView(ViewIds5.tv_coupon_info);
        TextView tvCouponInfo2 = helper.getView(ViewIds5.tv_coupon_info2);
        TextView tvCouponInfo3 = helper.getView(ViewIds5.tv_coupon_info3);
        TextView tvCouponGet = helper.getView(ViewIds5.tv_coupon_get);
        View rlCouponBg = helper.getView(ViewIds5.rl_coupon_bg);
        TextView tv_now_use = helper.getView(ViewIds5.tv_use_now);
        TextView tv_first_order_bg = helper.getView(ViewIds5.tv_first_order_bg);
        TextView tv_reward_bg = helper.getView(ViewIds5.tv_reward_bg);

        // Colored mode: baseType 20 gets the pink background with red accents, and every other
        // baseType gets the default background with yellow accents. Both cases use the colored
        // badge backgrounds.
        if (couponType == 1) {
            if (item.getBaseType() == 20) {
                rlCouponBg.setBackgroundResource(DrawableResources3.ic_coupon_pink);
                tvCouponMoney.setTextColor(mContext.getResources().getColor(R.color.color_ff4c4c));
                tvCouponInfo.setTextColor(mContext.getResources().getColor(R.color.select_333333));
                tvCouponInfo2.setTextColor(mContext.getResources().getColor(R.color.color_ff4c4c));
                tv_now_use.setTextColor(mContext.getResources().getColor(R.color.color_ff4c4c));
                tvCouponInfo3.setTextColor(mContext.getResources().getColor(R.color.select_333333));
            } else {
                rlCouponBg.setBackgroundResource(DrawableResources3.ic_coupon);
                tvCouponMoney.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
                tvCouponInfo.setTextColor(mContext.getResources().getColor(R.color.select_333333));
                tvCouponInfo2.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
                tv_now_use.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
                tvCouponInfo3.setTextColor(mContext.getResources().getColor(R.color.select_333333));
            }
            tv_first_order_bg.setBackgroundResource(DrawableIds8.icon_first_order_bg);
            tv_reward_bg.setBackgroundResource(DrawableIds8.icon_coupon_reward_tag);
        } else {
            rlCouponBg.setBackgroundResource(DrawableResources3.ic_coupon_invalid);
            tvCouponMoney.setTextColor(mContext.getResources().getColor(R.color.color_cecece));
            tvCouponInfo.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvCouponInfo2.setTextColor(mContext.getResources().getColor(R.color.color_cecece));
            tvCouponInfo3.setTextColor(mContext.getResources().getColor(R.color.color_999999));

            tv_first_order_bg.setBackgroundResource(DrawableIds8.icon_first_order_gray_bg);
            tv_reward_bg.setBackgroundResource(DrawableIds8.icon_coupon_reward_gray_tag);
        }

        // The button shows only for status 10 with either type 1, or type 0 limited to
        // suitableGoodsType 20 or 30. For example, status 10, type 0 and suitableGoodsType 10 hide
        // it. skipPageByType can route each of these cases, though for type 1 it also needs a shop
        // id.
        if (item.getStatus() == 10 && ((item.getType() == 1) || (item.getType() == 0 && (item.getSuitableGoodsType() == 20 || item.getSuitableGoodsType() == 30)))) {
            tv_now_use.setVisibility(View.VISIBLE);
        } else {
            tv_now_use.setVisibility(View.GONE);
        }

        BigDecimal cashCondition = item.getCashCondition();
        tvCouponMoney.setText(PayUtils.getPrice(item.getReduceAmount()));
        String expireTime = item.getExpireTime();
        // baseType 20 uses the for_orders_over wording and, in colored mode, shows the item's
        // remaining-days text instead of an expiry date.
        if (item.getBaseType() == 20) {
            tvCouponInfo.setText(mContext.getString(R.string.for_orders_over, PayUtils.getPrice(cashCondition)));
            if (couponType == 1) {
                tvCouponInfo3.setText(item.getRemainingDays());
            } else {
                String currentDateTimeString = TimeUtils.getSystemFormatDateTimeString(item.getExpireTimeStamp());
                // Prefers the timestamp formatted by TimeUtils; if that yields null or an empty
                // string, the item's raw expireTime string is shown instead.
                String expireTimeTips = TextUtils.isEmpty(currentDateTimeString) ? expireTime : currentDateTimeString;
                tvCouponInfo3.setText(mContext.getString(StringResources2.expired_time, expireTimeTips));
            }

        } else {
            // A null threshold still fills the coupon_money format, with a single space in place
            // of the amount.
            if (cashCondition != null) {
                tvCouponInfo.setText(mContext.getString(StringResources2.coupon_money, PayUtils.getPrice(cashCondition)));
            } else {
                tvCouponInfo.setText(mContext.getString(StringResources2.coupon_money, " "));
            }
            String currentDateTimeString = TimeUtils.getSystemFormatDateTimeString(item.getExpireTimeStamp());
            String expireTimeTips = TextUtils.isEmpty(currentDateTimeString) ? expireTime : currentDateTimeString;
            tvCouponInfo3.setText(mContext.getString(StringResources2.expired_time, expireTimeTips));
        }

        tvCouponInfo2.setText(item.getCouponWords());

        // The listener is attached on every bind, even when the button is hidden, so it always
        // captures the item currently bound to the row.
        tv_now_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipPageByType(item);
            }
        });

        // The badge shows only when firstOrderText is non-empty; the text is set either way, so an
        // empty value leaves a hidden, empty badge.
        if (!TextUtils.isEmpty(item.getFirstOrderText())) {
            tv_first_order_bg.setVisibility(View.VISIBLE);
        } else {
            tv_first_order_bg.setVisibility(View.GONE);
        }
        tv_first_order_bg.setText(item.getFirstOrderText());

        // Only baseType 400 shows the reward tag.
        if (item.getBaseType() == 400) {
            tv_reward_bg.setVisibility(View.VISIBLE);
        } else {
            tv_reward_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a destination from type and suitableGoodsType, and does nothing when the needed id is
     * missing. Type 1 needs a non-empty shop id: goods type 20 then opens the activity goods page
     * for the coupon id, and any other goods type opens the shop. For other types, goods type 20
     * opens the activity goods page, 30 goes through GoodsSkipManager with the venue id, and
     * anything else does nothing.
     */
    private void skipPageByType(CouponOutput item) {
        if (item.getType() == 1) {
            if (!TextUtils.isEmpty(item.getShopId())) {
                if (item.getSuitableGoodsType() != 20) {
                    ActivityManager.store(item.getShopName(), item.getShopId());
                } else {
                    // A null or non-positive coupon id opens nothing; the null check comes first
                    // because the id is unboxed for the comparison.
                    if (item.getCouponId() != null && item.getCouponId() > 0) {
                        ActivityManager.pageActivityGoods(null, null, String.valueOf(item.getCouponId()));
                    }
                }
            }
        } else {
            if (item.getSuitableGoodsType() == 20) {
                if (item.getCouponId() != null && item.getCouponId() > 0) {
                    ActivityManager.pageActivityGoods(null, null, String.valueOf(item.getCouponId()));
                }
            } else if (item.getSuitableGoodsType() == 30) {
                if (item.getVenueId() > 0) {
                    GoodsSkipManager.skip(null, "47", String.valueOf(item.getVenueId()));
                }
            }
        }
    }
}
