/*
 * Shows a bottom dialog that switches between email sign-in, registration, password-reset request
 * and reset-confirmation pages inside one ViewFlipper. initView inflates each page and finds its
 * fields, then the constructor's initEvent attaches click handlers that add a page on demand, set
 * slide animations and flip forward or back; pages other than sign-in are removed from the flipper
 * again when the user goes back from them. The operationType field is shared state: click handlers
 * and sendCode set it, and the animation end listeners read it to decide whether the back arrow
 * shows and which page to drop. Sign-in and registration validate input, send an MD5 hash of the
 * password through API, store the returned tokens on the User, log analytics, dismiss and report
 * to the registered LoginSuccessCallback.
 */
package com.pelsavia.app.login.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.textfield.TextInputLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.LoginInput;
import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.api.response.LoginResponse;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.Md5Utils;
import com.pelsavia.app.base.util.RegexUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.LoginSuccessCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseFireBaseEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.dialog.MessageDialog2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.StringResourceIds3;
import unnamed.ViewIds4;
import unnamed.ColorClickableSpan;

/**
 * The login page stays as the flipper's first child for the dialog's whole life, while the other
 * three pages are added only when navigated to and removed after a backward move.
 */
public class LoginDialog extends BaseDialog {

    /**
     * Back arrow whose visibility is set only by the animation end listeners: shown after forward
     * slides to register or reset request, hidden after backward slides and on the confirmation
     * page.
     */
    private View backView;
    private TextView nameView;
    /**
     * Holds the page views; its child order decides what showNext and showPrevious reveal, so the
     * add and remove steps in the handlers must keep the login page at index 0.
     */
    private ViewFlipper viewFlipper;

    private View loginContainerView;
    private TextInputLayout loginInfoHint;
    private TextInputLayout loginPasswordHint;
    private EditText loginUserName;
    private EditText loginUserPassword;

    private View registerContainerView;
    private TextInputLayout firstNameHint;
    private TextInputLayout lastNameHint;
    private TextInputLayout registerEmailHint;
    private TextInputLayout registerPasswordHint;
    private TextInputLayout registerResPasswordHint;
    private EditText firstNameView;
    private EditText lastNameView;
    private EditText registerEmailView;
    private EditText registerPasswordView;
    private EditText repPasswordView;
    private CheckBox checkBoxView;
    /**
     * Receives the terms and privacy sentence built by buildTermsText.
     */
    private TextView registerHintView;

    private View resetPasswordSuccessContainerView;
    /**
     * Receives the resend and second link spans built by buildSendText on the confirmation page.
     */
    private TextView clickSkipText;
    private View passwordSignInView;

    private View forgetPasswordContainerView;
    private TextInputLayout passwordEmailHint;
    private EditText passwordEmailView;
    private View passWordSubmitView;

    /**
     * Buttons and links from the login and register layouts; initEvent attaches their click
     * handlers, so getLoginView and getRegisterView must have assigned them first.
     */
    private View loginView;
    private View registerView;
    private View forgetPasswordView;
    private View registerButtonView;


    /***
     * 操作 1,登录，2，注册  3,忘记密码
     */
    private int operationType = 1;

    /**
     * Single callback slot; it receives 0 after a sign-in and 1 after a registration.
     */
    private LoginSuccessCallback loginSuccessCallback;
    /**
     * Email accepted by the last valid submit on the reset-request page; the resend span reads it
     * later, at tap time.
     */
    private String sendEmail;

    /**
     * initEvent runs after the super call and dereferences the page views, which only initView
     * assigns, so initView must already have run by then or the listeners would be set on null
     * views.
     */
    public LoginDialog(Activity context) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_login_view;
    }

    /**
     * Inflates all four pages up front so their fields exist for initEvent, but adds only the
     * login page to the flipper and sets the sign-in title.
     */
    @Override
    public void initView(View view) {
        viewFlipper = view.findViewById(ViewIds4.view_flipper_container);
        backView = view.findViewById(ViewIds4.iv_register_back);
        nameView = view.findViewById(ViewIds4.tv_register_name);
        loginContainerView = getLoginView();
        registerContainerView = getRegisterView();
        forgetPasswordContainerView = getResetPassword();
        resetPasswordSuccessContainerView = getResetPasswordSuccess();
        nameView.setText(StringResourceIds3.sign_in2);
        viewFlipper.addView(loginContainerView);
    }

    /**
     * Each forward handler follows the same order: set operationType and the title, add the target
     * page if needed, set animations, then flip. Animations must be set before showNext or
     * showPrevious, because the flipper applies whatever in and out animations it holds at the
     * moment of the flip.
     */
    private void initEvent() {
        registerView.setOnClickListener(v -> {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SIGN_IN_REGISTER, new HashMap<>());
            operationType = 2;
            nameView.setText(StringResourceIds3.register);
            // The login page height is read before flipping and passed as the vertical start
            // offset, so the register page slides in from the right and from that many pixels
            // below its final place.
            int distance = loginContainerView.getHeight();
            // A view that still has a parent cannot be added again (Android throws
            // IllegalStateException), so the page is added only when it was never added or was
            // removed by rightAnimator's end listener.
            if (registerContainerView.getParent() == null) {
                viewFlipper.addView(registerContainerView);
            }
            leftAnimator(distance);
            viewFlipper.showNext();
        });

        // Slides the current page out to the right. For register the outgoing page also moves down
        // by its own height; for the reset-request page the motion is horizontal only. For any
        // other operationType no new animations are set, so showPrevious reuses the last pair.
        // operationType is left unchanged, so the end listener removes the page it names.
        backView.setOnClickListener(v -> {
            nameView.setText(StringResourceIds3.sign_in2);
            if (operationType == 2) {
                int distance = registerContainerView.getHeight();
                rightAnimator(distance);
            } else if (operationType == 3) {
                rightAnimator(0);
            }
            viewFlipper.showPrevious();
        });
        // Same flow as the register handler but with no vertical offset; exceptions while adding
        // or flipping are caught and printed so the click does not crash the dialog.
        forgetPasswordView.setOnClickListener(v -> {
            try {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SIGN_IN_FORGET, new HashMap<>());
                operationType = 3;
                nameView.setText(StringResourceIds3.reset_password);
                if (forgetPasswordContainerView.getParent() == null) {
                    viewFlipper.addView(forgetPasswordContainerView);
                }
                leftAnimator(0);
                viewFlipper.showNext();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Empty input and an address RegexUtils rejects each show a helper message and stop; only
        // a valid address is stored in sendEmail and sent with type 1, which on success moves to
        // the confirmation page.
        passWordSubmitView.setOnClickListener(v -> {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SIGN_IN_FORGET_SUBMIT, new HashMap<>());
            sendEmail = passwordEmailView.getText().toString().trim();
            if (StringUtils.isEmpty(sendEmail)) {
                passwordEmailHint.setHelperText(App.getContext().getString(StringResourceIds3.please_enter_email));
                return;
            }
            // Clears the previous message before the next check so only the current failure is
            // shown.
            passwordEmailHint.setHelperText("");
            if (RegexUtils.isEmail(sendEmail) == false) {
                passwordEmailHint.setHelperText(App.getContext().getString(StringResourceIds3.please_check_email));
                return;
            }
            passwordEmailHint.setHelperText("");
            sendCode(sendEmail, 1);
        });

        // The confirm tap is logged before validation, so it is counted even when getLoginInput
        // rejects the input.
        loginView.setOnClickListener(v -> {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SIGN_IN_CONFIRM, new HashMap<>());
            login();
        });
        // register() returns nothing and stops quietly on a validation failure, so the two events
        // after it are logged on every tap whether or not a request was sent.
        registerButtonView.setOnClickListener(v -> {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.REGISTER_SIGN_UP, new HashMap<>());
            register();
            AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.EVENT_USER_REGISTER, new HashMap<>());
            AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.REGISTER_NAVIGATION, new HashMap<>());
        });
        // Returns from the confirmation page to sign-in. The reset-request page is removed first,
        // leaving login then confirmation in the flipper, so showPrevious lands on login;
        // operationType is still 4 here, so the slide's end listener then removes the confirmation
        // page too.
        passwordSignInView.setOnClickListener(v -> {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SIGN_IN_FORGET_SIGN_IN, new HashMap<>());
            nameView.setText(StringResourceIds3.sign_in2);
            viewFlipper.removeView(forgetPasswordContainerView);
            rightAnimator(0);
            viewFlipper.showPrevious();
        });
    }

    /**
     * Sets a forward transition: the incoming page starts one screen width to the right and
     * distance pixels down and ends at its place, and the outgoing page moves one screen width
     * left, both over 800 ms. With distance 0 the motion is horizontal only.
     */
    private void leftAnimator(int distance) {
        Animation animation_top_in = new TranslateAnimation(ScreenUtils.getScreenWidth(), 0f, distance, 0f);
        animation_top_in.setDuration(800);
        animation_top_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // On the confirmation page (operationType 4) the back arrow stays hidden, since
                // passwordSignInView is its way back; for any other value the arrow is shown.
                if (operationType == 4) {
                    backView.setVisibility(View.GONE);
                } else {
                    backView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        viewFlipper.setInAnimation(animation_top_in);

        Animation animation_top_out = new TranslateAnimation(0f, -ScreenUtils.getScreenWidth(), 0f, 0f);
        animation_top_out.setDuration(800);
        viewFlipper.setOutAnimation(animation_top_out);
    }

    /**
     * Sets a backward transition: the incoming page starts one screen width to the left, and the
     * outgoing page moves one screen width right and distance pixels down, both over 800 ms.
     */
    private void rightAnimator(int distance) {
        Animation translateAnimation = new TranslateAnimation(-ScreenUtils.getScreenWidth(), 0f, 0f, 0f);
        translateAnimation.setDuration(800);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the slide the arrow is hidden and the page named by operationType is
                // removed, so the next forward visit re-adds it; removing it here rather than
                // before the flip keeps it visible while it animates out.
                backView.setVisibility(View.GONE);
                if (operationType == 2) {
                    viewFlipper.removeView(registerContainerView);
                } else if (operationType == 3) {
                    viewFlipper.removeView(forgetPasswordContainerView);
                } else if (operationType == 4) {
                    viewFlipper.removeView(resetPasswordSuccessContainerView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        viewFlipper.setInAnimation(translateAnimation);

        Animation animation_top_out = new TranslateAnimation(0f, ScreenUtils.getScreenWidth(), 0f, distance);
        animation_top_out.setDuration(800);
        viewFlipper.setOutAnimation(animation_top_out);
    }


    /**
     * Does nothing when getLoginInput returns null, because that method has already put a helper
     * message on the failing field.
     */
    private void login() {
        LoginInput loginInput = getLoginInput();
        if (loginInput == null) {
            return;
        }
        API.login(context, loginInput, App.getContext().getString(StringResourceIds3.encryption_failed), new ResponseListener<LoginResponse>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // This one server error code opens the message dialog with the server text instead
                // of logging a failed sign-in; any other code logs the failure to the SPM, Forter
                // and event analytics, with the server message as the value.
                if (("5040002").equals(error.getErrorCode())) {
                    deleteAccountDialog(loginInput, error.getErrorMsg());
                } else {
                    analyse(AnalyseSPMEnums.SIGN_IN_FAILED, "email");
                    AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.EMAIL_LOGIN, new HashMap<>());
                    AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ACCOUNT_LOGIN, new HashMap<>());
                    Map<String, Object> map = new HashMap<>();
                    map.put("value", error.getErrorMsg());
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.SIGN_IN_ERROR, map);
                }
            }

            @Override
            public void onSuccess(LoginResponse response) {
                loginSuccess(response, loginInput);
            }
        });
    }

    /**
     * Shared by email sign-in and cancelDeleteAccount. A response without data does nothing: no
     * toast, no dismiss and no callback.
     */
    private void loginSuccess(LoginResponse response, LoginInput loginInput) {
        if (response.getData() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("login_type", "email");
            AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.USER_LOGIN_EVENT, map);
            ToastUtils.showLong(StringResourceIds3.login_success);
            User user = getUser();
            // cleanUserData runs before the new tokens, user id and login type 1 are set, so the
            // setters below are not undone by it.
            user.cleanUserData();
            LoginResultOutput resultOutput = response.getData();
            user.isLogin(true);
            user.setAccessToken(resultOutput.getAccessToken());
            user.setUserToken(resultOutput.getUserToken());
            user.setUserId(resultOutput.getUserId());
            user.setLoginType(1);
            // The user id is also saved under the userId preference key as a long.
            SPUtils.getInstance().put("userId", resultOutput.getUserId().longValue());
            // The login name is stored only when the request carried one; getLoginView reads it
            // back to prefill the email field next time.
            if (StringUtils.isNotEmpty(loginInput.getUserName())) {
                user.setLoginName(loginInput.getUserName());
            }
            analyse(AnalyseSPMEnums.SIGN_IN_SUCCESS, "email");
            analyse("\u767b\u5f55\u5b8c\u6210", "");
            // The dialog is dismissed before the callback fires, and the callback gets 0 to mark a
            // sign-in.
            dismiss();
            LoginSuccessCallback successCallback = loginSuccessCallback;
            if (successCallback != null) {
                successCallback.callback(0, resultOutput);
            }
        }
    }

    /**
     * Checks run in order: first name, last name, email present, email format, password, repeated
     * password, match, then the terms box. The first failure sets that field's helper text, or a
     * toast for the box, and returns; each passed check clears its own message.
     */
    private void register() {
        String firstName = firstNameView.getText().toString().trim();
        String lastName = lastNameView.getText().toString().trim();
        String email = registerEmailView.getText().toString().trim();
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
        if (StringUtils.isEmpty(email)) {
            registerEmailHint.setHelperText(App.getContext().getString(StringResourceIds3.please_enter_email));
            return;
        }
        registerEmailHint.setHelperText("");
        if (RegexUtils.isEmail(email) == false) {
            registerEmailHint.setHelperText(App.getContext().getString(StringResourceIds3.please_check_email));
            return;
        }
        registerEmailHint.setHelperText("");
        // Trimmed length must be 5 to 16 inclusive: "abcd" (4) fails, "abcde" (5) passes, a
        // 17-character value fails. The repeat field gets the same bound before the equality
        // check.
        if (StringUtils.isEmpty(password) || password.length() < 5 || password.length() > 16) {
            registerPasswordHint.setHelperText(App.getContext().getString(StringResourceIds3.please_password_hint));
            return;
        }
        registerPasswordHint.setHelperText("");
        if (StringUtils.isEmpty(repPassword) || repPassword.length() < 5 || repPassword.length() > 16) {
            registerResPasswordHint.setHelperText(App.getContext().getString(StringResourceIds3.please_password_hint));
            return;
        }
        registerResPasswordHint.setHelperText("");
        if (password.equals(repPassword) == false) {
            registerResPasswordHint.setHelperText(App.getContext().getString(StringResourceIds3.please_password_hint_match));
            return;
        }
        registerResPasswordHint.setHelperText("");
        if (checkBoxView.isChecked() == false) {
            ToastUtils.showLong(StringResourceIds3.please_i_agree);
            return;
        }
        // Registration sets login type 2 and type 2, the same values getLoginInput picks for a
        // name containing "@", and sends only the MD5 hash of the password.
        LoginInput loginInput = new LoginInput();
        loginInput.setLoginType(2);
        loginInput.setType(2);
        loginInput.setUserName(email);
        loginInput.setPassword(Md5Utils.md5(password));
        loginInput.setFirstName(firstName);
        loginInput.setLastName(lastName);
        API.register(context, loginInput, new ResponseListener<JsonResponse<LoginResultOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Logs a failed sign-in with the email method, a REGISTER_ERROR event carrying the
                // server message, and a thinking-analytics entry whose reason is
                // error.getMessage().
                analyse(AnalyseSPMEnums.SIGN_IN_FAILED, "email");
                Map<String, Object> map = new HashMap<>();
                map.put("value", error.getErrorMsg());
                AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.REGISTER_ERROR, map);
                analyse("\u767b\u5f55\u5931\u8d25", error.getMessage());
            }

            @Override
            public void onSuccess(JsonResponse response) {
                // Follows loginSuccess, but stores the registered email as login name without a
                // check, sends the Firebase register event and reports code 1 to the callback; a
                // response without data changes nothing.
                if (response.getData() != null) {
                    LoginResultOutput resultOutput = (LoginResultOutput) response.getData();
                    Map<String, Object> map = new HashMap<>();
                    map.put("register_type", "email");
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.REGISTER_EVENT, map);
                    ToastUtils.showLong(StringResourceIds3.login_success);
                    User user = getUser();
                    user.isLogin(true);
                    user.setAccessToken(resultOutput.getAccessToken());
                    user.setUserToken(resultOutput.getUserToken());
                    user.setLoginName(loginInput.getUserName());
                    user.setUserId(resultOutput.getUserId());
                    SPUtils.getInstance().put("userId", resultOutput.getUserId().longValue());
                    analyse(AnalyseSPMEnums.SIGN_IN_SUCCESS, "email");
                    analyseFirebase();
                    dismiss();
                    if (loginSuccessCallback != null) {
                        LoginSuccessCallback successCallback = loginSuccessCallback;
                        successCallback.callback(1, resultOutput);
                    }
                }
            }
        });
    }

    /**
     * Returns null after showing a helper message when the name is empty, fails
     * RegexUtils.isEmail, or the password is empty; otherwise builds the request with the MD5 hash
     * of the trimmed password.
     */
    private LoginInput getLoginInput() {
        String userName = loginUserName.getText().toString().trim();
        String password = loginUserPassword.getText().toString().trim();

        if (StringUtils.isEmpty(userName)) {
            loginInfoHint.setHelperText(App.getContext().getString(StringResourceIds3.please_enter_email));
            return null;
        }
        loginInfoHint.setHelperText("");
        if (RegexUtils.isEmail(userName) == false) {
            loginInfoHint.setHelperText(App.getContext().getString(StringResourceIds3.please_check_email));
            return null;
        }
        loginInfoHint.setHelperText("");
        if (StringUtils.isEmpty(password)) {
            loginPasswordHint.setHelperText(App.getContext().getString(StringResourceIds3.please_enter_password));
            return null;
        }
        loginPasswordHint.setHelperText("");
        LoginInput input = new LoginInput();
        if (userName.contains("@")) {
            input.setLoginType(2);
            input.setType(2);
        } else {
            input.setLoginType(1);
            input.setType(1);
        }
        input.setUserName(userName);
        input.setPassword(Md5Utils.md5(password));
        return input;
    }

    /**
     * Inflated with no parent because the flipper adds it in initView. Besides the input fields it
     * assigns loginView, registerView and forgetPasswordView, which initEvent needs.
     */
    private View getLoginView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_login_info, null);
        loginView = view.findViewById(ViewIds4.rt_login);
        registerView = view.findViewById(ViewIds4.tv_register);
        forgetPasswordView = view.findViewById(ViewIds4.tv_forget_password);
        loginInfoHint = view.findViewById(ViewIds4.text_login_email);
        loginPasswordHint = view.findViewById(ViewIds4.text_login_password);
        loginUserName = view.findViewById(ViewIds4.et_login_email);
        loginUserPassword = view.findViewById(ViewIds4.et_login_password);

        // Prefills the email field with the login name saved on the User by an earlier sign-in or
        // registration.
        String userName = getUser().getLoginName();
        if (StringUtils.isNotEmpty(userName)) {
            loginUserName.setText(userName);
        }
        // Emptying the field clears its helper message; otherwise a message is only replaced the
        // next time validation runs.
        loginUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() <= 0) {
                    loginInfoHint.setHelperText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same clearing rule for the password message.
        loginUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() <= 0) {
                    loginPasswordHint.setHelperText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    /**
     * Finds the register inputs, their hint layouts and the sign-up button, builds the terms text,
     * then adds one watcher per input that clears the matching helper text once that input becomes
     * empty.
     */
    private View getRegisterView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_register_info, null);
        firstNameHint = view.findViewById(ViewIds4.text_register_first_name);
        lastNameHint = view.findViewById(ViewIds4.text_register_last_name);
        registerEmailHint = view.findViewById(ViewIds4.text_register_email);
        registerPasswordHint = view.findViewById(ViewIds4.text_register_password);
        registerResPasswordHint = view.findViewById(ViewIds4.text_register_repPassword);
        firstNameView = view.findViewById(ViewIds4.et_register_first_name);
        lastNameView = view.findViewById(ViewIds4.et_register_last_name);
        registerEmailView = view.findViewById(ViewIds4.et_register_email);
        registerPasswordView = view.findViewById(ViewIds4.et_register_password);
        repPasswordView = view.findViewById(ViewIds4.et_register_repPassword);
        checkBoxView = view.findViewById(ViewIds4.register_checkbox);
        registerHintView = view.findViewById(ViewIds4.tv_register_hint);
        registerButtonView = view.findViewById(ViewIds4.rt_register);
        // buildTermsText writes into registerHintView, so it must run after that lookup.
        buildTermsText();
        firstNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        return view;
    }

    /**
     * Builds the reset-request page; its email watcher clears the helper message when the field is
     * emptied, as on the other pages.
     */
    private View getResetPassword() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_reset_password, null);
        passwordEmailHint = view.findViewById(ViewIds4.text_res_email);
        passwordEmailView = view.findViewById(ViewIds4.et_res_email);
        passWordSubmitView = view.findViewById(ViewIds4.rt_res_password);
        passwordEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() <= 0) {
                    passwordEmailHint.setHelperText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    /**
     * Builds the confirmation page; buildSendText must run after clickSkipText is found because it
     * writes into that view.
     */
    private View getResetPasswordSuccess() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_reset_password_success, null);
        passwordSignInView = view.findViewById(ViewIds4.rt_password_sign_in);
        clickSkipText = view.findViewById(ViewIds4.tv_res_success_skip);
        buildSendText();
        return view;
    }

    private void buildTermsText() {
        StringBuilder stringBuilder = new StringBuilder();
        String loginType = App.getContext().getString(StringResourceIds3.login_agree) + " ";
        String loginHintCenter = App.getContext().getString(StringResourceIds3.terms);
        String loginHintLast = App.getContext().getString(StringResourceIds3.privacy2);
        stringBuilder.append(loginType);
        int firstPosition = stringBuilder.length();
        stringBuilder.append(loginHintCenter);
        int secondPosition = stringBuilder.length();
        stringBuilder.append(",");
        int threePosition = stringBuilder.length();
        stringBuilder.append(loginHintLast);
        int fourPosition = stringBuilder.length();
        SpannableString text = new SpannableString(stringBuilder.toString());
        // The color span covers terms through privacy including the comma, while the clickable
        // spans cover terms alone and privacy alone, so the comma is colored but not clickable.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#355EBC")), firstPosition, fourPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ColorClickableSpan(1), firstPosition, secondPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the TextView pass taps to its clickable spans; without it the
        // spans would show but not respond.
        registerHintView.setMovementMethod(LinkMovementMethod.getInstance());
        text.setSpan(new ColorClickableSpan(2), threePosition, fourPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        registerHintView.setMovementMethod(LinkMovementMethod.getInstance());
        registerHintView.setText(text);
    }

    /**
     * Sends the register-success event name from the enum, with its spm value in the bundle.
     */
    private void analyseFirebase() {
        Bundle bundle = new Bundle();
        bundle.putString("spm", AnalyseFireBaseEnums.REGISTER_SUCCESS.getSpm());
        AnalyticsManagerUtils.getInstance().reportEvent(AnalyseFireBaseEnums.REGISTER_SUCCESS.getEventName(), bundle);
    }

    /**
     * Shows the server message with two buttons: the first calls cancelDeleteAccount with the same
     * request, which already holds the hashed password, and the second only closes this message
     * dialog.
     */
    private void deleteAccountDialog(LoginInput finalLoginInput, String errorMsg) {
        MessageDialog2 messageDialog2 = new MessageDialog2(context);
        messageDialog2.showDialog(new MessageDialog2.Builder().setMessage(errorMsg)
                .setAllButton(StringResourceIds3.withdrawal, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDeleteAccount(finalLoginInput);
                    }
                })
                .setAllButton2(StringResourceIds3.cancel2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog2.dismiss();
                    }
                }));
    }

    /**
     * Sends the same LoginInput to API.cancelDelete; on success the reply goes through
     * loginSuccess just as a normal sign-in, and errors get only the listener's default handling.
     */
    private void cancelDeleteAccount(LoginInput loginInput) {
        API.cancelDelete(context, loginInput, new ResponseListener<LoginResponse>() {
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
     * Builds the confirmation text from four strings, the first three followed by a space, plus a
     * closing period. The second and fourth strings get the accent color and a click handler; the
     * spans on the second include its trailing space, the third stays plain and the period is
     * outside every span.
     */
    private void buildSendText() {
        StringBuilder stringBuilder = new StringBuilder();
        String loginHintCenter = App.getContext().getString(StringResourceIds3.reset_password_skip) + " ";
        String loginHintCenter2 = App.getContext().getString(StringResourceIds3.reset_password_skip2) + " ";
        String loginHintCenter3 = App.getContext().getString(StringResourceIds3.reset_password_skip3) + " ";
        String loginHintLast = App.getContext().getString(StringResourceIds3.reset_password_skip4);
        stringBuilder.append(loginHintCenter);
        int firstPosition = stringBuilder.length();
        stringBuilder.append(loginHintCenter2);
        int firstPosition2 = stringBuilder.length();
        stringBuilder.append(loginHintCenter3);
        int secondPosition = stringBuilder.length();
        stringBuilder.append(loginHintLast);
        int threePosition = stringBuilder.length();
        stringBuilder.append(".");
        SpannableString text = new SpannableString(stringBuilder.toString());
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#F3B847")), firstPosition, firstPosition2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SIGN_IN_FORGET_RESEND, new HashMap<>());
                // Resend uses type 2, so success only shows a toast instead of adding the
                // confirmation page again; sendEmail is read at tap time and holds the address
                // from the last valid submit.
                sendCode(sendEmail, 2);
            }

        }, firstPosition, firstPosition2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        clickSkipText.setMovementMethod(LinkMovementMethod.getInstance());

        text.setSpan(new ForegroundColorSpan(Color.parseColor("#F3B847")), secondPosition, threePosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // This link only logs its tap event.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SIGN_IN_FORGET_CUSTOMER, new HashMap<>());
            }

        }, secondPosition, threePosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        clickSkipText.setMovementMethod(LinkMovementMethod.getInstance());
        clickSkipText.setText(text);
    }

    /**
     * Requests a validation mail for emailString. Type 1, from the submit button, moves to the
     * confirmation page and sets operationType to 4 so the arrival slide hides the back arrow; any
     * other type only shows a toast. Errors get only the listener's default handling.
     */
    private void sendCode(String emailString, int type) {
        API.sendValidation(context, emailString, new ResponseListener<NullDataResponse>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(NullDataResponse response) {
                if (type == 1) {
                    operationType = 4;
                    nameView.setText(StringResourceIds3.reset_password);
                    viewFlipper.addView(resetPasswordSuccessContainerView);
                    leftAnimator(0);
                    viewFlipper.showNext();
                } else {
                    ToastUtils.showLong(StringResourceIds3.send_successfully);
                }
            }
        });
    }

    /**
     * Replaces any earlier callback, so only the latest one is called.
     */
    public void addLoginSuccessCallback(LoginSuccessCallback callback) {
        this.loginSuccessCallback = callback;
    }

    /**
     * Wraps the login method in a nested map under "params"; for example "email" becomes
     * {params={login_method=email}} before it is passed to afAnalyse.
     */
    private void analyse(AnalyseSPMEnums spmEnums, String loginMethod) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_method", loginMethod);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, map);
    }

    /**
     * Sends a LOGIN event to thinking analytics with account type Email and the given timing and
     * reason. JSONObject.put declares JSONException, so a failure is caught and printed and no
     * event is sent.
     */
    private void analyse(String timing, String reason) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account_type", "Email");
            jsonObject.put("timing", timing);
            jsonObject.put("reason", reason);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.LOGIN, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
