/*
 * Binds coupon rows for a coupon dialog list, filling each item_coupon_home row from the
 * CouponOutput carried inside a CouponItem. The adapter registers one item type, and convert
 * leaves rows of any other type untouched. The select flag switches a row between its get button
 * and its received icon. Base type 20 shows a threshold with remaining days, while other base
 * types show a threshold with an expiry line.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.item.CouponItem;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * new couponDialog dialog Adapter
 */
public class NewCouponDialogAdapter extends BaseMultiItemQuickAdapter<CouponItem, BaseViewHolder> {

    public NewCouponDialogAdapter(List<CouponItem> data) {
        super(data);
        addItemType(CouponItem.COUPON_ITEM, R.layout.item_coupon_home);
    }

    @Override
    public void convert(BaseViewHolder holder, CouponItem couponItem) {
        // Rows whose type is not COUPON_ITEM return before any view is touched, so the recycled
        // holder keeps what it last showed.
        int itemType = couponItem.getItemType();
        if (itemType != CouponItem.COUPON_ITEM) {
            return;
        }
        TextView tv_coupon_money = holder.getView(R.id.tv_coupon_money);
        TextView tv_coupon_info = holder.getView(R.id.tv_coupon_info);
        TextView tv_coupon_info2 = holder.getView(R.id.tv_coupon_info2);
        TextView tv_coupon_info3 = holder.getView(R.id.tv_coupon_info3);
        TextView tv_coupon_get = holder.getView(R.id.tv_coupon_get);
        ImageView tv_coupon_received = holder.getView(R.id.tv_coupon_received);
        View rl_coupon_bg = holder.getView(R.id.rl_coupon_bg);

        // The cast assumes every COUPON_ITEM carries a CouponOutput as its data.
        CouponOutput couponOutput = (CouponOutput) couponItem.getData();

        BigDecimal reduceAmount = couponOutput.getReduceAmount();
        boolean select = couponOutput.isSelect();
        // A selected coupon hides the get button and shows the received icon, and an unselected
        // one does the reverse, so exactly one of the two is visible.
        tv_coupon_get.setVisibility(select ? View.GONE : View.VISIBLE);
        tv_coupon_received.setVisibility(select ? View.VISIBLE : View.GONE);
        // With a null reduce amount the money text is left unchanged.
        if (reduceAmount != null) {
            tv_coupon_money.setText(PayUtils.getPrice(reduceAmount));
        }
        String expireTime = couponOutput.getExpireTime();
        BigDecimal cashCondition = couponOutput.getCashCondition();
        // Base type 20 sets the threshold and the remaining-days text; every other base type gets
        // a blank fallback for the threshold and an expiry line instead.
        if (couponOutput.getBaseType() == 20) {
            tv_coupon_info.setText(String.format("For orders over %s", PayUtils.getPrice(cashCondition)));
            tv_coupon_info3.setText(couponOutput.getRemainingDays());
        } else {
            if (cashCondition != null) {
                tv_coupon_info.setText(String.format("Order of %s or more", PayUtils.getPrice(cashCondition)));
            } else {
                // A null threshold yields the sentence with a single space where the price would
                // be.
                tv_coupon_info.setText(String.format("Order of %s or more", " "));
            }
            // Without an expiry string the line is the label followed by a blank; with one, the
            // system-formatted timestamp is used unless it comes back empty.
            if (StringUtils.isNotEmpty(expireTime)) {
                String expireOut = TimeUtils.getSystemFormatDateString(couponOutput.getExpireTimeStamp());
                tv_coupon_info3.setText(String.format("Expired Time: %s", TextUtils.isEmpty(expireOut) ? expireTime : expireOut));
            } else {
                tv_coupon_info3.setText(String.format("Expired Time: %s", " "));
            }
        }

        // The coupon wording is set after the base-type choice, so both branches get it.
        tv_coupon_info2.setText(couponOutput.getCouponWords());
    }
}
