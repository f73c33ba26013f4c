/*
 * Shows a full-screen retention popup at the cashier that states how much a coupon or discount
 * saves, can count down to the coupon's end, and lets the user go back or stay. The constructor
 * copies the coupon, cart totals and discount out of the popup data, then fills the views and
 * wires the buttons, so initView must already have bound every view when the superclass
 * constructor returns. Showing, closing, going back and staying are each reported through
 * analysePopup, which reads those same fields; the optional RetainListener hears only about going
 * back.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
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

public class CashierRetainDialog extends BaseDialog {

    private TextView tvDiscount;
    private TextView tvTimer;
    private TextView tvSave;
    private RetainListener retainListener;
    private CouponOutput couponOutput;

    private TextView tvBack;
    private TextView tvStayHere;
    private RelativeLayout couponLayout;
    /**
     * Stays null when there is no coupon or no positive end time, which is why the dismiss
     * listener checks it before cancelling.
     */
    private TimeCountDownManager timeCountDownManager;
    private CartsAccountsOutput cartsAccountsVO;
    private BigDecimal discount;

    public CashierRetainDialog(Activity context, RetainPopupOutput retainPopupOutput, CartsAccountsOutput cartsAccountsVO) {
        super(context);
        this.couponOutput = retainPopupOutput.getCouponUserVO();
        this.cartsAccountsVO = cartsAccountsVO;
        this.discount = retainPopupOutput.getDiscountAmount();
        setFullScreen();
        initData();
        initEvent();

    }

    /**
     * Builds the event payload nested under a "params" key. coupon_id and payment are added only
     * when the coupon or cart data exists, while layout, source and the formatted discount are
     * always sent, so the show, close, back and stay events share one map shape.
     */
    private void analysePopup(AnalyseSPMEnums analyseSPMEnums) {
        HashMap<String, Object> extraMap = new HashMap<>();
        if (couponOutput != null) {
            extraMap.put("coupon_id", couponOutput.getCouponId());
        }
        extraMap.put("layout", 3);
        if (cartsAccountsVO != null) {
            extraMap.put("payment", PayUtils.getPrice(cartsAccountsVO.getAmount()));
        }
        extraMap.put("discount_amount", PayUtils.getPrice(discount));
        extraMap.put("source", "2");
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("params", extraMap);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, paramMap);
    }

    private void initData() {

        // Without a coupon nothing is filled in and no show event is logged, but the buttons wired
        // in initEvent still work.
        if (couponOutput == null) {
            return;
        }

        analysePopup(AnalyseSPMEnums.CLICK_RETRIEVE_ORDER_POPUP);
        String dont_miss = context.getString(R.string.not_miss_out);
        String discount_str = context.getString(R.string.title_discount);

        StringBuilder builder = new StringBuilder(dont_miss);
        builder.append(" ");
        int start_index = builder.length();

        BigDecimal discountAmount = discount;
        // Uses the popup discount when it is above zero, otherwise the coupon's reduce amount; a
        // discount of 0 or null falls back to the coupon value.
        String price = PayUtils.getPrice(discountAmount == null || discountAmount.compareTo(new BigDecimal(0)) <= 0 ? couponOutput.getReduceAmount() : discountAmount);
        builder.append(price);

        builder.append(" ");
        builder.append(discount_str);
        builder.append("!");
        // The span ends one before the length, so the trailing "!" stays uncoloured. With a
        // 10-char prefix, a 4-char price and an 8-char suffix word, the text is 25 long and the
        // span runs from 11 to 24, covering the price, the space and the suffix word.
        int end_index = -1 + builder.length();

        SpannableString spannableString = new SpannableString(builder);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5F5F")), start_index, end_index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvDiscount.setText(spannableString);
        tvSave.setText(context.getString(R.string.total_save, price));
        // A result of zero or below hides the timer instead of starting a countdown.
        long time = ServiceTimeUtils.getUTCTimeMillis(couponOutput.getEndTime());
        if (time > 0) {
            tvTimer.setVisibility(View.VISIBLE);
            timeCountDownManager = new TimeCountDownManager();
            // Ticks every 1000 ms and shows hours:minutes:seconds; the timer view is hidden when
            // the countdown finishes.
            timeCountDownManager.timeCountDown(time, 1000, new TimeCountDownCallback() {
                @Override
                public void onTick(String hours, String minutes, String seconds) {
                    tvTimer.setText(hours + ":" + minutes + ":" + seconds);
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

    private void initEvent() {
        // Cancels the countdown so it stops updating a closed view, then logs the close event.
        // Because dismiss() triggers this listener, the back and stay buttons also produce a close
        // event besides their own.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timeCountDownManager != null) {
                    timeCountDownManager.cancel();
                }
                analysePopup(AnalyseSPMEnums.CLICK_RETRIEVE_ORDER_POPUP_CLOSE);
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying the listener, so the caller's onBack runs while the
                // popup is already closing.
                dismiss();
                if (retainListener != null) {
                    retainListener.onBack();
                }
                analysePopup(AnalyseSPMEnums.CLICK_RETRIEVE_ORDER_POPUP_BACK);
            }
        });

        tvStayHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                analysePopup(AnalyseSPMEnums.CLICK_RETRIEVE_ORDER_POPUP_STAY);
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_cashier_retain;
    }

    @Override
    public void initView(View view) {
        tvDiscount = view.findViewById(R.id.tv_discount);
        couponLayout = view.findViewById(R.id.rl_coupon);
        tvTimer = view.findViewById(R.id.tv_timer);
        tvSave = view.findViewById(R.id.tv_total);
        // A fill plus a 1px stroke thickens the glyphs of the savings text.
        tvSave.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvSave.getPaint().setStrokeWidth(1f);
        tvBack = view.findViewById(R.id.tv_back);
        tvStayHere = view.findViewById(R.id.tv_stay_here);
    }

    /**
     * Can be set after construction, because the listener is read only when back is clicked.
     */
    public void setRetainListener(RetainListener retainListener) {
        this.retainListener = retainListener;
    }

    public interface RetainListener {
        void onBack();
    }
}
