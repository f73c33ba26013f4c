/*
 * Runs the verification step of a phone login. It reads the SendPhoneCodeInput passed in the
 * intent and shows the target number highlighted. It runs a 60-second resend countdown whose start
 * time is kept in SPUtils under "deleteCode", so reopening the screen resumes the remaining time.
 * Typing six characters enables the sign-in button, which sends the last completed code through
 * API.phoneLogin. On success the shared User gets the returned tokens, a LoginEvent is posted and
 * the screen closes; on failure the countdown is cancelled and resending is re-enabled.
 */
package com.pelsavia.app.login.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.input.LoginInput;
import com.pelsavia.app.api.input.SendPhoneCodeInput;
import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.api.output.SendPhoneCodeOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.CountDownCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CodeCountDownManager;
import com.pelsavia.app.services.widget.view.SplitEditText;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResourceIds3;
import unnamed.ViewIds4;

@Route(path = "/login/PhoneVerificationActivity")
public class PhoneVerificationActivity extends BaseActivity {

    private ImageView ivReturn;
    private SplitEditText splitEditText;
    private TextView hintView, content1View, tvSignIn;

    /**
     * Set only by onTextInputCompleted, so sign-in sends the last completed entry, or null if no
     * entry was ever completed.
     */
    private String inputCode;

    /**
     * Read from the "isLogin" intent extra (default false); it only decides whether analytics
     * report "login" or "register".
     */
    private boolean isLogin;

    /**
     * Taken from the "phoneCode" extra; both the resend request and the login request use its
     * number and area code.
     */
    private SendPhoneCodeInput sendPhoneCodeInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_view);
        // initView must run first, because initData writes to the views it looks up and initEvent
        // attaches listeners to them.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        // Stops the shared countdown so its callbacks no longer update hintView after this screen
        // is gone.
        CodeCountDownManager.getInstance().cancel();
        super.onDestroy();
    }

    private void initEvent() {
        ivReturn.setOnClickListener(v -> finish());

        hintView.setOnClickListener(v -> requestSendCode());

        tvSignIn.setOnClickListener(v -> {
            HashMap<String,String> map = new HashMap<>();
            map.put("login_method", "mobile");
            HashMap<String, Object> params = new HashMap<>();
            params.put("params", map);
            // The confirm tap is reported to analytics before the code is sent for verification.
            AnalyseManager.getInstance().afAnalyse(PhoneVerificationActivity.this,AnalyseSPMEnums.SIGN_IN_CONFIRM,params);
            verifyCode(inputCode);

        });

        splitEditText.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
            @Override
            public void onTextInputChanged(String s, int length) {
                // The button is enabled at six or more characters, so a five-character entry
                // leaves it disabled.
                if (length >= 6) {
                    tvSignIn.setEnabled(true);
                } else {
                    tvSignIn.setEnabled(false);
                }
            }

            @Override
            public void onTextInputCompleted(String s) {
                inputCode = s;
            }
        });
    }

    private void initView() {
        content1View = findViewById(ViewIds4.tv_content1);
        splitEditText = findViewById(ViewIds4.se_code);
        ivReturn = findViewById(ViewIds4.iv_login_close);
        hintView = findViewById(ViewIds4.tv_resend);
        tvSignIn = findViewById(ViewIds4.tv_continue);
    }

    private void initData() {
        sendPhoneCodeInput = (SendPhoneCodeInput) getIntent().getSerializableExtra("phoneCode");
        isLogin = getIntent().getBooleanExtra("isLogin",false);
        // Every later step reads sendPhoneCodeInput, so without it the screen closes before doing
        // anything else.
        if (sendPhoneCodeInput == null) {
            finish();
            return;
        }
        String codeDes = getString(StringResourceIds3.code_sent_to);
        StringBuilder des = new StringBuilder();
        des.append(codeDes);
        des.append(" ");
        // The highlight starts after the description and its space. For area code 44 and number
        // 7700, it covers "+44 7700" up to the end.
        int startIndex = des.length();
        des.append("+");
        des.append(sendPhoneCodeInput.getPhoneNationalCode());
        des.append(" ");
        des.append(sendPhoneCodeInput.getPhoneNumber());

        int endIndex = des.length();

        SpannableString spannableString = new SpannableString(des.toString());

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f3b847")),startIndex,endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        content1View.setText(spannableString);
        tvSignIn.setEnabled(false);
        long deleteCodeTime = SPUtils.getInstance().getLong("deleteCode");
        // Remaining time is 60000 minus the milliseconds since the saved start. Saved 20000 ms
        // ago, this gives 40000, which is counted down without re-saving. At zero or below, a
        // fresh 60-second countdown starts and its start is saved.
        long second = 60000 - ((System.currentTimeMillis() - deleteCodeTime));
        if (second <= 0) {
            sendCode(true,60_000,1_000);
        } else {
            sendCode(false,second,1_000);
        }

    }

    private void requestSendCode() {
        // The countdown restarts only when the send succeeds. onError just defers to the
        // listener's default handling, and the resend link stays as it was.
        API.sendPhoneVerificationCode(PhoneVerificationActivity.this, sendPhoneCodeInput, getString(StringResourceIds3.encryption_failed), new ResponseListener<JsonResponse<SendPhoneCodeOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<SendPhoneCodeOutput> data) {
                sendCode(true,60000,1000);
            }
        });
    }

    /**
     * @param time 倒计时的时间
     * @param step 每次的时间间隔
     */
    private void sendCode(boolean isSave, long time, long step) {
        // Passing true stamps a new start time, and passing false keeps the earlier stamp, so the
        // remaining-time calculation in initData stays consistent.
        if (isSave) {
            SPUtils.getInstance().put("deleteCode",System.currentTimeMillis());
        }
        CodeCountDownManager.getInstance().codeCountDown(time, step, new CountDownCallback() {
            @Override
            public void onFinish() {
                // When the countdown ends, the resend link is re-enabled and the saved start is
                // removed.
                hintView.setTextColor(getResources().getColor(R.color.color_333333));
                hintView.setClickable(true);
                hintView.setEnabled(true);
                hintView.setText(StringResourceIds3.resend_code);
                SPUtils.getInstance().remove("deleteCode");
            }

            @Override
            public void onTick(long second) {
                hintView.setTextColor(getResources().getColor(R.color.color_999999));
                hintView.setClickable(false);
                hintView.setEnabled(false);
                // The tick value is in milliseconds. For example, 42300 becomes 42 and shows "42s
                // " followed by the resend text.
                long s = second / 1000;
                hintView.setText(s + "s " + getString(StringResourceIds3.resend_code));
            }
        });
    }

    private void verifyCode(String code) {
        LoginInput loginInput = new LoginInput();
        loginInput.setLoginType(1);
        loginInput.setType(2);
        loginInput.setCaptcha(code);
        loginInput.setUserName(sendPhoneCodeInput.getPhoneNumber());
        loginInput.setMobileAreaCode(sendPhoneCodeInput.getPhoneNationalCode());
        API.phoneLogin(PhoneVerificationActivity.this, loginInput, App.getContext().getString(StringResourceIds3.encryption_failed), new ResponseListener<JsonResponse<LoginResultOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // A failed login unlocks resending at once: the countdown is cancelled, the link
                // is re-enabled and the entered code is cleared for a new attempt.
                hintView.setTextColor(getResources().getColor(R.color.color_333333));
                hintView.setClickable(true);
                hintView.setEnabled(true);
                CodeCountDownManager.getInstance().cancel();
                hintView.setText(StringResourceIds3.resend);
                splitEditText.setText("");
                analyse(AnalyseSPMEnums.SIGN_IN_FAILED,"mobile",error.getErrorMsg());
            }

            @Override
            public void onSuccess(JsonResponse<LoginResultOutput> data) {
                // With no data in the response, nothing happens and the screen stays open.
                if (data.getData() != null) {
                    LoginResultOutput loginResult = data.getData();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("register_type", "mobile");
                    AnalyseManager.getInstance().analyse(PhoneVerificationActivity.this, AnalyseEventEnums.REGISTER_EVENT, params);
                    LogUtils.i("RegisterActivity", "login success");
                    ToastUtils.showLong(StringResourceIds3.login_success);
                    // The current User object is updated in place with the login flag and the
                    // three values from the response.
                    User user = getUser_2();
                    user.isLogin(true);
                    user.setAccessToken(loginResult.getAccessToken());
                    user.setUserToken(loginResult.getUserToken());
                    user.setUserId(loginResult.getUserId());
                    SPUtils.getInstance().put("userId",loginResult.getUserId(),true);
                    analyse(AnalyseSPMEnums.SIGN_IN_SUCCESS,"mobile","");
                    // The result is broadcast to subscribers of LoginEvent before this screen
                    // closes.
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_PHONE,loginResult));
                    finish();
                }
            }
        });
    }

    /**
     * Wraps the login method, login/register type and error under a "params" key. The error is
     * left out when empty, so success calls pass "".
     */
    private void analyse(AnalyseSPMEnums eventName,String loginMethod,String error) {
        HashMap<String, String> analyseParams = new HashMap<>();
        analyseParams.put("login_method",loginMethod);
        analyseParams.put("type",isLogin ? "login" : "register");
        if (!TextUtils.isEmpty(error)) {
            analyseParams.put("error",error);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("params",analyseParams);
        AnalyseManager.getInstance().afAnalyse(this,eventName,params);
    }
}
