/*
 * Runs the sign-in screen: it offers email entry plus Snapchat, Google, Facebook and phone
 * options, and routes the user onward once a login completes. An email goes through a server
 * status lookup and then to the email login page. Google and Facebook are handed to the shared
 * third-party login manager, which also receives forwarded activity results. Snapchat runs here
 * end to end: the Snap client authorizes, the profile is fetched once, the server login is called,
 * and snapLoginSuccess stores tokens and navigates. Both success paths post refresh and coupon
 * events, then pick a destination from skipType, a pending global scheme URL or the original
 * route, and close pages tagged "login".
 */
package com.pelsavia.app.login.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.snap.loginkit.SnapLoginProvider;
import com.snap.loginkit.exceptions.LoginException;
import com.snap.loginkit.exceptions.UserDataException;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.input.LoginInput;
import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.api.output.SnapLoginOutput;
import com.pelsavia.app.api.response.LoginResponse;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.RegexUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.SchemeBridgeManager;
import com.pelsavia.app.login.ui.activity.manager.ThirdLoginManager;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.LoadingDialog;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.ThirdPartLoginManager;
import com.pelsavia.app.services.utils.LoginCallbackManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.textview.ClearEditText;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SnapLoginData;
import unnamed.SnapLoginRequest;
import unnamed.SnapUserDataResult;
import unnamed.SnapLoginCallback;
import unnamed.DrawableIds;
import unnamed.SnapUserProfile;
import unnamed.SnapBitmoji;
import unnamed.SnapUserFields;
import unnamed.SnapLoginClient;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ViewIds;
import unnamed.ColorClickableSpan;
import unnamed.SnapLoginListener;

/**
 * Registered under this router path so ARouter can open it. The intent extras read in initData
 * (skipPath, originRouteUrl, isNeedRefreshAfterLogin) control what happens after login.
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity {

    private ImageView closeView;
    private ClearEditText etEmail;
    private TextView tvContinue;
    private ImageView ivSnap;
    private ImageView ivFacebook;
    private ImageView ivGoogle;
    private ImageView ivPhone;
    private ImageView ivSelectTerms;
    private TextView tvTerms;
    private ImageView ivSelectNewsletter;
    private TextView tvNewsletter;
    private ImageView ivSelectCookie;
    private TextView tvCookie;
    private LoadingDialog loadingDialog;
    private SnapLoginClient snapLogin;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity. timerRunnable is scheduled on it, and every
     * removeCallbacksAndMessages(null) call clears that timer along with any other pending work.
     */
    private Handler handler = new Handler();
    /**
     * Read from the intent in initData, with true as the default. When it is false, neither
     * success path posts the LoginEvent refresh.
     */
    private boolean isNeedRefreshAfterLogin = true;
    private TextView tvSignInOrRegister;
    /**
     * Taken from the "skipPath" extra, or 2 when the extra is absent. Only the value 1 is tested:
     * it sends the user to the main page, and any other value follows a pending scheme URL or
     * originRouteUrl.
     */
    private int skipType;
    private String originRouteUrl; // 原路由跳转路由路径
    private TextView tvCouponContent;
    //Flag to track if user manually closed the activity
    private boolean isManualClose = false;
    // Set once the Snapchat user data has been requested for the current login attempt
    private boolean isSnapUserDataFetched = false;

    /**
     * Sends the thinking-analytics LOGIN event with the chosen account type and a fixed timing
     * label. A JSON failure is only printed, so analytics can never break a click handler.
     */
    private void analyse(String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account_type", type);
            jsonObject.put("timing", "\u70b9\u51fb\u767b\u5f55");
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.LOGIN, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the invite code to the logged-in account, then navigates whether the call succeeds or
     * fails, so a failed bind never leaves the user on the login page. Navigation happens only
     * inside the callback, after the response arrives.
     */
    private void bindRelation(String inviteCode, String pageRouter, String params) {
        API.inviteRelationBind(this, inviteCode, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                skipSchemePage(pageRouter, params);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> data) {
                skipSchemePage(pageRouter, params);
            }
        });
    }

    /**
     * Makes only the appended cookie phrase clickable. start is measured after the lead text and
     * its space, and end after the phrase. For example, a 30-character lead gives start 31, and a
     * 14-character phrase then gives end 45. LinkMovementMethod is needed, or the span never
     * receives taps.
     */
    private void buildCookieText() {
        StringBuilder titleStr = new StringBuilder();
        titleStr.append(App.getContext().getString(R.string.use_cookie_provide_service) + " ");
        String cookieStr = App.getContext().getString(R.string.cookie_content_append);
        int start = titleStr.length();
        titleStr.append(cookieStr);
        int end = titleStr.length();
        SpannableString spannableString = new SpannableString(titleStr.toString());
        spannableString.setSpan(new ColorClickableSpan(2, false, getResources().getColor(R.color.color_375DB2)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCookie.setMovementMethod(LinkMovementMethod.getInstance());
        tvCookie.setText(spannableString);
    }


    /**
     * Follows the same layout as buildCookieText, but a period is appended after end is taken.
     * With a 10-character lead and an 8-character term, start is 11 and end is 19, so the period
     * at index 19 stays outside the clickable span.
     */
    private void buildTermsText() {
        StringBuilder titleStr = new StringBuilder();
        titleStr.append(App.getContext().getString(R.string.i_accept_pelsavia) + " ");
        String teamStr = App.getContext().getString(R.string.terms_use);
        int start = titleStr.length();
        titleStr.append(teamStr);
        int end = titleStr.length();
        StringBuilder append = titleStr.append(".");
        SpannableString spannableString = new SpannableString(append.toString());

        spannableString.setSpan(new ColorClickableSpan(1, false, getResources().getColor(R.color.color_375DB2)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(spannableString);
    }

    /**
     * The null and showing checks let every callback call this freely, even after another path has
     * already closed the dialog.
     */
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Requests the Snapchat profile at most once per login attempt. The flag is reset on each Snap
     * click and set here before the request, so whichever of the login listener or the polling
     * timer arrives first does the fetch, and the other returns at once.
     */
    private void fetchUserData() {
        if (isSnapUserDataFetched) {
            return;
        }
        isSnapUserDataFetched = true;
        // Shows the loading dialog again in case it was dismissed between the click and this call.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The request asks for display name, external id and Bitmoji, which are the three values
        // startSnapLogin sends to the server.
        SnapUserFields externalIdFields = SnapUserFields.builder()
                .withDisplayName()
                .withExternalId()
                .build();
        SnapLoginRequest request = SnapLoginRequest.builder()
                .withBitmoji()
                .withDisplayName()
                .withExternalId()
                .withFields(externalIdFields)
                .build();
        snapLogin.requestUserData(request, new SnapLoginCallback() {
            @Override
            public void onSuccess(@NonNull SnapUserDataResult result) {
                LogUtils.d("snap chat = fetchUserData = " + new Gson().toJson(result));
                // A missing data block or profile ends the attempt quietly: the dialog closes and
                // no toast is shown.
                if (result.getData() == null) {
                    dismissDialog();
                    return;
                }
                SnapLoginData data = result.getData();
                SnapUserProfile profile = data.getProfile();
                if (profile == null) {
                    dismissDialog();
                    return;
                }
                SnapBitmoji bitmoji = profile.getBitmoji();
                String displayName = profile.getDisplayName();
                String externalId = profile.getExternalId();
                // Stays null when the profile has no Bitmoji, and is then passed on as null.
                String avatarUrl = null;
                if (bitmoji != null) {
                    avatarUrl = bitmoji.getAvatarUrl();
                }
                startSnapLogin(avatarUrl, displayName, externalId);
            }

            @Override
            public void onFailure(@NonNull UserDataException exception) {
                dismissDialog();
                ToastUtils.showCustomToast(R.string.snap_login_fail);
                LogUtils.d("snap chat = fail = " + exception.getMessage());
            }
        });
    }

    /**
     * Must run after initView, because it writes into the views found there. It must also run
     * before initEvent, because the Snap click handler uses snapLogin, which is created at the end
     * of this method.
     */
    private void initData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        String signIn = getString(R.string.sign_in2) + "/" + getString(R.string.register);
        tvSignInOrRegister.setText(signIn);

        skipType = getIntent().getIntExtra("skipPath", 2);
        originRouteUrl = getIntent().getStringExtra("originRouteUrl");
        isNeedRefreshAfterLogin = getIntent().getBooleanExtra("isNeedRefreshAfterLogin", true);
        buildTermsText();
        tvNewsletter.setText(R.string.sign_up_newsletter);
        buildCookieText();

        // Prefills the email box with the stored login name so a returning user can continue
        // directly.
        User user = getUser_2();
        String account = user.getLoginName();
        if (StringUtils.isNotEmpty(account)) {
            etEmail.setText(account);
        }
        // Users whose currency is EUR see a coupon text formatted with PayUtils' integer price for
        // 99. Every other currency, including a null one, gets the generic exclusive-offer text.
        if (TextUtils.equals(getUser_2().getCurrency(), "EUR")) {
            String content = getString(R.string.get_coupon_off, PayUtils.getIntPrice(new BigDecimal(99)));
            tvCouponContent.setText(content);
        } else {
            tvCouponContent.setText(getString(R.string.exclusive_offer));
        }

        // The phone login icon is shown only when the loaded config enables it.
        ivPhone.setVisibility(LoadConfigManager.getInstance().isShowPhoneLogin() ? View.VISIBLE : View.GONE);
        snapLogin = SnapLoginProvider.get(this);

    }

    private void initEvent() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Track user closing the page without login
                AnalyseManager.getInstance().analyse(LoginActivity.this, AnalyseEventEnums.EVENT_USER_QUIT_LOGIN, new HashMap<>());
                
                isManualClose = true; // Set flag to indicate manual close
                finish();
            }
        });

        // Checks the email in two steps, first for empty and then for format, each with its own
        // toast. Only a valid address is logged to analytics and passed to skipLogin.
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = etEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showLong(R.string.please_input_email);
                    return;
                }
                boolean isEmail = RegexUtils.isEmail(email);
                if (!isEmail) {
                    ToastUtils.showLong(App.getContext().getString(R.string.please_check_email));
                    return;
                }
                AnalyseManager.getInstance().afAnalyse(LoginActivity.this, AnalyseSPMEnums.SIGN_IN_WITH_EMAIL, new HashMap<>());
                analyse("Email");
                skipLogin(email);
            }
        });
        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Swaps between the highlighted and the plain rounded background as focus changes.
                etEmail.setBackgroundResource(hasFocus ? DrawableIds.corner_f3b847_stroke : DrawableIds.corner_d7d7d7_8);
            }
        });
        ivSnap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(LoginActivity.this, AnalyseSPMEnums.SIGN_IN_WITH_SNAP, new HashMap<>());
                analyse("SnapChat");
                // The Snap flow needs the Snapchat app installed. Without it the user only sees a
                // toast, and no dialog or timer is started.
                boolean isInstall = isInstallSnapChatApp();
                if (!isInstall) {
                    ToastUtils.showCustomToast(R.string.not_install_snap);
                    return;
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                // Reset before starting so this attempt may fetch user data even if an earlier
                // attempt already did.
                isSnapUserDataFetched = false;
                // Starts the one-second polling in timerRunnable alongside the listener. User data
                // is then fetched as soon as either route detects authorization.
                handler.postDelayed(timerRunnable, 1000L);
                snapLogin.startLogin(new SnapLoginListener() {
                    @Override
                    public void onStart() {
                        LogUtils.d("snap chat login start");
                    }

                    @Override
                    public void onSuccess(@NonNull String s) {
                        if (handler != null) {
                            // Stops the polling timer before fetching, since the fetch now runs
                            // from here.
                            handler.removeCallbacksAndMessages(null);
                        }
                        fetchUserData();
                        LogUtils.d("snap chat login onSuccess s = " + s);
                    }

                    @Override
                    public void onFailure(@NonNull LoginException exception) {
                        LogUtils.d("snap chat login onFailure");
                        // On failure the polling stops and the dialog closes, and the user sees
                        // the cancel toast rather than the fetch-failure one.
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        dismissDialog();
                        ToastUtils.showCustomToast(R.string.snap_login_cancel);
                    }
                });
            }
        });
        ivGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyseManager.getInstance().afAnalyse(LoginActivity.this, AnalyseSPMEnums.SIGN_IN_WITH_GOOGLE, new HashMap<>());
                analyse("Google");
                // Google and Facebook share ThirdPartLoginManager. Each uses its own numeric type
                // (6 here, 7 for Facebook), passed both to thirdLogin and to the ThirdLoginManager
                // callback together with skipType. Their activity results come back through
                // onActivityResult.
                ThirdPartLoginManager.getInstance().thirdLogin(LoginActivity.this, 6, new ThirdLoginManager(LoginActivity.this, skipType, 6));
            }
        });
        ivFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(LoginActivity.this, AnalyseSPMEnums.SIGN_IN_WITH_FB, new HashMap<>());
                analyse("Facebook");
                ThirdPartLoginManager.getInstance().thirdLogin(LoginActivity.this, 7, new ThirdLoginManager(LoginActivity.this, skipType, 7));
            }
        });
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyseManager.getInstance().afAnalyse(LoginActivity.this, AnalyseSPMEnums.CLICK_SIGN_IN_WITH_MOBILE, new HashMap<>());
                // Phone login opens a separate page. It shows no loading dialog and sends no
                // account-type event through analyse.
                ActivityManager.loginPhone();
            }
        });
        ivSelectTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each consent icon toggles its own selected state on tap.
                ivSelectTerms.setSelected(!ivSelectTerms.isSelected());
            }
        });
        ivSelectNewsletter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelectNewsletter.setSelected(!ivSelectNewsletter.isSelected());
            }
        });
        ivSelectCookie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelectCookie.setSelected(!ivSelectCookie.isSelected());
            }
        });
    }

    private void initView() {
        closeView = findViewById(ViewIds.iv_login_close);
        etEmail = findViewById(ViewIds.et_email);
        tvContinue = findViewById(ViewIds.tv_continue);
        ivSnap = findViewById(ViewIds.iv_snap);
        ivFacebook = findViewById(ViewIds.iv_facebook);
        ivGoogle = findViewById(ViewIds.iv_google);
        ivPhone = findViewById(ViewIds.iv_phone);
        ivSelectTerms = findViewById(ViewIds.iv_select_terms);
        tvTerms = findViewById(ViewIds.tv_terms);
        ivSelectNewsletter = findViewById(ViewIds.iv_select_newsletter);
        tvNewsletter = findViewById(ViewIds.tv_newsletter);
        ivSelectCookie = findViewById(ViewIds.iv_select_cookie);
        tvCookie = findViewById(ViewIds.tv_cookie);
        // All three consent icons start in the selected state.
        ivSelectTerms.setSelected(true);
        ivSelectNewsletter.setSelected(true);
        ivSelectCookie.setSelected(true);
        tvSignInOrRegister = findViewById(ViewIds.tv_sign_in_or_register);

        tvCouponContent = findViewById(ViewIds.tv_coupon_content);
    }

    /**
     * getPackageInfo throws when the package is not found, and the catch turns that into false. A
     * non-null PackageInfo means the app is installed.
     */
    private boolean isInstallSnapChatApp() {
        PackageInfo pkgInfo = null;
        try {
            PackageManager packageManager = getPackageManager();
            pkgInfo = packageManager.getPackageInfo("com.snapchat.android", PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (pkgInfo != null) {
            return true;
        }
        return false;
    }

    /**
     * Handles completions delivered through onEvent. sucLogData may be null: the coupon check then
     * uses a createTime of 0, and the invite bind is allowed as if the user were new.
     */
    private void loginSuccess(LoginResultOutput sucLogData) {
        LoginCallbackManager.notifyAllLoginSuccessCallback();
        // 登陆后刷新页面数据
        if (isNeedRefreshAfterLogin) {
            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_SUCCESS_TYPE));
        }
        // The coupon flag is true when the account was created less than 12 hours (43,200,000 ms)
        // ago. With a null result, createTime is 0, so the difference is the whole current epoch
        // time and the flag is false.
        long createTime = sucLogData != null ? sucLogData.getCreateTime() : 0;
        boolean b = System.currentTimeMillis() - createTime < 12 * 60 * 60 * 1000;
        AnalyticsManagerUtils.getInstance().setDefaultParam();

        EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_COUPON_REQUEST, b));
        // A skipType of 1 opens the first tab of the main page and returns right after closing the
        // login pages.
        if (skipType == 1) {
            ActivityManager.main(0);
            finishByTag("login");
            return;
        } else {
            // url 跳转
            Uri schemeUrl = SchemeBridgeManager.globalSchemeUrl;
            if (schemeUrl != null) {
                String inviteCode = schemeUrl.getQueryParameter("inviteCode");
                String routerPath = SchemeBridgeManager.getRouterPath(schemeUrl.getPath());
                // An invite code is bound only for a new registration or when no result data was
                // given. An existing user who has an invite code is routed directly.
                boolean canBind = !TextUtils.isEmpty(inviteCode) && (sucLogData == null || sucLogData.isRegisterType());
                if (canBind) { // 如果带邀请码且是新用户，需先绑定后，再跳
                    bindRelation(inviteCode, routerPath, schemeUrl.toString());
                } else {
                    skipSchemePage(routerPath, schemeUrl.toString());
                }
                // The global scheme URL is cleared after use so a later login does not replay it.
                SchemeBridgeManager.globalSchemeUrl = null;
                return;
            }
            // Without a pending scheme, the original route, if there is one, is opened from the
            // current top activity before the login pages close.
            if (!TextUtils.isEmpty(originRouteUrl)) {
                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), originRouteUrl);
            }
        }
        finishByTag("login");
    }

    /**
     * Asks the server for the email's login status. The email login page opens with true only when
     * the response carries Boolean TRUE; a null response, null or false data, or a network error
     * all open it with false.
     */
    private void skipLogin(String email) {
        API.getUserLoginStatus(this, email, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                ActivityManager.loginEmail(email, false);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> data) {
                if (data != null && Boolean.TRUE.equals(data.getData())) {
                    ActivityManager.loginEmail(email, true);
                } else {
                    ActivityManager.loginEmail(email, false);
                }
            }
        });
    }

    /**
     * Navigates through ARouter to the resolved path, passing the full scheme URL string as the
     * scheme_path extra. It then closes the pages tagged login.
     */
    private void skipSchemePage(String routerPath, String params) {
        ARouter.getInstance().build(routerPath).withString("scheme_path", params).navigation();
        finishByTag("login");
    }

    /**
     * Finishes a Snapchat login. With no result data it returns without a toast, a state change or
     * navigation. Otherwise the stored user is cleared before the new tokens and id are written,
     * so no field of a previous account survives.
     */
    private void snapLoginSuccess(LoginResponse response) {
        if (response.getData() == null) {
            return;
        }
        ToastUtils.showLong(R.string.login_success);
        User user = getUser_2();
        user.cleanUserData();
        LoginResultOutput sucLogData = response.getData();
        user.isLogin(true);
        user.setAccessToken(sucLogData.getAccessToken());
        user.setUserToken(sucLogData.getUserToken());
        user.setUserId(sucLogData.getUserId());
        // The user id is also saved through SPUtils as a long.
        SPUtils.getInstance().put("userId", sucLogData.getUserId().longValue(), true);
        // New registrations and returning logins are logged as different events, both tagged snap.
        if (sucLogData.isRegisterType()) {
            Map<String, Object> params = new HashMap<>();
            params.put("register_type", "snap");
            AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.REGISTER_EVENT, params);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("login_type", "snap");
            AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.USER_LOGIN_EVENT, params);
        }
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ACCOUNT_LOGIN, new HashMap<>());
        AnalyticsManagerUtils.getInstance().setDefaultParam();
        // 登陆后刷新页面数据
        if (isNeedRefreshAfterLogin) {
            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_SUCCESS_TYPE));
        }
        long createTime = sucLogData.getCreateTime();
        long time = System.currentTimeMillis() - createTime;
        // Unlike loginSuccess, this requires the difference to be positive as well. A createTime
        // one second in the future gives -1000, so the flag is false.
        boolean b = time > 0 && time < 12 * 60 * 60 * 1000;

        EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_COUPON_REQUEST, b));

        // The skipType of this login is saved under login_success.
        SPUtils.getInstance().put("login_success", skipType);

        // Login pages are closed through the app's activity stack, with a guard against a missing
        // app or stack.
        if (skipType == 1) {
            ActivityManager.main(0);
            App app = App.getInstance();
            if (app != null && app.getActivityStack() != null) {
                app.getActivityStack().finishByTag("login");
            }
        } else {
            // url 跳转
            Uri urlSchemeUrl = SchemeBridgeManager.globalSchemeUrl;
            if (urlSchemeUrl != null) {
                String inviteCode = urlSchemeUrl.getQueryParameter("inviteCode");
                String routerPath = SchemeBridgeManager.getRouterPath(urlSchemeUrl.getPath());
                // Here any non-empty invite code triggers the bind, whether or not the account is
                // new. The global URL is cleared after either call.
                if (TextUtils.isEmpty(inviteCode)) {
                    skipSchemePage(routerPath, urlSchemeUrl.toString());
                } else {
                    // 绑定用户关系，再跳转路由
                    bindRelation(inviteCode, routerPath, urlSchemeUrl.toString());
                }
                SchemeBridgeManager.globalSchemeUrl = null;
                return;
            }
            App app = App.getInstance();
            if (app != null && app.getActivityStack() != null) {
                app.getActivityStack().finishByTag("login");
            }
        }

    }

    /**
     * Sends the Snapchat identity to the server's third-party login with login type 15 and
     * terminal 2. The dialog shown during fetchUserData closes on either outcome, and only a
     * non-null response reaches snapLoginSuccess.
     */
    private void startSnapLogin(String avatarUrl, String displayName, String externalId) {
        LoginInput loginInput = new LoginInput();
        loginInput.setLoginType(15);
        loginInput.setThirdUserInfo(new SnapLoginOutput(externalId, displayName, avatarUrl));
        loginInput.setTerminal((byte) 2);
        API.thirdPartLogin(this, loginInput, false, new ResponseListener<LoginResponse>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                dismissDialog();
            }

            @Override
            public void onSuccess(LoginResponse data) {
                dismissDialog();
                if (data != null) {
                    snapLoginSuccess(data);
                }
            }
        });
    }

    // Polls once per second until the Snapchat login is authorized, then fetches the user data
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // While the client is not yet authorized, this reposts itself every 1000 ms. Once
            // authorized, it calls fetchUserData and clears all work on the handler. The fetch
            // flag keeps it from repeating a fetch the listener has already started.
            if (snapLogin.isAuthorized()) {
                fetchUserData();
                handler.removeCallbacksAndMessages(null);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Tags this page "login" so the finishByTag("login") calls in this class can close it.
     */
    @Override
    public void addToStack() {
        addToStack("login");
    }

    @Override
    public void finish() {
        super.finish();
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SIGN_IN_BACK, new HashMap<>());

        if (getActivityStack().getActivityStackSize() <= 0) {
            ActivityManager.main(0);
        }

        handler.removeCallbacksAndMessages(null);
        if (snapLogin != null) {
            snapLogin.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so the Google and Facebook flows started in initEvent receive their activity
        // results.
        super.onActivityResult(requestCode, resultCode, data);
        ThirdPartLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registered here and unregistered in onDestroy, so onEvent receives events only while
        // this page exists.
        EventBus.getDefault().register(this);
        // The order matters: views are bound first, then data fills them and creates the Snap
        // client, and only then are the listeners attached.
        initView();
        initData();
        initEvent();
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SIGN_IN_PAGE, new HashMap<>());
        JSONObject jsonObject = new JSONObject();
        AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.LOGIN_SHOW, jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the timer again in case the page is destroyed without going through finish.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the main thread. Event types 988 and 989 are handled the same way: the data is cast
     * to LoginResultOutput, passed to loginSuccess, and the page finishes. Null events and other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 988) {
            loginSuccess((LoginResultOutput) (event.getData()));
            this.finish();
        } else if (event.getType() == 989) {
            loginSuccess((LoginResultOutput) (event.getData()));
            this.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
