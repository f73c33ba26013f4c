/*
 * Shows a full-screen order promotion popup offering an extra coupon, with the coupon amount, a
 * countdown to the coupon's end time, and the order price struck through beside the price after
 * the coupon. The constructor stores the popup data and cart totals, then initData fills the views
 * and initEvent wires clicks; both use views assigned in initView. initData fills the views only
 * for type 2 with a coupon and discount amount present. Every exit goes through dismiss, whose
 * listener stops the countdown and logs a close event, so submit and later each log their own
 * event plus that close event.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.RetainPopupOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;

import java.math.BigDecimal;
import java.util.HashMap;

public class OCIssueCouponDialog extends BaseDialog {

    private TextView tvCouponMoney;
    private TextView tvDiscount;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;
    private TextView tvLater;

    private RetainPopupOutput retainPopupOutput;
    private ImageView ivClose;
    private ImageView ivAddHand;
    private RelativeLayout rlSubmit;
    private CartsAccountsOutput cartsAccountsVO;
    private TextView tvTotalPrice;
    private TextView tvActualPrice;
    /**
     * Created only when the coupon has a positive end time; otherwise it stays null, which is why
     * the dismiss listener checks it.
     */
    private TimeCountDownManager timeCountDownManager;

    public OCIssueCouponDialog(Activity activity, RetainPopupOutput retainPopupOutput, CartsAccountsOutput cartsAccountsVO) {
        super(activity);
        this.retainPopupOutput = retainPopupOutput;
        this.cartsAccountsVO = cartsAccountsVO;
        setFullScreen();
        initData();
        initEvent();
    }

    private void analysePopup(AnalyseSPMEnums analyseSPMEnums) {
        // The event payload nests the coupon id one level down, as params holding coupon_id;
        // without a coupon the inner map is sent empty.
        HashMap map = new HashMap();
        if (retainPopupOutput != null && retainPopupOutput.getCouponUserVO() != null) {
            map.put("coupon_id", retainPopupOutput.getCouponUserVO().getCouponId());
        }
        HashMap<String, Object> analyseMap = new HashMap<>();
        analyseMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, analyseMap);
    }

    private void initData() {
        if (retainPopupOutput == null) {
            return;
        }
        if (retainPopupOutput.getCouponUserVO() == null) {
            return;
        }
        // Only type 2 fills the popup; any other type, or a missing discount amount, leaves the
        // views unfilled and logs no show event.
        if (retainPopupOutput.getType() == 2) {
            if (retainPopupOutput.getDiscountAmount() == null) {
                return;
            }
            analysePopup(AnalyseSPMEnums.SHOW_ORDER_PROMOTION_POPUP);
            BigDecimal reduceAmount = retainPopupOutput.getCouponUserVO().getReduceAmount();
            String price = PayUtils.getPrice(reduceAmount);
            String couponText = context.getString(R.string.issue_an_additional_coupon, price);
            // The styled range runs from where the formatted price first appears to one before the
            // last character, so the final character stays plain. For a 20-character text with the
            // price at index 8, the span covers 8 to 18. The price must occur in the text, since
            // indexOf returns -1 otherwise and setSpan rejects a negative start.
            int start = couponText.indexOf(price);
            int end = couponText.length() - 1;
            SpannableString couponSpannable = new SpannableString(couponText);
            // Price part of the description in red bold
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF4B4B"));
            StyleSpan bSpan = new StyleSpan(Typeface.BOLD);
            couponSpannable.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            couponSpannable.setSpan(bSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // FILL_AND_STROKE with a 1-pixel stroke thickens every glyph of the description, not
            // only the spanned price.
            tvCouponMoney.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            tvCouponMoney.getPaint().setStrokeWidth(1F);
            tvCouponMoney.setText(couponSpannable);

            String discount = context.getString(R.string.extra_money, price);
            tvDiscount.setText(discount);
            // An end time of 0 or less skips the timer and shows a fixed 23:59:59 instead.
            long endTime = ServiceTimeUtils.getUTCTimeMillis(retainPopupOutput.getCouponUserVO().getEndTime());
            if (endTime > 0) {
                timeCountDownManager = new TimeCountDownManager();
                // onTick writes the hour, minute and second strings as given; onFinish pins all
                // three to 00.
                timeCountDownManager.timeCountDown(endTime, 1000, new TimeCountDownCallback() {

                    @Override
                    public void onFinish() {
                        tvHour.setText("00");
                        tvMinute.setText("00");
                        tvSecond.setText("00");
                    }

                    @Override
                    public void onTick(String hour, String minute, String second) {
                        tvHour.setText(hour);
                        tvMinute.setText(minute);
                        tvSecond.setText(second);
                    }
                });
            } else {
                tvHour.setText("23");
                tvMinute.setText("59");
                tvSecond.setText("59");
            }
            // cartsAccountsVO is dereferenced here without a check, so type-2 popups need non-null
            // cart totals.
            updateTotalAmount(cartsAccountsVO.getCashPayAmount(), reduceAmount);
        }
    }

    private void initEvent() {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancelling here stops ticks from writing into the views of a closed dialog,
                // whichever button closed it.
                if (timeCountDownManager != null) {
                    timeCountDownManager.cancel();
                }
                analysePopup(AnalyseSPMEnums.CLICK_ORDER_PROMOTION_POPUP_CLOSE);
            }
        });

        rlSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs first, so the close event from the dismiss listener is logged
                // before the submit event, and onSubmit is called only after the dialog is closed.
                dismiss();
                analysePopup(AnalyseSPMEnums.CLICK_ORDER_PROMOTION_POPUP_SUBMIT);
                if (issueCouponListener != null) {
                    issueCouponListener.onSubmit();
                }
            }
        });

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analysePopup(AnalyseSPMEnums.CLICK_ORDER_PROMOTION_POPUP_LATER);
                dismiss();
            }
        });

        // The close icon logs nothing itself; its only event is the close logged by the dismiss
        // listener.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_issue_coupon;
    }

    @Override
    public void initView(View view) {
        tvCouponMoney = view.findViewById(R.id.tv_description);
        tvDiscount = view.findViewById(R.id.tv_discount);
        tvHour = view.findViewById(R.id.tv_hour);
        tvMinute = view.findViewById(R.id.tv_minute);
        tvSecond = view.findViewById(R.id.tv_second);
        tvLater = view.findViewById(R.id.tv_later);
        // setFlags replaces all paint flags, which clears anti-aliasing, hence the setAntiAlias
        // call right after; the struck-through total uses the same pair.
        tvLater.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLater.getPaint().setAntiAlias(true);
        ivClose = view.findViewById(R.id.iv_close);
        ivAddHand = view.findViewById(R.id.iv_add_hand);
        rlSubmit = view.findViewById(R.id.rl_button);
        tvTotalPrice = view.findViewById(R.id.tv_total_price);
        tvActualPrice = view.findViewById(R.id.tv_actual_price);
        GlideUtils.intoResourceImage(context, ivAddHand, R.drawable.icon_mine_add_hand);
    }

    private IssueCouponListener issueCouponListener;

    public void setIssueCouponListener(IssueCouponListener issueCouponListener) {
        this.issueCouponListener = issueCouponListener;
    }

    /**
     * Shows reduce plus cash, struck through, as the original price and cash as the price to pay.
     * For example, reduce 5.00 and cash 20.00 give a struck 25.00 and 20.00, both formatted by
     * PayUtils.getPrice. A null reduceAmount hides the struck price; a null cashPayAmount throws
     * in add when reduceAmount is present.
     */
    public void updateTotalAmount(BigDecimal cashPayAmount, BigDecimal reduceAmount) {
        if (reduceAmount != null) {
            BigDecimal totalAmount = reduceAmount.add(cashPayAmount);
            tvTotalPrice.setText(PayUtils.getPrice(totalAmount));
            tvTotalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvTotalPrice.getPaint().setAntiAlias(true);
            tvTotalPrice.setVisibility(View.VISIBLE);
        } else {
            tvTotalPrice.setVisibility(View.GONE);
        }
        String actualPrice = PayUtils.getPrice(cashPayAmount);
        tvActualPrice.setText(actualPrice);
    }

    /**
     * Callback for the submit button, the only action reported back to the caller.
     */
    public interface IssueCouponListener {
        void onSubmit();
    }
}
