/*
 * Shows a dialog that asks for an emailed code to confirm an order payment. The send button calls
 * the resend API and starts a 60-second countdown. The countdown's start time is saved in shared
 * preferences, so reopening the dialog within that minute resumes the remaining time instead of
 * allowing another send. Typing six or more characters enables the confirm button, which posts the
 * code with the order's confirm input and calls the registered success callback when the request
 * succeeds.
 */
package com.pelsavia.app.cart.widget.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.CodConfirmInput;
import com.pelsavia.app.api.input.CodSendCodeInput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.CountDownCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.manager.CodeCountDownManager;

import unnamed.DrawableIds;
import unnamed.StringResources;
import unnamed.ViewResourceIds;

public class PayEmailCodeDialog extends BaseDialog {

    /**
     * Preference key holding the wall-clock millis when the last countdown began; it is removed
     * when a countdown finishes, and reading it back gives -1 when absent.
     */
    private static final String TIME_MILLIS_INFO_KEY = "TimeMillisInfo";
    private View payClose;
    private SuccessCallback callback;
    /**
     * Request object shared by confirm and resend: it supplies the email, order id and trans code
     * for a resend and receives the typed code before a confirm. If it is null at construction,
     * the dialog dismisses itself.
     */
    private CodConfirmInput codConfirmInput;
    private TextView subTitle;
    private EditText entryCode;
    private TextView codeButton;
    private TextView confirmButton;
    private View warnView;

    /**
     * The views bound in initView must already be set when super returns, because initEvent and
     * initData use them right away; listeners are wired before initData touches the send button.
     */
    public PayEmailCodeDialog(Activity context, CodConfirmInput codConfirmInput) {
        super(context);
        this.codConfirmInput = codConfirmInput;
        setCanceledOnTouchOutside(false);
        initEvent();
        initData();
    }

    /**
     * Trims the typed text, stores it on the shared input and posts it. The confirm button only
     * fires this once six or more characters are present.
     */
    private void codCallback() {
        String code = entryCode.getText().toString().trim();
        codConfirmInput.setCode(code);
        API.codCallback(context, codConfirmInput, new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Only this one error code marks the entry as wrong; the text watcher resets the
                // warning and colour once the text drops below six characters. Any other error
                // gets only the base handling.
                if ("90200012".equals(error.getErrorCode())) {
                    warnView.setVisibility(View.VISIBLE);
                    entryCode.setTextColor(context.getResources().getColor(R.color.color_ff3434));
                }
            }

            @Override
            public void onSuccess(JsonResponse response) {
                // Nothing happens on success unless addSuccessCallback was called first; the
                // dialog does not dismiss itself here.
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    private void initData() {
        if (codConfirmInput == null) {
            dismiss();
            return;
        }
        String shippingEmail = codConfirmInput.getShippingEmail();
        // When there is no shipping email, the subtitle format is filled with an empty string.
        if (StringUtils.isNotEmpty(shippingEmail)) {
            subTitle.setText(context.getString(StringResources.please_email, shippingEmail));
        } else {
            subTitle.setText(context.getString(StringResources.please_email, ""));
        }
        long startTime = SPUtils.getInstance().getLong(TIME_MILLIS_INFO_KEY, -1);
        long currentTimeMillis = System.currentTimeMillis();
        // A countdown started under a minute ago is resumed with what is left, without overwriting
        // the saved start. For example, a start 20,000 ms ago gives 60,000 - 20,000 = 40,000 ms
        // remaining. A missing key (-1) or an older start leaves the send button enabled and
        // coloured.
        if (startTime != -1 && currentTimeMillis - startTime < 60 * 1000) {
            startTime(false, 60 * 1000 - (currentTimeMillis - startTime), 1000);
        } else {
            codeButton.setClickable(true);
            codeButton.setTextColor(context.getResources().getColor(R.color.color_f3b847));
        }
        startTime(true, 60 * 1000, 1000);
    }

    private void initEvent() {
        payClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codCallback();
            }
        });
        // This must come after setOnClickListener, because setting a click listener makes an
        // Android view clickable again; confirm starts disabled.
        confirmButton.setClickable(false);

        entryCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six characters is the threshold in both directions. At five or fewer, confirm is
                // disabled, and any warning and red text left by a failed confirm are cleared.
                if (s != null && s.length() >= 6) {
                    confirmButton.setClickable(true);
                    confirmButton.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    confirmButton.setBackgroundResource(DrawableIds.corner_f3b847);
                } else {
                    confirmButton.setClickable(false);
                    confirmButton.setTextColor(context.getResources().getColor(R.color.color_999999));
                    confirmButton.setBackgroundResource(DrawableIds.corner_f5f5f5);
                    warnView.setVisibility(View.GONE);
                    entryCode.setTextColor(context.getResources().getColor(R.color.select_333333));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void sendCode() {
        // Builds a fresh resend request from the confirm input, with the channel fixed to "cod".
        CodSendCodeInput codSendCodeInput = new CodSendCodeInput();
        codSendCodeInput.setChannel("cod");
        codSendCodeInput.setEmail(codConfirmInput.getShippingEmail());
        codSendCodeInput.setOrderId(codConfirmInput.getOrderId());
        codSendCodeInput.setTransCode(codConfirmInput.getTransCode());

        API.payResend(context, codSendCodeInput, new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse response) {
                ToastUtils.showLong(StringResources.send_code_success);
                // The countdown restarts only after the server accepts the send, and the new start
                // time is saved so a reopened dialog can resume it. On error, the button is left
                // as it was.
                startTime(true, 60 * 1000, 1000);
            }
        });
    }

    /**
     * Disables the send button and runs a countdown of timeMillisInFuture through the shared
     * manager. isSave is true for a fresh minute and false when resuming, so a resume keeps the
     * original start time and later openings still measure from it.
     */
    private void startTime(boolean isSave, long timeMillisInFuture, long countDownInterval) {
        long startMills = System.currentTimeMillis();
        if (isSave) {
            SPUtils.getInstance().put(TIME_MILLIS_INFO_KEY, startMills);
        }
        codeButton.setClickable(false);
        codeButton.setTextColor(context.getResources().getColor(R.color.select_333333));
        CodeCountDownManager.getInstance().codeCountDown(timeMillisInFuture, countDownInterval, new CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 40,000 ms shows 40 and 999 ms shows 0.
                long second = millisUntilFinished / 1000;
                codeButton.setText(context.getString(StringResources.time_s, second));
            }

            @Override
            public void onFinish() {
                codeButton.setText(StringResources.resend);
                // Clearing the key lets the next opening start with the button enabled instead of
                // resuming.
                SPUtils.getInstance().remove(TIME_MILLIS_INFO_KEY);
                codeButton.setClickable(true);
                codeButton.setTextColor(context.getResources().getColor(R.color.color_f3b847));
            }
        });
    }

    public void addSuccessCallback(SuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_pay_email_code;
    }

    @Override
    public void initView(View rootView) {
        payClose = rootView.findViewById(ViewResourceIds.iv_pay_close);
        subTitle = rootView.findViewById(ViewResourceIds.tv_code_subTitle);
        entryCode = rootView.findViewById(ViewResourceIds.et_entry_code);
        codeButton = rootView.findViewById(ViewResourceIds.tv_verification_code);
        confirmButton = rootView.findViewById(ViewResourceIds.tv_code_confirm);
        warnView = rootView.findViewById(ViewResourceIds.ll_warn_container);
    }
}
