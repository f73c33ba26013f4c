/*
 * Full-screen login retention dialog that the back key and outside taps cannot close. It logs a
 * show event, fills the offer text according to the user's currency, and reports the user's choice
 * to an optional RetainListener. Close and continue both call onContinue, and leave calls onBack.
 * Each button logs its own event and then dismisses.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;

public class LoginCancelDialog extends BaseDialog {

    private TextView tvContinue;
    private TextView tvLeave;
    private TextView tvCouponContent;
    private ImageView ivClose;

    private RetainListener retainListener;

    public LoginCancelDialog(Activity activity) {
        super(activity);

        setFullScreen();
        // With both cancel routes turned off, only the three buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initData();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_login_cancel;
    }

    @Override
    public void initView(View view) {
        tvContinue = view.findViewById(R.id.tv_continue);
        tvLeave = view.findViewById(R.id.tv_leave);
        tvCouponContent = view.findViewById(R.id.tv_coupon_content);
        ivClose = view.findViewById(R.id.iv_close);
        // The show event is logged while the views are bound, not in a show override.
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_LOGIN_RETAIN_POPUP, new HashMap<>());
    }

    private void initData() {
        // Only EUR users see an amount: 99 is formatted by PayUtils.getIntPrice and put into
        // get_coupon_off. Other currencies get the generic offer line. getUser() must return a
        // user here, or the call throws NullPointerException.
        if (TextUtils.equals(getUser().getCurrency(), "EUR")) {
            String price = PayUtils.getIntPrice(new BigDecimal(99));
            String coupon = context.getString(R.string.get_coupon_off, price);
            tvCouponContent.setText(coupon);
        } else {
            tvCouponContent.setText(context.getString(R.string.exclusive_offer));
        }
    }

    private void initEvent(){
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close is handled like continue: it logs its own event but calls onContinue.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_LOGIN_RETAIN_POPUP_CLOSE, new HashMap<>());
                if (retainListener != null) {
                    retainListener.onContinue();
                }

                dismiss();
            }
        });

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_LOGIN_RETAIN_POPUP_CONTINUE, new HashMap<>());
                if (retainListener != null) {
                    retainListener.onContinue();
                }
                dismiss();
            }
        });

        tvLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_LOGIN_RETAIN_POPUP_LEAVE, new HashMap<>());
                if (retainListener != null) {
                    retainListener.onBack();
                }
                dismiss();
            }
        });
    }

    /**
     * Optional; without a listener the buttons only log their events and dismiss.
     */
    public void setRetainListener(RetainListener retainListener) {
        this.retainListener = retainListener;
    }

    /**
     * Gets the user's choice: onContinue for close or continue, onBack for leave.
     */
    public interface RetainListener {
        void onContinue();

        void onBack();
    }
}
