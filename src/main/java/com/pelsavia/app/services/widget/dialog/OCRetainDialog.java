/*
 * Shows a full-screen prompt that tries to keep the user on the order page by listing what they
 * would lose by leaving: free shipping, a coupon discount and reward-point credit. The constructor
 * stores the popup and cart data, then initData builds one coloured headline and shows or hides
 * each benefit block, and initEvent wires the two buttons and the dismiss handling. initData and
 * initEvent read the view fields that initView assigns, so they rely on those views being bound
 * first. Every analytics event goes through analysePopup, and the coupon countdown started in
 * initData is cancelled when the dialog is dismissed.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.RetainPopupOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;

import java.math.BigDecimal;
import java.util.HashMap;

public class OCRetainDialog extends BaseDialog {

    /**
     * The coupon block is shown only when there is a positive discount backed by a coupon; its
     * position also drives where the credit block is aligned.
     */
    private RelativeLayout couponLayout;
    private TextView tvBack;
    private TextView tvStayHere;
    private TextView tvDiscount;
    private CartsAccountsOutput cartsAccountsVO;
    /**
     * Created only when the coupon has a positive end time; stays null otherwise, which the
     * dismiss listener checks before cancelling.
     */
    private TimeCountDownManager timeCountDownManager;
    private RetainPopupOutput retainPopupOutput;
    /**
     * Optional; only the back button calls it.
     */
    private RetainListener retainListener;
    private RelativeLayout freeShippingLayout;
    private TextView tvFreeShipping;
    private TextView tvSave;
    private TextView tvTimer;
    private RelativeLayout creditLayout;
    private TextView tvCredit;

    public interface RetainListener {
        void onBack();
    }

    public void setRetainListener(RetainListener retainListener) {
        this.retainListener = retainListener;
    }

    public OCRetainDialog(Activity context, RetainPopupOutput data, CartsAccountsOutput cartsAccountsVO) {
        super(context);
        this.retainPopupOutput = data;
        this.cartsAccountsVO = cartsAccountsVO;
        setFullScreen();
        initData();
        initEvent();
    }

    /**
     * Sends one analytics event whose data sits under a "params" key: coupon id when present,
     * layout code, cart payment and discount amount (both formatted by PayUtils.getPrice), and a
     * fixed source of "1". Each field that needs popup or cart data is skipped when that object is
     * null, so the dismiss listener can call this even when initData returned early.
     */
    private void analysePopup(AnalyseSPMEnums spmEnums) {
        HashMap<Object, Object> params = new HashMap<>();
        int layoutType = getLayoutType();
        if (retainPopupOutput != null && retainPopupOutput.getCouponUserVO() != null)
            params.put("coupon_id", retainPopupOutput.getCouponUserVO().getCouponId());
        params.put("layout", layoutType);
        if (cartsAccountsVO != null) {
            params.put("payment", PayUtils.getPrice(cartsAccountsVO.getAmount()));
        }
        if (retainPopupOutput != null) {
            params.put("discount_amount", PayUtils.getPrice(retainPopupOutput.getDiscountAmount()));
        }
        params.put("source", "1");
        HashMap<String, Object> orderMap = new HashMap<>();
        orderMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, orderMap);
    }

    /**
     * Layout code for analytics: 0 without popup data, 1 for free shipping plus a coupon, 2 for
     * free shipping alone, and 3 otherwise, which covers coupon-only and no benefit at all. It
     * looks only at the free-shipping flag and whether a coupon object exists, not at the discount
     * amount.
     */
    private int getLayoutType() {
        if (retainPopupOutput == null) return 0;
        boolean isFreeShipping = retainPopupOutput.isFreeShipping();
        CouponOutput couponUserVO = retainPopupOutput.getCouponUserVO();
        if (isFreeShipping && couponUserVO != null) {
            return 1;
        } else if (isFreeShipping) {
            return 2;
        } else {
            return 3;
        }
    }

    private void initData() {
        // Only popup type 1 fills in the content; any other type, or no data, leaves the layout as
        // inflated and sends no open event.
        if (retainPopupOutput == null || retainPopupOutput.getType() != 1) return;
        analysePopup(AnalyseSPMEnums.CLICK_RETRIEVE_ORDER_POPUP);
        boolean isFreeShipping = retainPopupOutput.isFreeShipping();
        String notMissOut = context.getString(R.string.not_miss_out);
        String free_shipping = context.getString(R.string.title_free_shipping);
        String discount = context.getString(R.string.title_discount);
        StringBuilder text = new StringBuilder(notMissOut);
        BigDecimal discountAmount = retainPopupOutput.getDiscountAmount();
        CouponOutput couponUserVO = retainPopupOutput.getCouponUserVO();
        // Span offsets are computed against the text as it is built. With a 10-char lead text and
        // a 13-char free-shipping label, free shipping spans 11 to 24 after the separating space
        // at index 10.
        int freeStart = notMissOut.length() + 1;
        int freeEnd = freeStart + free_shipping.length();
        text.append(" ");
        if (isFreeShipping) {
            text.append(free_shipping);
        }
        // Without free shipping the discount colour starts at the lead text's end, so it also
        // covers the separating space.
        int discountStart = notMissOut.length();
        // A discount counts only with a coupon and an amount strictly above zero; zero or null
        // hides the coupon block.
        boolean hasDiscount = couponUserVO != null && discountAmount != null && discountAmount.compareTo(new BigDecimal(0)) > 0;
        if (hasDiscount) {
            if (isFreeShipping) {
                text.append(" & ");
                // Continuing the example, " & " takes indexes 24 to 26, so the discount colour
                // starts at 27.
                discountStart = text.length();
            }
            text.append(PayUtils.getPrice(discountAmount));
            text.append(" ");
            text.append(discount);
        }
        int discountEnd = text.length();
        // If no earlier benefit was added, the credit span starts where the discount part ended.
        int creditStart = discountEnd;
        if (retainPopupOutput.getRewardPointsAmount() != null && retainPopupOutput.getRewardPointsAmount().compareTo(new BigDecimal(0)) > 0) {
            if (hasDiscount || isFreeShipping) {
                text.append(" & ");
                creditStart = text.length();
            }
            String credit_back = context.getString(R.string.credit_back);
            text.append(retainPopupOutput.getRewardPointsAmount().toString());
            text.append(" ");
            text.append(credit_back);
        }
        text.append("!");
        // Subtracting one keeps the closing "!" out of the credit colour.
        int creditEnd = text.length() - 1;
        SpannableString spannableString = new SpannableString(text);
        // Each colour is applied under the same condition that appended its part, so the offsets
        // always refer to text that exists.
        if (isFreeShipping) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2693FF"));
            spannableString.setSpan(foregroundColorSpan, freeStart, freeEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (hasDiscount) {
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF5F5F"));
            spannableString.setSpan(foregroundColorSpan1, discountStart, discountEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (retainPopupOutput.getRewardPointsAmount() != null && retainPopupOutput.getRewardPointsAmount().compareTo(new BigDecimal(0)) > 0) {
            ForegroundColorSpan creditColorSpan = new ForegroundColorSpan(Color.parseColor("#f3b847"));
            spannableString.setSpan(creditColorSpan, creditStart, creditEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            creditLayout.setVisibility(View.VISIBLE);
            tvCredit.setText(context.getString(R.string.get_credit_back, retainPopupOutput.getRewardPointsAmount().toString()));
        } else {
            creditLayout.setVisibility(View.GONE);
        }
        tvDiscount.setText(spannableString);
        freeShippingLayout.setVisibility(isFreeShipping ? View.VISIBLE : View.GONE);
        // With free shipping hidden, the coupon block is centred instead.
        if (freeShippingLayout.getVisibility() == View.GONE) {
            ((RelativeLayout.LayoutParams) couponLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
        // The credit block lines up with whichever benefit block is visible at this point, or is
        // centred when neither is.
        if (freeShippingLayout.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) creditLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT, freeShippingLayout.getId());
        } else {
            if (couponLayout.getVisibility() == View.VISIBLE) {
                ((RelativeLayout.LayoutParams) creditLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT, couponLayout.getId());
            } else {
                ((RelativeLayout.LayoutParams) creditLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            }
        }
        couponLayout.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        // The saving text is filled even when the coupon block ends up hidden.
        String money = PayUtils.getPrice(discountAmount);
        tvSave.setText(context.getString(R.string.total_save, money));
        if (couponUserVO != null) {
            // The end time is converted to UTC milliseconds; a non-positive result hides the
            // timer. With no coupon the timer's visibility is left unchanged.
            long endAt = ServiceTimeUtils.getUTCTimeMillis(couponUserVO.getEndTime());
            if (endAt > 0) {
                tvTimer.setVisibility(View.VISIBLE);
                timeCountDownManager = new TimeCountDownManager();
                // Ticks every 1000 ms, showing hours, minutes and seconds, and hides the timer
                // when the countdown ends.
                timeCountDownManager.timeCountDown(endAt, 1000L, new TimeCountDownCallback() {
                    @Override
                    public void onTick(String hour, String minute, String second) {
                        tvTimer.setText(hour + ":" + minute + ":" + second);
                    }

                    @Override
                    public void onFinish() {
                        tvTimer.setVisibility(View.GONE);
                    }
                });
            } else {
                tvTimer.setVisibility(View.GONE);
            }
        }
    }

    private void initEvent() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the countdown so it no longer updates the timer once the dialog is gone;
                // this runs for every way the dialog closes.
                if (timeCountDownManager != null) timeCountDownManager.cancel();
                analysePopup(AnalyseSPMEnums.CLICK_RETRIEVE_ORDER_POPUP_CLOSE);
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() also runs the dismiss listener above, so a back tap records the close
                // event as well as the back event before notifying the listener.
                dismiss();
                analysePopup(AnalyseSPMEnums.CLICK_RETRIEVE_ORDER_POPUP_BACK);
                if (retainListener != null) retainListener.onBack();
            }
        });
        tvStayHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analysePopup(AnalyseSPMEnums.CLICK_RETRIEVE_ORDER_POPUP_STAY);
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_oc_retain;
    }

    @Override
    public void initView(View view) {
        tvDiscount = view.findViewById(R.id.tv_discount);
        freeShippingLayout = view.findViewById(R.id.rl_free_shipping);
        couponLayout = view.findViewById(R.id.rl_coupon);
        tvTimer = view.findViewById(R.id.tv_timer);
        tvFreeShipping = view.findViewById(R.id.tv_free_shipping);
        // Filling and stroking the glyph outline with width 1 makes the text look bolder without a
        // bold font.
        tvFreeShipping.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvFreeShipping.getPaint().setStrokeWidth(1);
        tvSave = view.findViewById(R.id.tv_total);
        tvSave.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvSave.getPaint().setStrokeWidth(1);
        tvBack = view.findViewById(R.id.tv_back);
        tvStayHere = view.findViewById(R.id.tv_stay_here);
        creditLayout = view.findViewById(R.id.rl_credit);
        tvCredit = view.findViewById(R.id.tv_credit_title);
    }
}
