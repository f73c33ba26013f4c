/*
 * Runs a bottom-sheet dialog that asks the user to verify an email address or to register an
 * email, a phone number or a WhatsApp number, chosen by the pop-up type in the supplied bind info.
 * The entry page for that type goes into a ViewFlipper; submitting requests a code through
 * sendCode, which adds the code-entry page and slides to it, and a completed code goes to
 * verifyBindInfo, which reports success and closes the dialog. The page builders must assign the
 * view fields in initView before initData and initEvent use them. The fields popupType,
 * sendCodeEmail, sendCodePhone and selectPhoneCode are shared by the title builder, the send
 * request and the verify request, so all three must read them the same way.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AccountVerifyEvent;
import com.pelsavia.app.api.input.BindReachInfoInput;
import com.pelsavia.app.api.input.VerifyBindReachInfoInput;
import com.pelsavia.app.api.output.BindReachInfoOutput;
import com.pelsavia.app.api.output.PhoneCodeOutput;
import com.pelsavia.app.api.output.UserBindInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.KeyboardUtils;
import com.pelsavia.app.base.util.RegexUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.CountDownCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CodeCountDownManager;
import com.pelsavia.app.services.manager.TextWatcherAdapter;
import com.pelsavia.app.services.widget.textview.ClearEditText;
import com.pelsavia.app.services.widget.view.SplitEditText;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Cannot be cancelled by back or outside touch, so it closes only through the close buttons or
 * after a successful request; every such path goes through the dismiss override below, which stops
 * the shared countdown.
 */
public class VerifyUserInfoDialog extends BaseDialog {

    /**
     * 公共
     */
    private View emailVerificationView;
    /**
     * The code-entry page. It is added to the flipper only when a code page is opened and removed
     * again by the back button, so the flipper holds at most one entry page plus this page.
     */
    private View verificationCodeView;
    private View bindEmailView;
    private View bindPhoneView;
    private View bindWhatsAppView;
    /**
     * Page container; leftAnimator or rightAnimator must set its in and out animations before
     * showNext or showPrevious for the slide to play.
     */
    private ViewFlipper viewFlipper;
    private UserBindInfoOutput userBindInfoOutput;
    /**
     * Country of the current user; getCountryList uses it to preselect a matching dialing code,
     * compared case-insensitively.
     */
    private String region;
    /**
     * Dialing codes from the server; stays null when the request fails or returns an empty list,
     * and then the country pickers do nothing when tapped.
     */
    private List<PhoneCodeOutput> phoneCodeOutputList;
    private PhoneCountryDialog phoneCountryDialog;
    /**
     * Email that the last code was sent to or is about to be sent to; verifyBindInfo and the
     * success dialog reuse it, so it must not change between sending and verifying.
     */
    private String sendCodeEmail;
    /**
     * Pop-up type from the server: 1 and 7 verify an existing email, 2 and 3 bind an email, 4
     * binds a phone, 5 handles WhatsApp; any other value adds no page.
     */
    private int popupType;
    /**
     * Last complete code typed into the split field, passed straight to verifyBindInfo.
     */
    private String inputCode;
    /**
     * Phone number typed on the phone or WhatsApp page; it keeps its previous value when the field
     * is submitted empty.
     */
    private String sendCodePhone;

    /**
     * True from the first tick of the resend countdown until it finishes or is cancelled; the
     * email submit uses it to reopen the code page without sending a new code.
     */
    private boolean duringCountDown;
    /**
     * Dialing code chosen in the picker or preselected from region; while null, phone requests for
     * type 4 carry no area or country code, and type 5 falls back to the stored values.
     */
    private PhoneCodeOutput selectPhoneCode;
    /**
     * Created once on first success and reused, so it keeps the email it was created with.
     */
    private AccountVerifySuccessDialog accountVerifySuccessDialog;

    /**
     * email verification
     */
    private TextView tvUserEmail;
    private ImageView ivEmailEdit;
    private TextView tvUserEmailTitle;
    private TextView tvUserEmailDesc;
    private ClearEditText etUpdateEmail;
    private View viewLine;
    private com.rey.material.widget.TextView tvSubmitEmailVerification;
    private TextView tvReset;
    private ImageView ivEmailClose;

    /**
     * verification code
     */
    private ImageView ivCodeBack;
    private TextView tvCodeTitle;
    private TextView tvResend;
    private SplitEditText splitEditText;

    /**
     * bind email
     */
    private ClearEditText etBindEmail;
    private com.rey.material.widget.TextView tvSubmitBindEmail;
    private View viewLineBindEmail;
    private ImageView bindEmailClose;

    /**
     * bind phone
     */
    private TextView tvCountry;
    private ClearEditText etPhone;
    private TextView tvBindTips;
    private TextView tvBindPhoneConfirm;
    private ImageView ivBindPhoneClose;

    /**
     * whatsApp
     */
    private TextView tvWhatsAppPhone;
    private TextView tvResetPhone;
    private ImageView ivWhatsAppPhoneEdit;
    private ClearEditText etUpdateWhatsAppPhone;
    private LinearLayout llPhone;
    private com.rey.material.widget.TextView tvSubmitWhatsAppPhone;
    private TextView tvWhatsAppCountry;
    private TextView tvWhatsAppTips;
    private ImageView ivBindWhatsAppClose;
    private boolean isUpdateWhatsAppPhone;

    /**
     * Requires an Activity and the bind info from the server; a null bind info makes initData
     * dismiss at once. initData and initEvent read view fields that only initView assigns, so
     * those fields must already be set when super returns.
     */
    public VerifyUserInfoDialog(Activity context, UserBindInfoOutput userBindInfoOutput) {
        super(context, Gravity.BOTTOM);
        this.userBindInfoOutput = userBindInfoOutput;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setFullWidthScreen();
        initData();
        initEvent();
    }

    /**
     * Builds the WhatsApp consent text as a stop message, a clickable span, the word for "and", a
     * second clickable span, then a trailing note. Start and end offsets are taken from the
     * builder length before and after each linked piece, so each span covers exactly that piece
     * and neither the separating spaces nor the final period.
     */
    private void buildCookieText() {
        StringBuilder sb = new StringBuilder();
        String stopMessage = context.getString(R.string.to_stop_message) + " ";
        String cookieText = context.getString(R.string.cookie_content_append);
        sb.append(stopMessage);
        int startPos1 = sb.length();
        sb.append(cookieText);
        int endPos1 = sb.length();

        String andText = context.getString(R.string.title_and) + " ";
        String termsText = context.getString(R.string.terms_use);
        sb.append(" ").append(andText);
        int startPos2 = sb.length();
        sb.append(termsText);
        int endPos2 = sb.length();
        sb.append(".").append(context.getString(R.string.network_may_apply));
        SpannableString spannableString = new SpannableString(sb.toString());
        MyPolicyClickableSpan privacyPolicyClickableSpan = new MyPolicyClickableSpan(2, true, "#2D5EC1");
        spannableString.setSpan(privacyPolicyClickableSpan, startPos1, endPos1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the clickable spans; without it
        // the links would draw but not respond.
        tvWhatsAppTips.setMovementMethod(LinkMovementMethod.getInstance());

        MyPolicyClickableSpan policyClickableSpan = new MyPolicyClickableSpan(1, true, "#2D5EC1");
        spannableString.setSpan(policyClickableSpan, startPos2, endPos2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvWhatsAppTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvWhatsAppTips.setText(spannableString);
    }

    /**
     * Builds the phone consent text as left text, a clickable privacy title and right text, with
     * the span limited to the title by the offsets recorded around it.
     */
    private void buildSMSText() {
        StringBuilder sb = new StringBuilder();
        String bindPhoneLeft = context.getString(R.string.bind_phone_left) + " ";
        String privacyTitle = context.getString(R.string.privacy_title);
        sb.append(bindPhoneLeft);
        int startPos = sb.length();
        sb.append(privacyTitle);
        int endPos = sb.length();
        sb.append(" ").append(context.getString(R.string.bind_phone_right));
        SpannableString spannableString = new SpannableString(sb.toString());
        MyPolicyClickableSpan clickableSpan = new MyPolicyClickableSpan(2, true, "#2D5EC1");
        spannableString.setSpan(clickableSpan, startPos, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBindTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvBindTips.setText(spannableString);
    }

    /**
     * Writes the code page title as the "sent a code" text followed by the target, where the
     * target is the email for types 1, 2, 3 and 7, the optional national code plus number for type
     * 4, and for type 5 the picked code if a new number was typed, otherwise the stored area code.
     */
    private void buildVerifyCodeTitle() {
        StringBuilder sb = new StringBuilder();
        String sentCode = context.getString(R.string.sent_a_code);
        // Start is taken before the space is appended, so the colored bold span begins at that
        // space. Example: a 10-character prefix and a 13-character email give a 25-character text
        // with the period last; start is 10 and end is 24, so the span covers the space and the
        // email but not the period.
        int start = sentCode.length();
        sb.append(sentCode).append(" ");
        if (popupType == 1 || popupType == 2 || popupType == 3 || popupType == 7) {
            sb.append(sendCodeEmail);
        } else if (popupType == 4) {
            if (null != selectPhoneCode) {
                sb.append("+").append(selectPhoneCode.getPhoneNationalCode()).append(" ");
            }
            sb.append(sendCodePhone);
        } else if (popupType == 5) {
            sb.append("+");
            if (null != selectPhoneCode && null != etUpdateWhatsAppPhone.getText() &&
                    !TextUtils.isEmpty(etUpdateWhatsAppPhone.getText().toString().trim())) {
                sb.append(selectPhoneCode.getPhoneNationalCode());
            } else {
                sb.append(userBindInfoOutput.getMobileAreaCode());
            }
            sb.append(" ").append(sendCodePhone);
        }
        sb.append(".");
        // Minus one keeps the trailing period out of the highlight.
        int end = sb.length() - 1;
        SpannableString spannableString = new SpannableString(sb);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F3B847")), start, end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCodeTitle.setText(spannableString);
    }

    /**
     * Inflates the phone binding page without a parent and keeps its controls in fields for
     * initEvent and the country helpers.
     */
    private View getBindPhoneView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_bind_phone, null);
        tvCountry = (TextView) inflate.findViewById(R.id.tv_country);
        etPhone = (ClearEditText) inflate.findViewById(R.id.et_phone);
        tvBindTips = (TextView) inflate.findViewById(R.id.tv_tips);
        tvBindPhoneConfirm = (TextView) inflate.findViewById(R.id.tv_continue);
        ivBindPhoneClose = (ImageView) inflate.findViewById(R.id.iv_bind_phone_close);
        return inflate;
    }

    /**
     * Inflates the WhatsApp page; the separate edit row llPhone stays hidden until the edit icon
     * is tapped.
     */
    private View getBindWhatsAppView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_bind_whats_app, null);
        ivBindWhatsAppClose = inflate.findViewById(R.id.iv_bind_whats_app_close);
        tvResetPhone = inflate.findViewById(R.id.tv_reset_phone);
        tvWhatsAppPhone = inflate.findViewById(R.id.tv_whats_app_phone);
        ivWhatsAppPhoneEdit = inflate.findViewById(R.id.iv_whats_app_edit);
        etUpdateWhatsAppPhone = inflate.findViewById(R.id.et_whats_app_phone);
        tvSubmitWhatsAppPhone = inflate.findViewById(R.id.rt_bind_whats_app_submit);
        llPhone = inflate.findViewById(R.id.ll_whats_app_phone);
        tvWhatsAppCountry = inflate.findViewById(R.id.tv_whats_app_country);
        tvWhatsAppTips = inflate.findViewById(R.id.tv_whats_app_tips2);
        return inflate;
    }

    /**
     * Loads dialing codes for types 4 and 5. On success with a non-empty list it stores the list
     * and preselects the user's country; errors are ignored, which leaves the pickers inactive.
     */
    private void getCountryList() {
        API.getPhoneCode(context, new ResponseListener<JsonResponse<List<PhoneCodeOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<PhoneCodeOutput>> response) {
                if (null != response && CollectionUtils.isNotEmpty(response.getData())) {
                    phoneCodeOutputList = response.getData();
                    showCurrentPhoneCode();
                }
            }

            @Override
            public void onError(HError e) {
            }
        });
    }

    /**
     * Inflates the email binding page for types 2 and 3.
     */
    private View getEmailBindView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_bind_email, null);
        etBindEmail = (ClearEditText) inflate.findViewById(R.id.et_bind_email);
        tvSubmitBindEmail = (com.rey.material.widget.TextView) inflate.findViewById(R.id.rt_bind_submit);
        viewLineBindEmail = inflate.findViewById(R.id.view_line_bind_email);
        bindEmailClose = (ImageView) inflate.findViewById(R.id.iv_bind_email_close);
        return inflate;
    }

    /**
     * Inflates the email verification page shared by types 1 and 7; type 7 later replaces its
     * title, description and button text.
     */
    private View getEmailVerificationView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_verify_info_email, null);
        tvUserEmail = (TextView) inflate.findViewById(R.id.tv_email);
        ivEmailEdit = (ImageView) inflate.findViewById(R.id.iv_edit);
        tvUserEmailTitle = (TextView) inflate.findViewById(R.id.tv_title);
        tvUserEmailDesc = (TextView) inflate.findViewById(R.id.tv_desc);
        etUpdateEmail = (ClearEditText) inflate.findViewById(R.id.et_email);
        viewLine = inflate.findViewById(R.id.view_line);
        tvSubmitEmailVerification = (com.rey.material.widget.TextView) inflate.findViewById(R.id.rt_submit);
        tvReset = (TextView) inflate.findViewById(R.id.tv_reset);
        ivEmailClose = (ImageView) inflate.findViewById(R.id.iv_close);
        return inflate;
    }

    /**
     * Inflates the code-entry page; its close icon acts as a back button to the entry page.
     */
    private View getVerifyCodeView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_verification_code_view, null);
        ivCodeBack = (ImageView) inflate.findViewById(R.id.iv_close);
        tvCodeTitle = (TextView) inflate.findViewById(R.id.tv_title);
        tvResend = (TextView) inflate.findViewById(R.id.tv_resend);
        splitEditText = (SplitEditText) inflate.findViewById(R.id.se_code);
        return inflate;
    }

    /**
     * Picks the one entry page for popupType and fills it. The flipper shows its first child, so
     * the page added here is the one visible when the dialog opens.
     */
    private void initData() {
        if (userBindInfoOutput == null) {
            // Dismisses at once when the bind info is missing, since every page reads from it.
            dismiss();
            return;
        }
        region = getUser().getCountry();
        popupType = userBindInfoOutput.getPopUpType();
        switch (popupType) {
            case 1:
                viewFlipper.addView(emailVerificationView);
                tvUserEmail.setText(userBindInfoOutput.getEmail());
                break;
            case 7:
                viewFlipper.addView(emailVerificationView);
                tvUserEmail.setText(userBindInfoOutput.getEmail());
                tvUserEmailTitle.setText(context.getString(R.string.account_verification));
                tvUserEmailDesc.setText(context.getString(R.string.email_verification_new_desc));
                tvSubmitEmailVerification.setText(context.getString(R.string.activate_now));
                break;
            case 2:
            case 3:
                viewFlipper.addView(bindEmailView);
                break;
            case 4:
                viewFlipper.addView(bindPhoneView);
                buildSMSText();
                getCountryList();
                break;
            case 5:
                viewFlipper.addView(bindWhatsAppView);
                // Shows the stored WhatsApp number as country code, then "+area " if present, then
                // the number. Example: country "MX", area "52" and number "5512345678" give "MX+52
                // 5512345678".
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(userBindInfoOutput.getCountryCode())) {
                    sb.append(userBindInfoOutput.getCountryCode());
                }
                if (!TextUtils.isEmpty(userBindInfoOutput.getMobileAreaCode())) {
                    sb.append("+").append(userBindInfoOutput.getMobileAreaCode()).append(" ");
                }
                sb.append(userBindInfoOutput.getPhoneNumber());
                tvWhatsAppPhone.setText(sb);
                buildCookieText();
                getCountryList();
                break;
            default:
                break;
        }
    }

    /**
     * Wires every page's controls. Listeners are set on all pages even though only one entry page
     * is in the flipper, because every page is inflated in initView.
     */
    private void initEvent() {
        ivEmailClose.setOnClickListener(view -> dismiss());
        // Leaves edit mode on the email page: shows the stored email again, clears the typed
        // email, and hides the keyboard.
        tvReset.setOnClickListener(view -> {
            ivEmailEdit.setVisibility(View.VISIBLE);
            tvUserEmail.setVisibility(View.VISIBLE);
            etUpdateEmail.setVisibility(View.GONE);
            etUpdateEmail.setText("");
            etUpdateEmail.setHint(userBindInfoOutput.getEmail());
            viewLine.setVisibility(View.GONE);
            tvReset.setVisibility(View.GONE);

            KeyboardUtils.hideSoftKeyboard(etUpdateEmail);
        });
        // Enters edit mode: the stored email becomes a hint in the edit field, which takes focus
        // and so, via the focus listener, shows the keyboard.
        ivEmailEdit.setOnClickListener(view -> {
            ivEmailEdit.setVisibility(View.INVISIBLE);
            tvUserEmail.setVisibility(View.INVISIBLE);
            etUpdateEmail.setVisibility(View.VISIBLE);
            etUpdateEmail.setHint(userBindInfoOutput.getEmail());
            etUpdateEmail.setFocusable(true);
            etUpdateEmail.setFocusableInTouchMode(true);
            etUpdateEmail.requestFocus();
            viewLine.setVisibility(View.VISIBLE);
            tvReset.setVisibility(View.VISIBLE);
        });
        etUpdateEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.showSoftKeyboard(etUpdateEmail);
                }
            }
        });
        // Underline turns from grey to accent color as soon as the field has text.
        etUpdateEmail.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                viewLine.setBackgroundResource(TextUtils.isEmpty(s) ? R.color.color_b1b1b1 : R.color.color_f3b847);
            }
        });
        // Uses the typed email if any, otherwise the shown stored email, and refuses to continue
        // when it does not match the email pattern.
        tvSubmitEmailVerification.setOnClickListener(view -> {
            // Saved before sendCodeEmail is overwritten so the countdown check below can tell
            // whether the address changed.
            String lastEmail = sendCodeEmail;
            Editable text = etUpdateEmail.getText();
            if (null != etUpdateEmail.getText() && !TextUtils.isEmpty(text.toString())) {
                sendCodeEmail = text.toString();
            } else {
                sendCodeEmail = tvUserEmail.getText().toString();
            }
            buildVerifyCodeTitle();
            if (!RegexUtils.isEmail(sendCodeEmail)) {
                ToastUtils.showCustomToast(context.getString(R.string.email_help2));
                return;
            }
            // Slide animations are set before either path switches page, here or later in
            // sendCode.
            leftAnimator(emailVerificationView.getHeight());
            // While a countdown is running for the same address, a previously sent code is still
            // pending and resend is disabled. The code page is shown again without requesting a new code.
            if (duringCountDown && TextUtils.equals(lastEmail, sendCodeEmail)) {
                viewFlipper.addView(verificationCodeView);
                viewFlipper.showNext();
            } else {
                sendCode(false);
            }
        });

        // Goes back to the entry page, clearing the half-typed code and removing the code page so
        // the next submit can add it again.
        ivCodeBack.setOnClickListener(view -> {
            rightAnimator(0);
            splitEditText.setText("");
            viewFlipper.removeView(verificationCodeView);
            viewFlipper.showPrevious();
        });

        // Only completion matters: when all boxes are filled the code is verified at once, with no
        // separate confirm button.
        splitEditText.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
            @Override
            public void onTextInputChanged(String str, int length) {

            }

            @Override
            public void onTextInputCompleted(String str) {
                inputCode = str;
                verifyBindInfo(inputCode);
            }
        });

        // Clears the boxes and asks for a new code; with isResend set, success only restarts the
        // countdown and the page stays as it is.
        tvResend.setOnClickListener(view -> {
            splitEditText.setText("");
            sendCode(true);
        });

        etBindEmail.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                viewLineBindEmail.setBackgroundResource(TextUtils.isEmpty(s) ? R.color.color_b1b1b1 :
                        R.color.color_f3b847);
            }
        });
        // Uses the typed email; if the field is empty sendCodeEmail keeps its earlier value, and
        // the pattern check decides whether to continue.
        tvSubmitBindEmail.setOnClickListener(view -> {
            Editable text = etBindEmail.getText();
            if (null != etBindEmail.getText() && !TextUtils.isEmpty(text.toString())) {
                sendCodeEmail = text.toString();
            }
            buildVerifyCodeTitle();
            if (!RegexUtils.isEmail(sendCodeEmail)) {
                ToastUtils.showCustomToast(context.getString(R.string.email_help2));
                return;
            }
            leftAnimator(bindEmailView.getHeight());
            sendCode(false);
        });
        bindEmailClose.setOnClickListener(v -> dismiss());
        ivBindPhoneClose.setOnClickListener(v -> dismiss());
        // Does nothing until the dialing code list has loaded.
        tvCountry.setOnClickListener(v -> {
            if (CollectionUtils.isEmpty(phoneCodeOutputList)) {
                return;
            }
            showCountryDialog();
        });
        // Sends a phone code without checking the number locally; an empty field leaves
        // sendCodePhone unchanged and the server response decides what follows.
        tvBindPhoneConfirm.setOnClickListener(v -> {
            Editable text = etPhone.getText();
            if (null != etPhone.getText() && !TextUtils.isEmpty(text.toString())) {
                sendCodePhone = text.toString();
            }
            leftAnimator(bindPhoneView.getHeight());
            sendCode(false);
        });

        // Reveals the new-number row in place of the stored number and focuses its field, which
        // brings up the keyboard through the focus listener.
        ivWhatsAppPhoneEdit.setOnClickListener(v -> {
            tvWhatsAppPhone.setVisibility(View.INVISIBLE);
            ivWhatsAppPhoneEdit.setVisibility(View.INVISIBLE);
            etUpdateWhatsAppPhone.setFocusable(true);
            etUpdateWhatsAppPhone.setFocusableInTouchMode(true);
            etUpdateWhatsAppPhone.requestFocus();
            llPhone.setVisibility(View.VISIBLE);
            tvResetPhone.setVisibility(View.VISIBLE);
        });

        etUpdateWhatsAppPhone.setOnFocusChangeListener((new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.showSoftKeyboard(etUpdateWhatsAppPhone);
                }
            }
        }));

        // Returns to the stored number and clears the typed number, so later submits fall back to
        // noSendCode or the stored area code.
        tvResetPhone.setOnClickListener(v -> {
            tvWhatsAppPhone.setVisibility(View.VISIBLE);
            ivWhatsAppPhoneEdit.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            etUpdateWhatsAppPhone.setText("");
            tvResetPhone.setVisibility(View.GONE);
            KeyboardUtils.hideSoftKeyboard(etUpdateWhatsAppPhone);
        });

        // With a typed number, the stored number with the stored area code is subscribed directly
        // without a code, and any other number goes through code verification. With no typed
        // number, a visible field gives an "enter phone" toast and otherwise the stored number is
        // subscribed directly.
        tvSubmitWhatsAppPhone.setOnClickListener(v -> {
            Editable text = etUpdateWhatsAppPhone.getText();
            if (null != etUpdateWhatsAppPhone.getText() && !TextUtils.isEmpty(text.toString())) {
                sendCodePhone = text.toString();
                // Example: stored area code "52" and number "5512345678"; typing "5512345678" with
                // "52" picked is the same number, while picking "1" instead makes it a new number
                // that needs a code.
                if (isOriginPhone(sendCodePhone, selectPhoneCode, userBindInfoOutput)) {
                    noSendCode();
                } else {
                    buildVerifyCodeTitle();
                    leftAnimator(bindWhatsAppView.getHeight());
                    sendCode(false);
                }
            } else {
                if (TextUtils.isEmpty(text.toString()) && etUpdateWhatsAppPhone.getVisibility() == View.VISIBLE) {
                    ToastUtils.showCustomToast(context.getString(R.string.please_enter_phone));
                } else {
                    noSendCode();
                }
            }
        });
        ivBindWhatsAppClose.setOnClickListener(v -> dismiss());
        tvWhatsAppCountry.setOnClickListener(v -> {
            if (CollectionUtils.isEmpty(phoneCodeOutputList)) {
                return;
            }
            showCountryDialog();
        });
    }

    /**
     * True only when both the number and the picked national code equal the stored values; a
     * missing bind info or picked code gives false, so the number counts as new.
     */
    private boolean isOriginPhone(String sendCodePhone, PhoneCodeOutput selectPhoneCode, UserBindInfoOutput
            userBindInfoOutput) {
        if (null == userBindInfoOutput || null == selectPhoneCode) {
            return false;
        }
        String phoneNumber = userBindInfoOutput.getPhoneNumber();
        String mobileAreaCode = userBindInfoOutput.getMobileAreaCode();
        if (TextUtils.equals(phoneNumber, sendCodePhone) && TextUtils.equals(mobileAreaCode,
                selectPhoneCode.getPhoneNationalCode())) {
            return true;
        }
        return false;
    }

    /**
     * Forward slide: the incoming page starts one screen width to the right and height pixels
     * lower and moves to its place, while the outgoing page moves one screen width to the left,
     * both over 400 ms. Passing the entry page height makes the new page also rise from below.
     */
    private void leftAnimator(int height) {
        TranslateAnimation translateAnimation = new TranslateAnimation(ScreenUtils.getScreenWidth(),
                0.0f, height, 0.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewFlipper.setInAnimation(translateAnimation);

        TranslateAnimation translateAnimation1 = new TranslateAnimation(0.0f, -ScreenUtils.getScreenWidth(),
                0.0f, 0.0f);
        translateAnimation1.setDuration(400);
        viewFlipper.setOutAnimation(translateAnimation1);
    }

    /**
     * Subscribes the stored WhatsApp number without a code, sending reach type 3 with the stored
     * area code and number. Only a successful result shows the success toast and closes the
     * dialog; other results leave the dialog open, and errors get the listener's default handling.
     */
    private void noSendCode() {
        BindReachInfoInput input = new BindReachInfoInput();
        input.setPopUpType(popupType);
        input.setMobileAreaCode(userBindInfoOutput.getMobileAreaCode());
        input.setPhoneNumber(userBindInfoOutput.getPhoneNumber());
        input.setReachType(3);
        API.sendBindReachInfo(context, input, new ResponseListener<JsonResponse<BindReachInfoOutput>>() {
            @Override
            public void onSuccess(JsonResponse<BindReachInfoOutput> response) {
                if (response != null && null != response.getData()) {
                    BindReachInfoOutput data = response.getData();
                    if (data.isSuccess()) {
                        ToastUtils.showCustomToast(context.getResources().getString(R.string
                                .whats_app_marketing_subscription_successful));
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Backward slide, the mirror of leftAnimator: the incoming page enters from the left, and the
     * outgoing page leaves to the right and height pixels lower; the back button passes 0, so no
     * vertical move.
     */
    private void rightAnimator(int height) {
        TranslateAnimation translateAnimation = new TranslateAnimation(-ScreenUtils.getScreenWidth(), 0.0f, 0.0f,
                0.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewFlipper.setInAnimation(translateAnimation);

        TranslateAnimation translateAnimation1 = new TranslateAnimation(0.0f, ScreenUtils.getScreenWidth(),
                0.0f, height);
        translateAnimation1.setDuration(400);
        viewFlipper.setOutAnimation(translateAnimation1);
    }

    /**
     * Builds the send request from popupType: email types send the email and stored country code
     * with reach type 2, phone types send the number with reach type 1, and type 7 also sets
     * business type 2. The area code rules for types 4 and 5 match buildVerifyCodeTitle and
     * verifyBindInfo, so the shown target, the sent target and the verified target agree.
     */
    private void sendCode(boolean isResend) {
        BindReachInfoInput input = new BindReachInfoInput();
        input.setPopUpType(popupType);
        if (popupType == 1 || popupType == 2 || popupType == 3) {
            input.setEmail(sendCodeEmail);
            input.setCountryCode(userBindInfoOutput.getCountryCode());
            input.setReachType(2);
        } else if (popupType == 4) {
            input.setPhoneNumber(sendCodePhone);
            if (null != selectPhoneCode) {
                input.setMobileAreaCode(selectPhoneCode.getPhoneNationalCode());
                input.setCountryCode(selectPhoneCode.getCountryCode());
            }
            input.setReachType(1);
        } else if (popupType == 5) {
            input.setPhoneNumber(sendCodePhone);
            // For WhatsApp, the stored area and country codes are used unless a country was picked
            // and a non-blank new number was typed.
            if (null == selectPhoneCode || null == etUpdateWhatsAppPhone.getText() ||
                    TextUtils.isEmpty(etUpdateWhatsAppPhone.getText().toString().trim())) {
                input.setMobileAreaCode(userBindInfoOutput.getMobileAreaCode());
                input.setCountryCode(userBindInfoOutput.getCountryCode());
            } else {
                input.setMobileAreaCode(selectPhoneCode.getPhoneNationalCode());
                input.setCountryCode(selectPhoneCode.getCountryCode());
            }
            input.setReachType(1);
        } else if (popupType == 7) {
            input.setEmail(sendCodeEmail);
            input.setCountryCode(userBindInfoOutput.getCountryCode());
            input.setReachType(2);
            input.setReachBusinessType(2);
        }
        API.sendBindReachInfo(context, input, new ResponseListener<JsonResponse<BindReachInfoOutput>>() {
            @Override
            public void onSuccess(JsonResponse<BindReachInfoOutput> response) {
                if (response != null && null != response.getData()) {
                    BindReachInfoOutput data = response.getData();
                    if (data.isSuccess()) {
                        // A resend is already on the code page, so only the countdown restarts.
                        if (isResend) {
                            startSendCodeCountDown();
                        } else {
                            try {
                                buildVerifyCodeTitle();
                                // addView throws if the code page already has a parent; the catch
                                // dismisses the dialog instead of leaving it half switched.
                                viewFlipper.addView(verificationCodeView);
                                viewFlipper.showNext();

                                // The keyboard request is deferred 100 ms, after the flipper has
                                // switched to the code page.
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        KeyboardUtils.showSoftKeyboard(splitEditText);
                                    }
                                }, 100);
                                startSendCodeCountDown();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismiss();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(HError error) {
                // Two server error codes still open the code page, the first with resend removed,
                // the second with the countdown started; every other error falls through to the
                // listener's default handling and the entry page stays.
                if (null != error && ("50300051".equals(error.getErrorCode())
                        || "50300050".equals(error.getErrorCode()))) {
                    if (isResend) {
                        // This code ends the resend option: the button is hidden, the shared
                        // countdown stops and duringCountDown is cleared, so a later email submit
                        // sends a new request.
                        if ("50300051".equals(error.getErrorCode())) {
                            tvResend.setVisibility(View.GONE);
                            CodeCountDownManager.getInstance().cancel();
                            duringCountDown = false;
                        } else {
                            startSendCodeCountDown();
                        }
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The server message is shown after 100 ms rather than at once.
                                ToastUtils.showCustomToast(error.getErrorMsg());
                            }
                        }, 100);
                        return;
                    }

                    // Same page switch as the success path for a first send, followed by the
                    // server message and the keyboard.
                    try {
                        buildVerifyCodeTitle();
                        viewFlipper.addView(verificationCodeView);
                        viewFlipper.showNext();

                        if ("50300051".equals(error.getErrorCode())) {
                            tvResend.setVisibility(View.GONE);
                            CodeCountDownManager.getInstance().cancel();
                            duringCountDown = false;
                        } else {
                            startSendCodeCountDown();
                        }

                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showCustomToast(error.getErrorMsg());
                                KeyboardUtils.showSoftKeyboard(splitEditText);
                            }
                        }, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismiss();
                    }
                } else {
                    super.onError(error);
                }
            }
        });
    }

    /**
     * Builds the picker once with the list loaded at that time and reuses it. Picking an item sets
     * selectPhoneCode and writes "country +code" to both country labels, since either page may be
     * showing; the arrow icons point up while the picker is open and back down when it closes.
     */
    private void showCountryDialog() {
        if (null == phoneCountryDialog) {
            phoneCountryDialog = new PhoneCountryDialog(context, phoneCodeOutputList);
            phoneCountryDialog.addSizeSelectCallback(new SelectCallback<PhoneCodeOutput>() {
                @Override
                public void select(PhoneCodeOutput item) {
                    selectPhoneCode = item;
                    tvCountry.setText(item.getCountryCode() + " +" + item.getPhoneNationalCode());
                    tvWhatsAppCountry.setText(item.getCountryCode() + " +" + item.getPhoneNationalCode());
                }
            });
            phoneCountryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    tvCountry.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getResources().getDrawable(R.mipmap.icon_filter_down), null);
                    tvWhatsAppCountry.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getResources().getDrawable(R.mipmap.icon_filter_down), null);
                }
            });
        }
        phoneCountryDialog.show();
        tvCountry.setCompoundDrawablesWithIntrinsicBounds(null, null,
                context.getResources().getDrawable(R.mipmap.icon_filter_up), null);
        tvWhatsAppCountry.setCompoundDrawablesWithIntrinsicBounds(null, null,
                context.getResources().getDrawable(R.mipmap.icon_filter_up), null);
    }

    /**
     * Preselects the first dialing code whose country matches region, ignoring case, marks it
     * selected so the picker shows it, and fills both labels; with no match or no region nothing
     * is chosen.
     */
    private void showCurrentPhoneCode() {
        if (CollectionUtils.isNotEmpty(phoneCodeOutputList) && !TextUtils.isEmpty(region)) {
            for (PhoneCodeOutput item : phoneCodeOutputList) {
                if (region.equalsIgnoreCase(item.getCountryCode())) {
                    selectPhoneCode = item;
                    item.setSelect(true);
                    tvCountry.setText(item.getCountryCode() + " +" + item.getPhoneNationalCode());
                    tvWhatsAppCountry.setText(item.getCountryCode() + " +" + item.getPhoneNationalCode());
                    return;
                }
            }
        }
    }

    /**
     * Asks the input method service to show the keyboard for the view with the implicit flag, and
     * does nothing if the service is unavailable.
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Logs the analytics event with an empty map before showing the success dialog for type 7.
     */
    private void showVerifySuccessDialog() {
        if (null == accountVerifySuccessDialog) {
            accountVerifySuccessDialog = new AccountVerifySuccessDialog(context, sendCodeEmail);
        }
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_PAYMENT_POPUP, new HashMap<>());
        accountVerifySuccessDialog.show();
    }

    /**
     * Runs a 60-second countdown through the shared manager with one tick per second; any earlier
     * countdown is managed there, and dismiss cancels it. Each tick disables resend and shows the
     * remaining whole seconds, and the finish restores it.
     */
    private void startSendCodeCountDown() {
        CodeCountDownManager.getInstance().codeCountDown(60000L, 1000, new CountDownCallback() {
            @Override
            public void onFinish() {
                duringCountDown = false;
                tvResend.setTextColor(context.getResources().getColor(R.color.color_f3b847));
                tvResend.setClickable(true);
                tvResend.setEnabled(true);
                tvResend.setText(R.string.resend_code);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                duringCountDown = true;
                tvResend.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvResend.setClickable(false);
                tvResend.setEnabled(false);
                // Integer division drops the fraction: 59,500 ms left shows "59s".
                long second = millisUntilFinished / 1000;
                tvResend.setText(second + "s " + context.getString(R.string.resend_code));
            }
        });
    }

    /**
     * Builds the verify request from the same fields as sendCode, with verify type 2 for email and
     * 1 for phone, plus the typed code. A successful result shows a type-specific toast, or for
     * type 7 posts the verified email on the EventBus and opens the success dialog, then stops the
     * countdown and closes.
     */
    private void verifyBindInfo(String inputCode) {
        VerifyBindReachInfoInput input = new VerifyBindReachInfoInput();
        input.setPopUpType(popupType);
        if (popupType == 1 || popupType == 2 || popupType == 3) {
            input.setVerifyType(2);
            input.setEmail(sendCodeEmail);
            input.setCountryCode(userBindInfoOutput.getCountryCode());
        } else if (popupType == 4) {
            input.setVerifyType(1);
            if (null != selectPhoneCode) {
                input.setMobileAreaCode(selectPhoneCode.getPhoneNationalCode());
                input.setCountryCode(selectPhoneCode.getCountryCode());
            }
            input.setPhoneNumber(sendCodePhone);
        } else if (popupType == 5) {
            input.setVerifyType(1);
            if (null == selectPhoneCode || null == etUpdateWhatsAppPhone.getText() ||
                    TextUtils.isEmpty(etUpdateWhatsAppPhone.getText().toString().trim())) {
                input.setMobileAreaCode(userBindInfoOutput.getMobileAreaCode());
                input.setCountryCode(userBindInfoOutput.getCountryCode());
            } else {
                input.setMobileAreaCode(selectPhoneCode.getPhoneNationalCode());
                input.setCountryCode(selectPhoneCode.getCountryCode());
            }
            input.setPhoneNumber(sendCodePhone);
        } else if (popupType == 7) {
            input.setVerifyType(2);
            input.setEmail(sendCodeEmail);
            input.setCountryCode(userBindInfoOutput.getCountryCode());
            input.setReachBusinessType(2);
        }
        input.setVerifyCode(inputCode);
        API.verifyBindReachInfo(context, input, new ResponseListener<JsonResponse<BindReachInfoOutput>>() {
            @Override
            public void onSuccess(JsonResponse<BindReachInfoOutput> response) {
                if (response != null && null != response.getData()) {
                    BindReachInfoOutput data = response.getData();
                    if (data.isSuccess()) {
                        if (popupType == 1) {
                            ToastUtils.showCustomToast(context.getResources().getString(R.string
                                    .email_verification_successful));
                        } else if (popupType == 2 || popupType == 3) {
                            ToastUtils.showCustomToast(context.getResources().getString(R.string
                                    .email_marketing_subscription_successful));
                        } else if (popupType == 4) {
                            ToastUtils.showCustomToast(context.getResources().getString(R.string
                                    .marketing_sms_subscription_successful));
                        } else if (popupType == 5) {
                            ToastUtils.showCustomToast(context.getResources().getString(R.string
                                    .whats_app_marketing_subscription_successful));
                        } else if (popupType == 7) {
                            EventBus.getDefault().post(new AccountVerifyEvent(AccountVerifyEvent.VERIFY_SUCCESSFUL, sendCodeEmail));
                            showVerifySuccessDialog();
                        }
                        CodeCountDownManager.getInstance().cancel();
                        // Closes this dialog after opening the success dialog for type 7; the two
                        // are separate dialogs.
                        dismiss();
                    }
                }
            }

            @Override
            public void onError(HError e) {
                // After the default error handling the boxes are cleared so a new code can be
                // typed, which completes input and verifies again.
                super.onError(e);
                splitEditText.setText("");
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        CodeCountDownManager.getInstance().cancel();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_verify_user_info;
    }

    /**
     * Inflates every page up front, even those unused for this popupType, so the view fields read
     * in initEvent are all assigned.
     */
    @Override
    public void initView(View view) {
        viewFlipper = view.findViewById(R.id.view_flipper_container);
        emailVerificationView = getEmailVerificationView();
        verificationCodeView = getVerifyCodeView();
        bindEmailView = getEmailBindView();
        bindPhoneView = getBindPhoneView();
        bindWhatsAppView = getBindWhatsAppView();
    }
}
