/*
 * Shows a full-screen prompt with the amount the user saves, offering to continue paying the cash
 * amount or go back. The constructor stores both amounts and the listener, fills the two texts
 * through PayUtils.getPrice, then wires the buttons. Only the cancel button reaches the listener.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

public class CashierBenefitsTipsDialog extends BaseDialog {

    private BigDecimal cashPayAmount;
    private BigDecimal saveMoney;

    private ImageView ivClose;
    private TextView tvContent;
    private com.rey.material.widget.TextView tvContinue;
    private TextView tvCancel;

    private BenefitsListener benefitsListener;

    public CashierBenefitsTipsDialog(Activity activity,BigDecimal cashPayAmount,BigDecimal saveMoney,BenefitsListener benefitsListener) {
        super(activity);
        this.cashPayAmount = cashPayAmount;
        this.saveMoney = saveMoney;
        this.benefitsListener = benefitsListener;
        setFullScreen();
        // Both calls use the views bound in initView, so those must be set by the time the
        // constructor gets here.
        initData();
        initEvent();
    }

    @Override
    public void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvContent = view.findViewById(R.id.tv_title);
        tvContinue = view.findViewById(R.id.rt_confirm);
        tvCancel = view.findViewById(R.id.rt_cancel);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_cashier_benefits_tips;
    }

    private void initData(){
        tvContent.setText(context.getString(R.string.benefits_tips,PayUtils.getPrice(saveMoney)));
        tvContinue.setText(context.getString(R.string.continue_payment,PayUtils.getPrice(cashPayAmount)));
    }

    private void initEvent(){
        ivClose.setOnClickListener(view -> dismiss());
        // Close and continue only dismiss the dialog; neither calls the listener.
        tvContinue.setOnClickListener(view -> dismiss());
        tvCancel.setOnClickListener(view -> {
            // Dismisses first, then calls onBack. With a null listener the dialog simply closes.
            dismiss();
            if(benefitsListener!=null){
                benefitsListener.onBack();
            }
        });
    }

    /**
     * Implemented by callers to react to the cancel button.
     */
    public interface BenefitsListener{
        void onBack();
    }

}
