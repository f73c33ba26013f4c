/*
 * Renders a mixed list of coupon section titles and coupon cards; each CouponItem's type picks one
 * of the two layouts registered in the constructor. Cards use the red palette when their base type
 * is 20 and the amber one otherwise. A card shows a claim button while the coupon is not held, and
 * claiming goes through CouponManager; on success the adapter posts a MINE_COUNTS event and
 * notifies getCouponCallback. With couponType 2 the list becomes a single-choice picker: claim
 * buttons hide, radio icons show, and a tap moves the check and reports the coupon to
 * selectCouponCallback.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.item.CouponItem;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCouponCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.manager.CouponManager;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponDialogAdapter extends BaseMultiItemQuickAdapter<CouponItem, BaseViewHolder> {


    /**
     * Receives the coupon the user taps while picker mode (couponType 2) is on.
     */
    private SelectCouponCallback selectCouponCallback;
    /**
     * Only the value 2 is tested. Any other value, including this default of 1, hides the radio
     * icons and leaves the claim button decided by isHave.
     */
    private int couponType = 1;
    /**
     * Receives the coupon after a claim succeeds.
     */
    private SelectCouponCallback getCouponCallback;

    /**
     * Radio icon of the card currently checked. A tap on another card can clear it directly,
     * without rebinding the list.
     */
    private ImageView selectRadioCoupon;

    /**
     * Layout position of the picked coupon, kept so that rebound rows show the same selection.
     */
    private int selectPosition = 1;


    /**
     * The item type values map to layouts here, so each item's getItemType must be one of these
     * two constants.
     */
    public CouponDialogAdapter(List<CouponItem> data) {
        super(data);
        addItemType(CouponItem.COUPON_TITLE, R.layout.item_coupon_title);
        addItemType(CouponItem.COUPON_ITEM, R.layout.item_coupon);
    }

    public void addGetCouponCallback(SelectCouponCallback callback) {
        this.getCouponCallback = callback;
    }

    public void addSelectCouponCallback(SelectCouponCallback callback) {
        this.selectCouponCallback = callback;
    }


    /**
     * notifyDataSetChanged rebinds every row, so cards already on screen switch between claim
     * display and picker display.
     */
    public void setCouponType(int couponType) {
        this.couponType = couponType;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CouponItem multiItem) {

        int itemType = multiItem.getItemType();
        switch (itemType) {
            case CouponItem.COUPON_TITLE:
                // Title items carry a String payload and card items carry a CouponOutput. Each
                // cast relies on the payload matching the item type.
                String title = (String) multiItem.getData();
                helper.<TextView>getView(R.id.tv_coupon_title).setText(title);
                break;
            case CouponItem.COUPON_ITEM:
                View bgView = helper.getView(R.id.rl_coupon_bg);
                TextView money = helper.getView(R.id.tv_coupon_money);
                TextView info = helper.getView(R.id.tv_coupon_info);
                TextView info2 = helper.getView(R.id.tv_coupon_info2);
                TextView info3 = helper.getView(R.id.tv_coupon_info3);
                TextView couponGet = helper.getView(R.id.tv_coupon_get);
                ImageView radioCoupon = helper.getView(R.id.iv_radio_coupon);

                CouponOutput output = (CouponOutput) multiItem.getData();
                BigDecimal reduceAmount = output.getReduceAmount();
                // The claim button shows only for coupons the user does not hold yet. Picker mode
                // below hides it again regardless.
                if (output.isHave()) {
                    couponGet.setVisibility(View.GONE);
                } else {
                    couponGet.setVisibility(View.VISIBLE);
                }
                if (reduceAmount != null) {
                    money.setText(PayUtils.getPrice(reduceAmount));
                }
                // Base type 20 selects the red background, button and text colors; every other
                // value selects the amber set. Both branches set all six properties, so a recycled
                // card never keeps the other palette.
                if (output.getBaseType() == 20) {
                    bgView.setBackgroundResource(R.drawable.ic_coupon_pink);
                    couponGet.setBackgroundResource(R.drawable.corner_ff4c4c_12);
                    money.setTextColor(mContext.getResources().getColor(R.color.color_ff4c4c));
                    info.setTextColor(mContext.getResources().getColor(R.color.select_333333));
                    info2.setTextColor(mContext.getResources().getColor(R.color.color_ff4c4c));
                    info3.setTextColor(mContext.getResources().getColor(R.color.select_333333));
                } else {
                    bgView.setBackgroundResource(R.drawable.ic_coupon);
                    couponGet.setBackgroundResource(R.drawable.corner_f3b847_12);
                    money.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
                    info.setTextColor(mContext.getResources().getColor(R.color.select_333333));
                    info2.setTextColor(mContext.getResources().getColor(R.color.color_f3b847));
                    info3.setTextColor(mContext.getResources().getColor(R.color.select_333333));
                }
                BigDecimal cashCondition = output.getCashCondition();
                money.setText(PayUtils.getPrice(output.getReduceAmount()));
                String expireTime = output.getExpireTime();
                // For base type 20, the first line uses the orders-over text. The third line shows
                // the remaining days, except at status 40, where it shows the expiry time. Other
                // types show the condition text, or a single space when no condition exists, and
                // always show the expiry time.
                if (output.getBaseType() == 20) {
                    info.setText(mContext.getString(R.string.for_orders_over, PayUtils.getPrice(cashCondition)));
                    if (output.getStatus() != 40) {
                        info3.setText(output.getRemainingDays());
                    } else {
                        // The expiry is formatted from the timestamp. If that yields an empty
                        // string, the raw expireTime text is shown instead.
                        String timeStr = TimeUtils.getSystemFormatDateTimeString(output.getExpireTimeStamp());
                        if (TextUtils.isEmpty(timeStr)) timeStr = expireTime;
                        info3.setText(mContext.getString(R.string.expired_time, timeStr));
                    }
                } else {
                    if (cashCondition != null) {
                        info.setText(mContext.getString(R.string.coupon_money, PayUtils.getPrice(cashCondition)));
                    } else {
                        info.setText(mContext.getString(R.string.coupon_money, " "));
                    }
                    String timeStr = TimeUtils.getSystemFormatDateTimeString(output.getExpireTimeStamp());
                    if (TextUtils.isEmpty(timeStr)) timeStr = expireTime;
                    info3.setText(mContext.getString(R.string.expired_time, timeStr));
                }
                info2.setText(output.getCouponWords());
                Long couponId = output.getCouponId();
                // The listener is replaced on each bind and captures this row's coupon id, output
                // and button. A recycled row therefore claims the coupon now bound to it.
                couponGet.setOnClickListener(view -> {
                    CouponManager.receivedCoupon(mContext, couponId, new SuccessCallback() {
                        @Override
                        public void callback() {
                            // On success the button hides in place without a rebind. The
                            // MINE_COUNTS event lets listeners elsewhere refresh their counts, and
                            // then the caller's callback runs.
                            couponGet.setVisibility(View.GONE);
                            EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));
                            if (getCouponCallback != null) {
                                getCouponCallback.couponCallback(output);
                            }
                        }
                    });
                });

                // In picker mode the claim button is hidden, even when the isHave check above made
                // it visible.
                if (couponType == 2) {
                    // The picked row, or the row at layout position 1 until one is picked, is
                    // checked and becomes the tracked selection.
                    if (helper.getLayoutPosition() == selectPosition) {
                        radioCoupon.setSelected(true);
                        selectRadioCoupon = radioCoupon;
                    } else {
                        radioCoupon.setSelected(false);
                    }
                    radioCoupon.setVisibility(View.VISIBLE);
                    couponGet.setVisibility(View.GONE);
                    // A tap unchecks the previously tracked radio view, checks this one and stores
                    // this row's position so later binds keep the check. Then it reports the
                    // coupon. Example: with a title at position 0 and cards at 1 and 2, tapping
                    // card 2 clears card 1's radio and sets selectPosition to 2.
                    bgView.setOnClickListener(view -> {
                        if (selectRadioCoupon != null) {
                            selectRadioCoupon.setSelected(false);
                        }
                        radioCoupon.setSelected(true);
                        selectRadioCoupon = radioCoupon;
                        // The position is read when the tap happens, not when the row was bound.
                        selectPosition = helper.getLayoutPosition();
                        if (selectCouponCallback != null) {
                            selectCouponCallback.couponCallback(output);
                        }
                    });
                } else {
                    // Outside picker mode the claim button keeps the visibility set from isHave.
                    radioCoupon.setVisibility(View.GONE);
                }
                break;
        }


    }
}
