/*
 * Full-width dialog shown after an email check succeeds. It displays the email address and offers
 * two actions: close, or go to the account screen. The email constructor stores the address and
 * then fills the text view. The theme-only constructors skip that step, so the email line keeps
 * its layout text.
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
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;

public class AccountVerifySuccessDialog extends BaseDialog {

    private TextView tvEmail;
    private TextView tvAccountView;
    private ImageView ivClose;
    private String email;
    public AccountVerifySuccessDialog(Activity context, String email) {
        super(context);
        setFullWidthScreen();
        this.email = email;
        initData();
    }

    public AccountVerifySuccessDialog(Activity context, int theme) {
        super(context, theme);
    }
    public AccountVerifySuccessDialog(Activity context, int theme, int layout) {
        super(context, theme, layout);
    }

    /**
     * Needs tvEmail to be bound by initView before it runs. An empty or null email leaves the
     * layout's own text in place.
     */
    private void initData(){
        if (!TextUtils.isEmpty(email)) {
            tvEmail.setText(email);
        }


    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_verify_email_success;
    }


    @Override
    public void initView(View contentView) {
        ivClose = contentView.findViewById(R.id.iv_close);
        tvEmail = contentView.findViewById(R.id.tv_success_detail_email);
        tvAccountView = contentView.findViewById(R.id.tv_view_account);
        // Logs the view-account click event with an empty parameter map, then routes to the mine
        // screen through the app scheme. The dialog stays open after this.
        tvAccountView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PAYMENT_POP_VIEW, new HashMap());
                SkipRouteUtils.skipRoute("pelsavia://approuter/mine");
            }
        });
        ivClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
    }
}
