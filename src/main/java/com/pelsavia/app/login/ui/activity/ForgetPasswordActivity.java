/*
 * Two-step password reset screen. The first panel takes an email address; a successful send hides
 * that panel and shows a confirmation panel with a resend link. The submit button and the resend
 * link both call sendCode, which asks API.sendValidation to send to the address. The skipType
 * argument decides whether a successful send swaps the panels (1) or only shows a toast (2).
 * Errors are left to the base listener's onError.
 */
package com.pelsavia.app.login.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.RegexUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;

import unnamed.DrawableIds7;
import unnamed.StringResourceIds3;
import unnamed.ViewIds4;

@Route(path = "/login/ForgetPasswordActivity")
public class ForgetPasswordActivity extends BaseActivity {
    private ImageView ivReturn;
    private RelativeLayout rlSubmitEmail;
    private EditText etEmail;
    private TextView tvSubmit;
    private RelativeLayout rlResetSuccess;
    private TextView tvResend;
    private TextView tvSignIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        // initView must come first; initData builds the resend text into tvResend, and initEvent
        // attaches listeners to the views that initView found.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        ivReturn = findViewById(ViewIds4.iv_login_close);
        rlSubmitEmail = findViewById(ViewIds4.rl_input_email);
        etEmail = findViewById(ViewIds4.et_email);
        tvSubmit = findViewById(ViewIds4.tv_continue);
        rlResetSuccess = findViewById(ViewIds4.rl_send_password);
        tvResend = findViewById(ViewIds4.tv_res_success_skip);
        tvSignIn = findViewById(ViewIds4.rt_password_sign_in);
    }

    private void initData() {
        buildSendText();
    }

    private void initEvent() {
        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etEmail.setBackgroundResource(hasFocus ? DrawableIds7.corner_f3b847_stroke : DrawableIds7.corner_d7d7d7_8);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: empty input shows please_input_email, then the submit
                // event is logged, then a failed RegexUtils.isEmail check shows
                // please_check_email. A malformed address is therefore counted as a submit but
                // never sent.
                String emailText = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(emailText)) {
                    ToastUtils.showLong(StringResourceIds3.please_input_email);
                    return;
                }

                AnalyseManager.getInstance().afAnalyse(ForgetPasswordActivity.this, AnalyseSPMEnums.SIGN_IN_FORGET_SUBMIT, new HashMap<String, Object>());

                if (!RegexUtils.isEmail(emailText)) {
                    ToastUtils.showLong(App.getContext().getString(StringResourceIds3.please_check_email));
                    return;
                }

                sendCode(emailText, 1);
            }
        });
    }

    /**
     * skipType 1 comes from submit and moves to the confirmation panel; 2 comes from the resend
     * link and keeps the current panel, only showing a toast. Any value other than 1 behaves like
     * 2.
     */
    private void sendCode(String emailText, int skipType) {
        API.sendValidation(this, emailText, new ResponseListener<NullDataResponse>() {
            @Override
            public void onError(HError error) {
                // Only the base listener handles errors, so the panels stay as they are after a
                // failed send.
                super.onError(error);
            }

            @Override
            public void onSuccess(NullDataResponse response) {
                if (skipType == 1) {
                    rlSubmitEmail.setVisibility(View.GONE);
                    rlResetSuccess.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showLong(StringResourceIds3.send_successfully);
                }
            }
        });
    }

    /**
     * Builds the prompt, the link text and a period, where both strings carry a trailing space, so
     * the span from sendStart to sendEnd includes the link's trailing space. Example: a
     * 20-character prompt plus its space and a 9-character link plus its space give a span from 21
     * to 31, with the period at index 31.
     */
    private void buildSendText() {
        StringBuilder sbSendText = new StringBuilder();
        String promptFront = App.getContext().getString(StringResourceIds3.reset_password_skip) + " ";
        String sendText = App.getContext().getString(StringResourceIds3.reset_password_skip2) + " ";

        sbSendText.append(promptFront);
        int sendStart = sbSendText.length();
        sbSendText.append(sendText);
        int sendEnd = sbSendText.length();
        sbSendText.append(".");

        SpannableString spannable = new SpannableString(sbSendText.toString());
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AnalyseManager.getInstance().afAnalyse(ForgetPasswordActivity.this, AnalyseSPMEnums.SIGN_IN_FORGET_RESEND, new HashMap<String, Object>());
                // Resend reads the field again, trimmed, without the empty and format checks that
                // submit applies.
                sendCode(etEmail.getText().toString().trim(), 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Only the color is overridden after the default drawing state is applied, so the
                // link keeps ClickableSpan's default underline.
                ds.setColor(getResources().getColor(R.color.color_375DB2));
            }

        }, sendStart, sendEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps would not reach the span's onClick.
        tvResend.setMovementMethod(LinkMovementMethod.getInstance());
        tvResend.setText(spannable);
    }
}
