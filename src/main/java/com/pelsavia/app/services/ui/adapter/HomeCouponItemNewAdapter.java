/*
 * Binds claimable coupons into cards for a home or activity coupon component, choosing the
 * colours, backgrounds and icons by coupon type and base type, and reports show and click events
 * to AnalyseManager. A non-empty activityId switches every event from the home name to the
 * activity name, and a home component, when given, adds page position fields. Tapping the card
 * image opens the coupon's shop. Tapping the claim button records the tap, checks login and
 * received status, then asks CouponManager to claim. On success it marks the item received,
 * redraws the list, shows a toast and posts a MINE_COUNTS MineEvent on the event bus.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.output.ActivityCouponOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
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
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeCouponItemNewAdapter extends BaseQuickAdapter<ActivityCouponOutput, BaseViewHolder> {

    private HomeComponentOutput homeComponentOutput;
    private String activityId;
    public CouponGetListener couponGetListener;

    /**
     * dateList becomes the adapter's data. homeComponentOutput may be null, and an empty or null
     * activityId selects the home events.
     */
    public HomeCouponItemNewAdapter(List<ActivityCouponOutput> dateList, HomeComponentOutput homeComponentOutput, String activityId) {
        super(R.layout.item_coupon_cms_item_new, dateList);
        this.homeComponentOutput = homeComponentOutput;
        this.activityId = activityId;
    }

    /**
     * Page fields and com_pos are added only when a home component is given; activity_id and
     * shop_id are added only when non-empty, while coupon_id is always sent. An item without a
     * coupon id sends no event.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, int _position, Long couponId, String shopId) {
        if (couponId == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (homeComponentOutput != null) {
            params.put("page_id", homeComponentOutput.getPageId());
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
            params.put("com_pos", _position);
        }
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activity_id", activityId);
        }
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shop_id", shopId);
        }
        params.put("coupon_id", couponId);
        Map<String, Object> afAnalyseRequest = new HashMap<>();
        afAnalyseRequest.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, afAnalyseRequest);
    }

    /**
     * Items without a coupon id are never sent to CouponManager.
     */
    private void receivedCoupon(ActivityCouponOutput activityCouponOutput) {
        if (activityCouponOutput == null || activityCouponOutput.getCouponId() == null) {
            return;
        }
        CouponManager.receivedCoupon(mContext, activityCouponOutput.getCouponId(), new SuccessCallback() {
            @Override
            public void callback() {
                // A status of 1 is the claimable state in convert, so setting 0 makes the next
                // bind disable the claim label and show the received text. notifyDataSetChanged
                // rebinds the visible items, which also sends their show events again.
                activityCouponOutput.setReceivedStatus(0);
                notifyDataSetChanged();
                ToastUtils.showLong(R.string.coupon_claimed);
                EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));
            }
        });
    }

    public void setCouponGetListener(CouponGetListener couponGetListener) {
        this.couponGetListener = couponGetListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ActivityCouponOutput item) {
        ImageView coupon_bg = baseViewHolder.getView(R.id.iv_coupon_bg);
        RelativeLayout rl_top_type = baseViewHolder.getView(R.id.rl_top_type);
        ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
        TextView tv_coupon_title = baseViewHolder.getView(R.id.tv_coupon_title);
        ImageView iv_logo = baseViewHolder.getView(R.id.iv_logo);
        TextView tv_coupon_price = baseViewHolder.getView(R.id.tv_coupon_price);
        TextView tv_off = baseViewHolder.getView(R.id.tv_off);
        TextView tv_sub_title = baseViewHolder.getView(R.id.tv_sub_title);
        View view_space = baseViewHolder.getView(R.id.view_space);
        TextView tv_end_time = baseViewHolder.getView(R.id.tv_end_time);
        TextView tv_claim = baseViewHolder.getView(R.id.tv_claim);
        TextView tv_claim_button = baseViewHolder.getView(R.id.tv_claim_button);
        int type = item.getType();
        int baseType = item.getBaseType();
        int received = item.getReceivedStatus();
        // Type 1 uses the category or store resources chosen by baseType, where 300 selects the
        // category set and any other base type the store set with a shop icon. Any type other than
        // 1 uses the platform set, with the logo shown and the title hidden.
        if (type == 1) {
            iv_logo.setVisibility(View.GONE);
            tv_coupon_title.setVisibility(View.VISIBLE);
            if (baseType == 300) {
                iv_icon.setVisibility(View.GONE);
                coupon_bg.setImageResource(R.mipmap.icon_category_coupon_bg);
                rl_top_type.setBackgroundResource(R.drawable.corner_top_left_c2e7ff);
                tv_coupon_title.setTextColor(mContext.getResources().getColor(R.color.color_3D63F4));
                tv_coupon_price.setTextColor(mContext.getResources().getColor(R.color.color_3D63F4));
                tv_off.setTextColor(mContext.getResources().getColor(R.color.color_3D63F4));
                view_space.setBackgroundResource(R.drawable.bg_divide_c9d4ff);
                tv_sub_title.setTextColor(mContext.getResources().getColor(R.color.color_3D63F4));
                tv_claim.setBackgroundResource(R.drawable.selector_claim_category_bg);
                // Each branch sets the enabled state, so a recycled label never keeps the state of
                // an earlier coupon; only a status of 1 enables it.
                tv_claim.setEnabled(received == 1);
            } else {
                iv_icon.setVisibility(View.VISIBLE);
                coupon_bg.setImageResource(R.mipmap.icon_store_coupon_bg);
                // An empty image falls back to the default shop logo instead of loading a url.
                if (TextUtils.isEmpty(item.getImage())) {
                    iv_icon.setImageResource(R.mipmap.icon_coupon_default_shop_logo);
                } else {
                    GlideUtils.intoNormal(mContext, iv_icon, item.getImage());
                }
                rl_top_type.setBackgroundResource(R.drawable.corner_top_left_ffdde6);
                tv_coupon_title.setTextColor(mContext.getResources().getColor(R.color.color_FA3865));
                tv_coupon_price.setTextColor(mContext.getResources().getColor(R.color.color_FA3865));
                tv_off.setTextColor(mContext.getResources().getColor(R.color.color_FA3865));
                view_space.setBackgroundResource(R.drawable.bg_divide_ffdde6);
                tv_sub_title.setTextColor(mContext.getResources().getColor(R.color.color_FA3865));
                tv_claim.setBackgroundResource(R.drawable.selector_claim_store_bg);
                tv_claim.setEnabled(received == 1);
            }
            // The title is written only for type 1; the other branch hides it.
            tv_coupon_title.setText(item.getCouponTitle());
        } else {
            iv_logo.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.GONE);
            tv_coupon_title.setVisibility(View.GONE);
            coupon_bg.setImageResource(R.mipmap.icon_platform_coupon_bg);
            rl_top_type.setBackgroundResource(R.drawable.corner_top_left_ffd5d5);
            tv_coupon_price.setTextColor(mContext.getResources().getColor(R.color.color_FF2D2D));
            tv_off.setTextColor(mContext.getResources().getColor(R.color.color_FF2D2D));
            view_space.setBackgroundResource(R.drawable.bg_divide_ffcbcb);
            tv_sub_title.setTextColor(mContext.getResources().getColor(R.color.color_FF2D2D));
            tv_claim.setBackgroundResource(R.drawable.selector_claim_platform_bg);
            tv_claim.setEnabled(received == 1);
        }

        // The formatted expiry date is preferred; when it comes back empty, the description
        // supplied with the item is shown instead.
        String endTime = TimeUtils.getSystemFormatDateString(item.getExpireTimeStamp());
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(mContext.getString(R.string.title_ends_on) + " " + endTime);
        } else {
            tv_end_time.setText(item.getExpireDesc());
        }
        // Only a status of 1 shows the claim text; every other status shows the received text.
        tv_claim.setText(mContext.getResources().getString(received == 1 ? R.string.title_not_translate_claim : R.string.title_not_translate_received));
        tv_coupon_price.setText(PayUtils.getPrice(item.getReduceAmount()));
        // The condition line formats the cash threshold through PayUtils.getPrice into the
        // order-over string.
        tv_sub_title.setText(mContext.getResources().getString(R.string.title_order_over, PayUtils.getPrice(item.getCashCondition())));
        // Captured at bind time and reused by both click handlers below.
        int position = baseViewHolder.getLayoutPosition();
        // Sent on every bind, so the same coupon is reported each time it is rebound.
        AnalyseSPMEnums SHOW_COUPON = !TextUtils.isEmpty(activityId) ? AnalyseSPMEnums.SHOW_ACTIVITY_NEW_COUPON_ITEM : AnalyseSPMEnums.SHOW_HOME_NEW_COUPON_ITEM;
        analyse(SHOW_COUPON, position, item.getCouponId(), item.getShopId());

        coupon_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coupons without a shop id ignore taps on the card image and send no event.
                if (TextUtils.isEmpty(item.getShopId())) {
                    return;
                }
                AnalyseSPMEnums CLICK_COUPON = AnalyseSPMEnums.CLICK_HOME_NEW_COUPON_ITEM_LEFT;
                if (!TextUtils.isEmpty(activityId)) {
                    CLICK_COUPON = AnalyseSPMEnums.CLICK_ACTIVITY_NEW_COUPON_ITEM_LEFT;
                }
                analyse(CLICK_COUPON, position, item.getCouponId(), item.getShopId());
                ActivityManager.store(item.getShopName(), item.getShopId());
            }
        });
        tv_claim_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseSPMEnums CLICK_COUPON = AnalyseSPMEnums.CLICK_HOME_NEW_COUPON_ITEM_RIGHT;
                if (!TextUtils.isEmpty(activityId)) {
                    CLICK_COUPON = AnalyseSPMEnums.CLICK_ACTIVITY_NEW_COUPON_ITEM_RIGHT;
                }
                // The click event is sent before the login check, so taps from logged-out users
                // are counted too.
                analyse(CLICK_COUPON, position, item.getCouponId(), item.getShopId());
                User _user = App.getInstance().getUser_2();
                if (_user != null && !_user.getIsLogin()) {
                    ActivityManager.login(2);
                    return;
                }
                // Coupons already claimed stop here, after their tap has been recorded.
                if (item.getReceivedStatus() != 1) {
                    return;
                }
                receivedCoupon(item);
            }
        });
    }

    public interface CouponGetListener {
        void onGet(ActivityCouponOutput activityCouponOutput);
    }
}
