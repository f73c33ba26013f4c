/*
 * One screen that either signs in or registers an email account, chosen by the boolean "isLogin"
 * intent extra, with the address taken from the "email" extra and shown as text. The submit button
 * calls login or register; each builds a LoginInput with both type fields set to 2 and the
 * password hashed by Md5Utils.md5, then calls the API. A successful response fills the shared User
 * with tokens and id, stores the id under "userId" in SPUtils, posts a LoginEvent on EventBus and
 * finishes. A login error with code "5040002" opens a dialog whose withdrawal button calls
 * cancelDeleteAccount, which reuses the same success path. Analytics events are sent at each step
 * through AnalyseManager.
 */
package com.pelsavia.app.login.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.input.LoginInput;
import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.api.response.LoginResponse;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.Md5Utils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseFireBaseEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.dialog.MessageDialog2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.ColorClickableSpan;
import unnamed.DrawableIds7;
import unnamed.StringResourceIds3;
import unnamed.ViewIds4;

@Route(path = "/login/EmailLoginActivity")
public class EmailLoginActivity extends BaseActivity {
    private TextView tvDescription;
    private TextView tvEmail;
    private TextView etPassword;
    private TextView tvForgetPassword;
    private TextView tvSubmit;
    private TextView tvTips;
    private ImageView ivEdit;
    private ImageView ivReturn;
    private TextView tvCouponContent;

    /**
     * Set once from the intent in initData and never changed afterwards, so the mode stays fixed
     * for the activity's life.
     */
    private boolean isLogin;
    /**
     * Register uses this as the user name; login reads the text shown in tvEmail instead.
     */
    private String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_login);

        // initView must run first because initData and initEvent dereference the views it looks
        // up.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvDescription = findViewById(ViewIds4.tv_description);
        tvEmail = findViewById(ViewIds4.et_email);
        etPassword = findViewById(ViewIds4.et_password);
        tvForgetPassword = findViewById(ViewIds4.tv_forget_password);
        tvSubmit = findViewById(ViewIds4.tv_continue);
        tvTips = findViewById(ViewIds4.tv_tips);
        ivEdit = findViewById(ViewIds4.iv_edit);
        ivReturn = findViewById(ViewIds4.iv_login_close);
        tvCouponContent = findViewById(ViewIds4.tv_coupon_content);
    }

    private void initData() {
        buildCookieText();
        email = getIntent().getStringExtra("email");
        tvEmail.setText(email);
        // A missing extra yields false, so the screen defaults to registration.
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        // The lines below switch the title, the forgot-password link, the button label and the
        // terms text between sign-in and register; the terms text shows only when registering.
        tvDescription.setText(isLogin ? StringResourceIds3.sign_in_account : StringResourceIds3.create_pelsavia_account);
        tvForgetPassword.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvSubmit.setText(isLogin ? StringResourceIds3.sign_in2 : StringResourceIds3.register);
        tvTips.setVisibility(isLogin ? View.GONE : View.VISIBLE);

        // Only an exact "EUR" currency string gets the formatted coupon text; any other value,
        // including null, gets the generic offer text.
        if (TextUtils.equals(getUser_2().getCurrency(), "EUR")) {
            String content = getString(StringResourceIds3.get_coupon_off, PayUtils.getIntPrice(new BigDecimal(99)));
            tvCouponContent.setText(content);
        } else {
            tvCouponContent.setText(getString(StringResourceIds3.exclusive_offer));
        }
    }

    private void initEvent() {
        // The edit icon and the close icon both just finish the activity, so changing the address
        // means leaving this screen.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Swaps between two background drawables so the field shows a different border
                // while it has focus.
                etPassword.setBackgroundResource(hasFocus ? DrawableIds7.corner_f3b847_stroke : DrawableIds7.corner_d7d7d7_8);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-in logs the confirm event, with login_method "email" nested under "params",
                // before it calls login. Registration logs its three events around register, and
                // they are sent even when register stops at password validation.
                if (isLogin) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("login_method", "email");
                    HashMap<String, Object> analyseMap = new HashMap<>();
                    analyseMap.put("params", map);
                    AnalyseManager.getInstance().afAnalyse(EmailLoginActivity.this, AnalyseSPMEnums.SIGN_IN_CONFIRM, analyseMap);
                    login();
                } else {
                    AnalyseManager.getInstance().afAnalyse(EmailLoginActivity.this, AnalyseSPMEnums.REGISTER_SIGN_UP, new HashMap<>());
                    register();
                    AnalyseManager.getInstance().analyse(EmailLoginActivity.this, AnalyseEventEnums.EVENT_USER_REGISTER, new HashMap<String, Object>());
                    AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.REGISTER_NAVIGATION, new HashMap<String, Object>());
                }
            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.forgetPassword();
            }
        });
    }

    /**
     * Builds the agreement sentence from a prompt, the cookie text, a joining word, the terms text
     * and a period. It records each link's start and end offsets as that text is appended, so the
     * spans cover exactly those parts. Example: a 12-character prompt (space included) and an
     * 8-character cookie text give cookieStart 12 and cookieEnd 20; a three-letter joining word
     * with its spaces then puts termsStart at 25.
     */
    private void buildCookieText() {
        StringBuilder sbCookie = new StringBuilder();
        String promptFront = App.getContext().getString(StringResourceIds3.continue_agree) + " ";
        String cookieText = App.getContext().getString(StringResourceIds3.cookie_content_append);

        sbCookie.append(promptFront);
        int cookieStart = sbCookie.length();
        sbCookie.append(cookieText);
        int cookieEnd = sbCookie.length();
        sbCookie.append(" ").append(getString(StringResourceIds3.title_and)).append(" ");
        int termsStart = sbCookie.length();
        sbCookie.append(getString(StringResourceIds3.terms));
        int termsEnd = sbCookie.length();
        sbCookie.append(".");

        SpannableString spanCookie = new SpannableString(sbCookie.toString());
        // The cookie span is built with argument 2 and the terms span with argument 1, both in
        // color_375DB2; SPAN_INCLUSIVE_EXCLUSIVE leaves text inserted at a span's end outside that
        // span.
        spanCookie.setSpan(new ColorClickableSpan(2, false,
                        getResources().getColor(R.color.color_375DB2)),
                cookieStart, cookieEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps on the clickable spans in tvTips.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        spanCookie.setSpan(new ColorClickableSpan(1, false,
                        getResources().getColor(R.color.color_375DB2)),
                termsStart, termsEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setText(spanCookie);
    }

    private void login() {
        LoginInput loginInput = getLoginInput();
        // A null input means the password check has already shown a toast, so no request is sent.
        if (loginInput == null) return;

        API.emailLogin(this, loginInput,
                App.getContext().getString(StringResourceIds3.encryption_failed), new ResponseListener<LoginResponse>() {

            @Override
            public void onError(HError error) {
                super.onError(error);
                // This code leads to the delete-account dialog and skips the failure analytics.
                // Any other error, after the base handling in super.onError, is logged through
                // several analytics calls with the server message.
                if ("5040002".equals(error.getErrorCode())) {
                    deleteAccountDialog(loginInput, error.getErrorMsg());
                    return;
                }
                analyse(AnalyseSPMEnums.SIGN_IN_FAILED, "email", "login", error.getErrorMsg());
                AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.EMAIL_LOGIN,new HashMap<String, Object>());
                AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ACCOUNT_LOGIN,new HashMap<String, Object>());
                HashMap<String, Object> map = new HashMap<>();
                map.put("value", error.getErrorMsg());
                AnalyseManager.getInstance().analyse(EmailLoginActivity.this, AnalyseEventEnums.SIGN_IN_ERROR, map);
            }

            @Override
            public void onSuccess(LoginResponse response) {
                loginSuccess(response, loginInput);
            }
        });
    }

    /**
     * Checks only that the trimmed password is non-empty; the email is taken as displayed, with no
     * format check. The password is hashed with Md5Utils.md5 before it is stored in the request
     * object.
     */
    private LoginInput getLoginInput() {
        String tvEmailText = tvEmail.getText().toString().trim();
        String etPasswordText = etPassword.getText().toString().trim();

        if (StringUtils.isEmpty(etPasswordText)) {
            ToastUtils.showLong(App.getContext().getString(StringResourceIds3.please_enter_password));
            return null;
        }

        LoginInput loginInput = new LoginInput();
        // Both type fields are 2 here and in register, so the two request objects carry the same
        // four fields and differ in where the user name comes from.
        loginInput.setLoginType(2);
        loginInput.setType(2);
        loginInput.setUserName(tvEmailText);
        loginInput.setPassword(Md5Utils.md5(etPasswordText));
        return loginInput;
    }

    /**
     * Called from the dialog's withdrawal button with the same input that failed. On success it
     * finishes sign-in through loginSuccess; on error only the base handler runs.
     */
    private void cancelDeleteAccount(LoginInput loginInput) {
        API.cancelDelete(this, loginInput, new ResponseListener<LoginResponse>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(LoginResponse response) {
                loginSuccess(response, loginInput);
            }
        });
    }

    /**
     * Shows the server's error message with two buttons, withdrawal and cancel2; in this code only
     * the cancel button dismisses the dialog explicitly.
     */
    private void deleteAccountDialog(LoginInput loginInput, String errorMsg) {
        MessageDialog2 messageDialog2 = new MessageDialog2(this);
        MessageDialog2.Builder builder = new MessageDialog2.Builder();
        builder.setMessage(errorMsg).setAllButton(StringResourceIds3.withdrawal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDeleteAccount(loginInput);
            }
        }).setAllButton2(StringResourceIds3.cancel2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageDialog2.dismiss();
            }
        });
        messageDialog2.showDialog(builder);
    }

    /**
     * Shared success path for login and cancelDeleteAccount. A response without data returns
     * before any state changes and leaves the activity open. Otherwise the stored user goes
     * through cleanUserData first, and only then are the new tokens, the id and login type 1 set.
     */
    private void loginSuccess(LoginResponse response, LoginInput loginInput) {
        if (response.getData() == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("login_type", "email");
        AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.USER_LOGIN_EVENT, map);
        ToastUtils.showLong(StringResourceIds3.login_success);
        User user = getUser_2();
        user.cleanUserData();
        LoginResultOutput resultOutput = response.getData();
        user.isLogin(true);
        user.setAccessToken(resultOutput.getAccessToken());
        user.setUserToken(resultOutput.getUserToken());
        user.setUserId(resultOutput.getUserId());
        user.setLoginType(1);
        SPUtils.getInstance().put("userId", resultOutput.getUserId().longValue(), true);
        // The login name is overwritten only when the request carried a non-empty user name.
        if (StringUtils.isNotEmpty(loginInput.getUserName())) {
            user.setLoginName(loginInput.getUserName());
        }

        analyse(AnalyseSPMEnums.SIGN_IN_SUCCESS, "email", "login", "");
        analyse("登录完成", "");
        // Other screens learn of the sign-in through this event, and the activity finishes only
        // after the event is posted.
        EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_EMAIL, resultOutput));
        finish();
    }

    /**
     * Sends a thinking-analytics LOGIN event with account_type "Email". Any exception while
     * building or sending the JSON is caught and printed, so analytics cannot stop the login flow.
     */
    private void analyse(String timing, String reason) {
        try {
            JSONObject json = new JSONObject();
            json.put("account_type", "Email");
            json.put("timing", timing);
            json.put("reason", reason);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.LOGIN, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps login_method, type and an optional error under the "params" key for afAnalyse; an
     * empty or null error leaves the error key out.
     */
    private void analyse(AnalyseSPMEnums spm, String loginMethod, String type, String error) {
        Map<String, Object> map = new HashMap<>();
        map.put("login_method", loginMethod);
        map.put("type", type);

        if (!TextUtils.isEmpty(error)) {
            map.put("error", error);
        }

        HashMap<String, Object> analyseMap = new HashMap<>();
        analyseMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, spm, analyseMap);
    }

    /**
     * Registration needs a trimmed password of 5 to 16 characters. "abcd" (4 characters) is
     * rejected with the hint toast, a 16-character password passes, and 17 characters are
     * rejected.
     */
    private void register() {
        String passwordText = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(passwordText) || passwordText.length() < 5 || passwordText.length() > 16) {
            ToastUtils.showLong(App.getContext().getString(StringResourceIds3.please_password_hint));
            return;
        }

        LoginInput loginModel = new LoginInput();
        loginModel.setLoginType(2);
        loginModel.setType(2);
        loginModel.setPassword(Md5Utils.md5(passwordText));
        // The user name here is the address from the intent, not the text displayed in tvEmail.
        loginModel.setUserName(email);

        API.emailRegister(this, loginModel, new ResponseListener<JsonResponse<LoginResultOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                analyse(AnalyseSPMEnums.SIGN_IN_FAILED, "email", "register", error.getErrorMsg());
                HashMap<String, Object> map = new HashMap<>();
                map.put("value", error.getErrorMsg());
                AnalyseManager.getInstance().analyse(EmailLoginActivity.this, AnalyseEventEnums.REGISTER_ERROR, map);
                // This failure timing uses error.getMessage(), while the failure events above use
                // getErrorMsg().
                analyse("登录失败", error.getMessage());
            }

            @Override
            public void onSuccess(JsonResponse<LoginResultOutput> response) {
                // Null data ends the callback silently, with no state change, and the activity
                // stays open.
                if (response.getData() == null) {
                    return;
                }

                LoginResultOutput resultOutput = response.getData();
                Map<String, Object> map = new HashMap<>();
                map.put("register_type", "email");
                AnalyseManager.getInstance().analyse(EmailLoginActivity.this, AnalyseEventEnums.REGISTER_EVENT, map);
                ToastUtils.showLong(StringResourceIds3.login_success);

                // Unlike loginSuccess, this path does not call cleanUserData, and it always sets
                // the login name from the request.
                User user = getUser_2();
                user.isLogin(true);
                user.setAccessToken(resultOutput.getAccessToken());
                user.setUserToken(resultOutput.getUserToken());
                user.setLoginName(loginModel.getUserName());
                user.setUserId(resultOutput.getUserId());
                user.setLoginType(1);
                SPUtils.getInstance().put("userId", resultOutput.getUserId().longValue(), true);

                analyse(AnalyseSPMEnums.SIGN_IN_SUCCESS, "email", "register", "");
                analyseFirebase();
                EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_EMAIL, resultOutput));
                finish();
            }
        });
    }

    /**
     * After finishing, the main screen is opened with argument 0 if the activity stack reports no
     * entries, so closing this screen does not leave the app without an activity.
     */
    @Override
    public void finish() {
        super.finish();
        if (getActivityStack().getActivityStackSize() <= 0) {
            ActivityManager.main(0);
        }
    }

    /**
     * Reports the Firebase register-success event under its enum event name, with the enum's spm
     * value in the bundle.
     */
    private void analyseFirebase() {
        Bundle bundle = new Bundle();
        bundle.putString("spm", AnalyseFireBaseEnums.REGISTER_SUCCESS.getSpm());
        AnalyticsManagerUtils.getInstance().reportEvent(AnalyseFireBaseEnums.REGISTER_SUCCESS.getEventName(), bundle);
    }
}
