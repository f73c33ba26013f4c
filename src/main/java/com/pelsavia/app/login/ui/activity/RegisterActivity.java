/*
 * Shows an email sign-up form, checks its five fields in a fixed order, and sends a registration
 * request whose success logs the user in at once. onCreate runs initView before initData, because
 * the listeners and the terms text set up in initData use the views that initView looks up. On a
 * successful response the User returned by getUser_2 is marked logged in, login and coupon events
 * are posted on EventBus, and the screen then opens the main tab, follows a pending deep link held
 * in SchemeBridgeManager, or simply closes. Analytics go out through several reporting helpers on
 * click, on failure and on success.
 */
package com.pelsavia.app.login.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.input.LoginInput;
import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.Md5Utils;
import com.pelsavia.app.base.util.RegexUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.SchemeBridgeManager;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseFireBaseEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.ColorClickableSpan;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.StringResourceIds3;
import unnamed.ViewIds4;

@Route(path = "/login/RegisterActivity")
public class RegisterActivity extends ToolbarActivity {

    /**
     * View references filled by initView. Each EditText is paired with the TextInputLayout of the
     * same field, whose helper text shows that field's validation message.
     */
    private EditText firstNameView, lastNameView, registerEmailView, registerPasswordView,repPasswordView;
    private TextView registerHintView;
    private TextInputLayout firstNameHint,lastNameHint, registerEmailHint, registerPasswordHint, registerResPasswordHint;
    private View registerButtonView;

    private CheckBox checkBoxView;
    /**
     * Navigation mode taken from the "skipPath" intent extra, defaulting to 2. Only the value 1
     * sends a successful registration to the main tab; any other value goes to the deep-link or
     * close branch.
     */
    private int skipType;


    /**
     * Registers this screen under the tag "register". finishByTag("register") later closes it by
     * that tag together with the "login" screen.
     */
    @Override
    public void addToStack() {
        addToStack("register");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle(StringResourceIds3.register);

        initView();
        initData();
    }

    private void initData() {
        // A caller that omits the extra gets 2, so the default is the deep-link or close branch,
        // not the main tab.
        skipType =getIntent().getIntExtra("skipPath",2);
        buildTermsText();
        firstNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The helper text is cleared only when a field becomes fully empty. Typing a
                // corrected value leaves an old error showing until register() runs again and
                // clears it on success.
                if (s != null && s.length() <= 0) {
                    firstNameHint.setHelperText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lastNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() <= 0) {
                    lastNameHint.setHelperText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        registerEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() <= 0) {
                    registerEmailHint.setHelperText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        registerPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() <= 0) {
                    registerPasswordHint.setHelperText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        repPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() <= 0) {
                    registerResPasswordHint.setHelperText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both analytics calls fire on every tap, even when validation fails. register() returns
        // early on failure and only starts an asynchronous request on success, so the second
        // report does not wait for or reflect the outcome.
        registerButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(RegisterActivity.this, AnalyseSPMEnums.REGISTER_SIGN_UP,new HashMap<>());
                register();
                AnalyseManager.getInstance().analyse(RegisterActivity.this, AnalyseEventEnums.EVENT_USER_REGISTER,new HashMap<>());
            }
        });

    }

    private void initView() {
        firstNameHint = findViewById(ViewIds4.text_register_first_name);
        lastNameHint = findViewById(ViewIds4.text_register_last_name);
        registerEmailHint = findViewById(ViewIds4.text_register_email);
        registerPasswordHint = findViewById(ViewIds4.text_register_password);
        registerResPasswordHint = findViewById(ViewIds4.text_register_repPassword);

        firstNameView = findViewById(ViewIds4.et_register_first_name);
        lastNameView = findViewById(ViewIds4.et_register_last_name);
        registerEmailView =  findViewById(ViewIds4.et_register_email);
        registerPasswordView = findViewById(ViewIds4.et_register_password);
        repPasswordView = findViewById(ViewIds4.et_register_repPassword);
        checkBoxView = findViewById(ViewIds4.register_checkbox);
        registerHintView = findViewById(ViewIds4.tv_register_hint);
        registerButtonView = findViewById(ViewIds4.rt_register);
    }

    /**
     * Validates the fields top to bottom and stops at the first failure, so only one helper
     * message is shown at a time. Each check that passes clears its own helper, so earlier errors
     * disappear as the user fixes them. Only when every check passes does it build the request and
     * send it.
     */
    private void register() {

        // All values are trimmed first, so a field holding only spaces counts as empty and
        // password lengths are measured without leading or trailing spaces.
        String firstName = firstNameView.getText().toString().trim();
        String lastName = lastNameView.getText().toString().trim();
        String userName = registerEmailView.getText().toString().trim();
        String password = registerPasswordView.getText().toString().trim();
        String repPassword = repPasswordView.getText().toString().trim();

        if (StringUtils.isEmpty(firstName)) {
            firstNameHint.setHelperText(App.getContext().getString(StringResourceIds3.please_enter_first_name));
            return;
        }
        firstNameHint.setHelperText("");

        if (StringUtils.isEmpty(lastName)) {
            lastNameHint.setHelperText(App.getContext().getString(StringResourceIds3.please_enter_last_name));
            return;
        }
        lastNameHint.setHelperText("");

        if (StringUtils.isEmpty(userName)) {
            registerEmailHint.setHelperText(App.getContext().getString(StringResourceIds3.please_enter_email));
            return;
        }

        registerEmailHint.setHelperText("");

        if (!RegexUtils.isEmail(userName)) {
            registerEmailHint.setHelperText(App.getContext().getString(StringResourceIds3.please_check_email));
            return;
        }

        registerEmailHint.setHelperText("");

        // The length must be 5 to 16 inclusive after trimming. For example, "abcd" has length 4
        // and fails, while "abcde" has length 5 and passes.
        if (StringUtils.isEmpty(password) || password.length() < 5 || password.length() > 16) {
            registerPasswordHint.setHelperText(App.getContext().getString(StringResourceIds3.please_password_hint));
            return;
        }

        registerPasswordHint.setHelperText("");

        // The confirmation field gets its own length check before the match check. A short
        // confirmation therefore shows the length hint, not the mismatch hint.
        if (StringUtils.isEmpty(repPassword) || repPassword.length() < 5 || repPassword.length() > 16) {
            registerResPasswordHint.setHelperText(App.getContext().getString(StringResourceIds3.please_password_hint));
            return;
        }

        registerResPasswordHint.setHelperText("");

        if(!password.equals(repPassword)){
            registerResPasswordHint.setHelperText(App.getContext().getString(StringResourceIds3.please_password_hint_match));
            return;
        }

        registerResPasswordHint.setHelperText("");

        // The terms checkbox is checked last, and the failure is shown as a toast rather than as
        // helper text.
        if(!checkBoxView.isChecked()){
            ToastUtils.showLong(StringResourceIds3.please_i_agree);
            return;
        }



        // The request carries 2 for both the login type and the type. The password is hashed with
        // Md5Utils before it is sent. loginModel is captured by the callback, which later reads
        // the user name from it.
        LoginInput loginModel = new LoginInput();
        loginModel.setLoginType(2);
        loginModel.setType(2);
        loginModel.setUserName(userName);
        loginModel.setPassword(Md5Utils.md5(password));
        loginModel.setFirstName(firstName);
        loginModel.setLastName(lastName);

        API.register(this, loginModel, new ResponseListener<JsonResponse<LoginResultOutput>>() {
            @Override
            public void onError(HError error) {
                // Failure is reported three times: as an SPM sign-in failure event, as a
                // REGISTER_ERROR event carrying the server error message, and as a property-based
                // LOGIN event built by analyse(String, String).
                super.onError(error);
                analyse(AnalyseSPMEnums.SIGN_IN_FAILED, "email");
                Map<String, Object> event = new HashMap<>();
                event.put("value", error.getErrorMsg());
                AnalyseManager.getInstance().analyse(RegisterActivity.this
                        , AnalyseEventEnums.REGISTER_ERROR
                        , event);
                analyse("登录失败", error.getMessage());
            }

            @Override
            public void onSuccess(final JsonResponse<LoginResultOutput> response) {
                // If the response has no data, nothing else happens. No toast is shown, the user
                // is not logged in, and the screen stays open.
                if (response.getData() != null) {
                    LoginResultOutput loginResultModel = response.getData();
                    Map<String, Object> event = new HashMap<>();
                    event.put("register_type", "email");
                    AnalyseManager.getInstance().analyse(RegisterActivity.this
                            , AnalyseEventEnums.REGISTER_EVENT
                            , event);
                    LogUtils.i("RegisterActivity", "accessToken received", "userToken received");
                    ToastUtils.showLong(StringResourceIds3.login_success);
                    //login
                    User user = getUser_2();
                    // The access token, user token, user id and login name are written onto the
                    // User object before LoginEvent is posted, so subscribers that read it see the
                    // new session.
                    user.isLogin(true);
                    user.setAccessToken(loginResultModel.getAccessToken());
                    user.setUserToken(loginResultModel.getUserToken());
                    user.setLoginName(loginModel.getUserName());
                    user.setUserId(loginResultModel.getUserId());
                    analyse(AnalyseSPMEnums.SIGN_IN_SUCCESS, "email");
                    analyseFirebase();
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_SUCCESS_TYPE));
                    long millis = loginResultModel.getCreateTime();
                    long current = System.currentTimeMillis();
                    long span = current - millis;

                    // account created within the last 12 hours
                    boolean coupon = span > 0 && span < 12 * 60 * 60 * 1000;

                    EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_COUPON_REQUEST, coupon));

                    // skipType 1 opens main tab 0 and closes the login and register screens. Any
                    // other value checks for a pending deep link first.
                    if(skipType==1){
                        ActivityManager.main(0);
                        finishByTag("login");
                        finishByTag("register");
                    }else {
                        if (SchemeBridgeManager.globalSchemeUrl != null) {
                            // The path passed to ARouter is mapped from the deep link's path by
                            // getRouterPath, and the full URL is passed along as text. With an
                            // inviteCode present, navigation waits until the invite binding
                            // request returns.
                            String inviteCode = SchemeBridgeManager.globalSchemeUrl.getQueryParameter("inviteCode");
                            String path = SchemeBridgeManager.getRouterPath(SchemeBridgeManager.globalSchemeUrl.getPath());
                            if (TextUtils.isEmpty(inviteCode)) {
                                skipSchemePage(path,SchemeBridgeManager.globalSchemeUrl.toString());
                            } else {
                                bindRelation(inviteCode,path,SchemeBridgeManager.globalSchemeUrl.toString());
                            }
                            // The shared deep link is cleared right away so it is not followed a
                            // second time. This is safe because the path and URL have already been
                            // copied into strings for the pending navigation.
                            SchemeBridgeManager.globalSchemeUrl = null;
                        }else {
                            finishByTag("login");
                            finishByTag("register");
                        }
                    }
                }
            }
        });

    }

    /**
     * Navigates to the deep-link target whether or not the binding succeeds. The Boolean in the
     * response is not read, so a failed bind never blocks the user.
     */
    private void bindRelation(String code,String path,String scheme) {
        API.inviteRelationBind(this, code, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                skipSchemePage(path,scheme);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                skipSchemePage(path,scheme);
            }
        });

    }

    /**
     * Builds the line "<login_agree> <terms>,<privacy2>". One colour span covers from the start of
     * the terms text to the end, comma included. The two clickable spans cover only the terms text
     * and the privacy text, so the comma is coloured but not clickable.
     */
    private void buildTermsText(){
        StringBuilder stringBuilder = new StringBuilder();

        String startString = App.getContext().getString(StringResourceIds3.login_agree)+" ";
        String centerString = App.getContext().getString(StringResourceIds3.terms);
        String registerTermsEnd = App.getContext().getString(StringResourceIds3.privacy2);

        stringBuilder.append(startString);
        // Offsets are taken from the builder's length after each append. For example, with a start
        // string of length 10 and terms text of length 5, centerBegin is 10, centerEnd is 15, the
        // comma sits at 15, and endBegin is 16.
        int centerBeginPosition = stringBuilder.length();
        stringBuilder.append(centerString);
        int centerEndPosition = stringBuilder.length();
        stringBuilder.append(",");
        int endBeginPosition = stringBuilder.length();
        stringBuilder.append(registerTermsEnd);
        int endEndPosition = stringBuilder.length();

        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#355EBC")),centerBeginPosition,endEndPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ColorClickableSpan(1), centerBeginPosition, centerEndPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps on a TextView reach its clickable spans. Without it
        // the ColorClickableSpan regions would not respond.
        registerHintView.setMovementMethod(LinkMovementMethod.getInstance());

        spannableString.setSpan(new ColorClickableSpan(2), endBeginPosition, endEndPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        registerHintView.setMovementMethod(LinkMovementMethod.getInstance());
        registerHintView.setText(spannableString);
    }

    private void skipSchemePage(String path,String schemeUrl) {
        // Passes the full deep-link URL as the "scheme_path" extra, then closes both the login and
        // register screens so that Back does not return to them.
        ARouter.getInstance().build(path).withString("scheme_path",schemeUrl).navigation();
        finishByTag("login");
        finishByTag("register");
    }

    /**
     * Sends a LOGIN event whose properties are a fixed "Email" account type plus the given timing
     * and reason. JSONObject.put can throw, and such exceptions are caught and only printed, so
     * analytics never interrupts the register flow.
     */
    private void analyse(String timing, String reason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("account_type", "Email");
            properties.put("timing", timing);
            properties.put("reason", reason);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.LOGIN, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends the REGISTER_SUCCESS event under the enum's event name, with its SPM value in the
     * bundle under the key "spm".
     */
    private void analyseFirebase(){
        Bundle bundle = new Bundle();
        AnalyseFireBaseEnums analyseFireBaseEnums = AnalyseFireBaseEnums.REGISTER_SUCCESS;

        bundle.putString("spm",analyseFireBaseEnums.getSpm());
        AnalyticsManagerUtils.getInstance().reportEvent(analyseFireBaseEnums.getEventName(), bundle);
    }

    /**
     * Wraps the method in a nested map, giving {"params": {"login_method": type}}, before passing
     * it with the given SPM enum to afAnalyse.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, String type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("login_method", type);
        HashMap<String,Object> analyse = new HashMap<>();
        analyse.put("params",hashMap);
        AnalyseManager.getInstance().afAnalyse(RegisterActivity.this,analyseSPMEnums,analyse);
    }
}
