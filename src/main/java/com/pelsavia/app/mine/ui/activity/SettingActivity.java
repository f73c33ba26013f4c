/*
 * Settings screen that shows the cache size, the app version and the cached country, language and
 * currency, and routes every row tap through one onClick switch. onCreate binds the views, fills
 * them, then attaches listeners. It also registers with EventBus so onLoginSuccess can refresh the
 * sign-in state and locale labels when other screens post events; onDestroy unregisters. isLogin
 * is the one place that toggles the profile row and the sign-in/sign-out label, and it is reused
 * after logout and on login events. Logout runs as confirm dialog, then logOut, then local cleanup
 * in the success callback.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.output.UserInfoOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CleanDataUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.base.vo.SupportCountryOutput;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.IMWebSocketManager;
import com.pelsavia.app.services.manager.ThirdPartLoginManager;
import com.pelsavia.app.services.manager.WCDBManager;
import com.pelsavia.app.services.utils.SkipGoogleChromeUtils;
import com.pelsavia.app.services.widget.dialog.MessageDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringResources2;
import unnamed.ViewIds5;

@Route(path = "/mine/SettingActivity")
public class SettingActivity extends ToolbarActivity implements View.OnClickListener {

    private View profile;
    private View clearCache;
    private TextView size;
    private View updateApp;
    private View aboutPelsavia;
    private com.rey.material.widget.TextView signOut;
    private TextView tvGooglePay;
    private TextView versionCode;
    private PaymentsClient paymentsClient;
    private View rateApp;
    private TextView tvCountry;
    private TextView tvLanguage;
    private TextView tvCurrency;
    private View currency;
    private View languageView;
    private View countryView;
    private View faq;
    /**
     * Counts taps on the version label and is never reset. Once it passes 10, every further tap
     * copies the client info; for example, the 11th tap is the first that copies.
     */
    private int headerCounts = 0;
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(StringResources2.settings);
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to, and referencing, a finished activity.
        EventBus.getDefault().register(this);
        // initView must run first, because initData and initEvent dereference the fields it fills
        // and would throw NullPointerException otherwise.
        initView();
        initData();
        initEvent();
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.SETTING_NAVIGATION, new HashMap<String, Object>());
    }

    private void getUserInfo() {
        API.userInfo(this, new ResponseListener<JsonResponse<UserInfoOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserInfoOutput> jsonResponse) {
                if (jsonResponse.getData() != null) {
                    UserInfoOutput output = jsonResponse.getData();
                    String firstName = output.getFirstName();
                    String lastName = output.getLastName();
                    String email = output.getEmail();
                    String mobile = output.getMobile();
                    String nickName = output.getNickName();
                    String otherInviteCode = output.getOtherInviteCode();
                }
            }

            @Override
            public void onError(HError error) {

            }
        }, false);
    }

    /**
     * Fills the labels once at creation. Later changes to login state or locale arrive through
     * onLoginSuccess instead.
     */
    private void initData() {
        isLogin();
        size.setText(CleanDataUtils.getTotalCacheSize(this));
        // version code
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            // String concatenation turns a null versionName into the text "null" rather than
            // throwing.
            versionCode.setText("" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final SupportCountryOutput info = UserSelectCountryManager.getInstance().getCacheSelectCountryInfo();
        // With no cached country selection, the three locale labels keep whatever the layout
        // defines. The cache size and version above are already set by then.
        if (info == null) {
            return;
        }
        tvCountry.setText(info.getCountry());
        tvLanguage.setText(info.getLanguage());
        tvCurrency.setText(info.getCurrencyCode());
    }

    /**
     * Every row shares this activity as its listener, so the view id decides the action in
     * onClick; a view not registered here does nothing on tap.
     */
    private void initEvent() {
        profile.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        updateApp.setOnClickListener(this);
        aboutPelsavia.setOnClickListener(this);
        signOut.setOnClickListener(this);
        currency.setOnClickListener(this);
        countryView.setOnClickListener(this);
        languageView.setOnClickListener(this);
        rateApp.setOnClickListener(this);
        faq.setOnClickListener(this);
        versionCode.setOnClickListener(this);
    }

    private void initView() {

        profile = findViewById(ViewIds5.rl_profile);
        clearCache = findViewById(ViewIds5.rl_clear_cache);
        size = findViewById(ViewIds5.rl_setting_size);
        updateApp = findViewById(ViewIds5.rl_update_app);
        aboutPelsavia = findViewById(ViewIds5.rl_about_pelsavia);
        signOut = findViewById(ViewIds5.tv_sign_out);
        versionCode = findViewById(ViewIds5.tv_version_code);
        currency = findViewById(ViewIds5.rl_currency);
        countryView = findViewById(ViewIds5.rl_region);
        languageView = findViewById(ViewIds5.rl_language);
        rateApp = findViewById(ViewIds5.rl_rate_app);
        tvCountry = findViewById(ViewIds5.tv_region);
        tvLanguage = findViewById(ViewIds5.tv_language);
        tvCurrency = findViewById(ViewIds5.tv_currency);
        faq = findViewById(ViewIds5.rl_setting_faq);

    }


    /**
     * Sets the UI from the stored login flag. The sign-out view doubles as the sign-in button, and
     * onClick re-reads the same flag to choose between the logout dialog and the login screen. The
     * rate row is hidden in both states.
     */
    private void isLogin() {
        boolean isLogin = getUser_2().getIsLogin();
        if (!isLogin) {
            profile.setVisibility(View.GONE);
            rateApp.setVisibility(View.GONE);
            signOut.setText(getResources().getText(StringResources2.sign_in2));
        } else {
            profile.setVisibility(View.VISIBLE);
            rateApp.setVisibility(View.GONE);
            signOut.setText(getResources().getText(StringResources2.sign_out));
        }
    }

    /**
     * Calls the logout API and does all local cleanup only in onSuccess, so a failed request
     * leaves the user logged in locally.
     */
    private void logOut() {
        API.logOut(this, new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<NullDataResponse> jsonResponse) {
                ToastUtils.showLong(StringResources2.title_log_out_success);
                User user = getUser_2();
                // The login type is read before cleanUserData so the provider branch below uses
                // the type this session had.
                int loginType = user.getLoginType();
                user.cleanUserData();
                user.isLogin(false);
                EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_OUT_TYPE));
                IMWebSocketManager.getInstance().disconnect();
                AnalyticsManagerUtils.getInstance().clearDefaultParam();
                // Called directly so this screen switches to the signed-out layout right away,
                // alongside the LoginEvent posted to other subscribers.
                isLogin();

                AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ACCOUNT_LOGOUT, new HashMap<String, Object>());
                // Only login types 2 and 3 get a provider sign-out. Exceptions there are printed
                // and swallowed, so they cannot undo the local logout already done above.
                if (3 == loginType || 2 == loginType) {
                    try {
                        ThirdPartLoginManager.getInstance().signOut(SettingActivity.this, loginType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Confirmation before logout: cancel only dismisses, while confirm dismisses and then calls
     * logOut. The dialog is a final local so both listeners can close it.
     */
    private void shoExitDialog() {
        final MessageDialog messageDialog = new MessageDialog(this);
        MessageDialog.Builder builder = new MessageDialog.Builder();
        builder.setTitle(StringResources2.exit_message)
                .setCancelButton(StringResources2.not_now, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                }).setConfirmButton(StringResources2.pretty_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                SettingActivity.this.logOut();
            }
        });
        messageDialog.showDialog(builder);
    }

    /**
     * Confirm clears the cache files and the WCDB data, then refreshes the size label one second
     * later. The Handler is created on the UI thread, since click listeners run there, so the
     * Runnable may touch the view.
     */
    private void showCleanCacheDialog() {
        final MessageDialog messageDialog = new MessageDialog(this);
        MessageDialog.Builder builder = new MessageDialog.Builder();
        builder.setTitle(StringResources2.clean_cached_images)
                .setCancelButton(StringResources2.cancel2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }

                }).setConfirmButton(StringResources2.clear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                CleanDataUtils.clearAllCache(SettingActivity.this);
                WCDBManager.getInstance().deleteAllData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        size.setText(CleanDataUtils.getTotalCacheSize(SettingActivity.this));
                    }
                }, 1000);
            }
        });

        messageDialog.showDialog(builder);
    }

    /**
     * Dispatches on view id. The currency, language and region pickers receive the currently
     * selected code from UserSelectCountryManager.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds5.rl_profile) {
            ActivityManager.mineProfile();
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.ME_SETTING_PROFILE, new HashMap<String, Object>());
        } else if (i == ViewIds5.rl_clear_cache) {
            showCleanCacheDialog();

        } else if (i == ViewIds5.rl_update_app) {
            SkipGoogleChromeUtils.openGooglePlayStore(this);
        } else if (i == ViewIds5.rl_about_pelsavia) {
            ActivityManager.aboutPelsavia();
        } else if (i == ViewIds5.tv_sign_out) {
            User user = getUser_2();
            if (user.getIsLogin()) {
                shoExitDialog();
            } else {
                ActivityManager.login(2);
            }
        } else if (i == ViewIds5.rl_currency) {
            ActivityManager.selectCurrencyActivity(UserSelectCountryManager.getInstance().getCurrencyCode());
        } else if (i == ViewIds5.rl_language) {
            ActivityManager.selectLanguageActivity(UserSelectCountryManager.getInstance().getLanguageCode());
        } else if (i == ViewIds5.rl_region) {
            ActivityManager.selectCountrySideBar(UserSelectCountryManager.getInstance().getCountry());
        } else if (i == ViewIds5.rl_rate_app) {
            // rate app has no action
        } else if (i == ViewIds5.rl_setting_faq) {
            // The FAQ URL is resolved from API at click time and opened in the in-app web view.
            ActivityManager.webView(API.getCurrentFAQUrl(), getString(StringResources2.faq));
        } else if (i == ViewIds5.tv_version_code) {
            // Hidden gesture: beyond 10 taps, each tap copies the user's ClientInfoVO as JSON to
            // the clipboard. A null client info copies nothing, and any exception is printed and
            // swallowed.
            headerCounts++;
            if (headerCounts > 10) {
                try {
                    User user = getUser_2();
                    ClientInfoVO cacheClientInfo = user.getClientInfo();
                    if (cacheClientInfo != null) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, new Gson().toJson(cacheClientInfo));
                        clipboard.setPrimaryClip(clip);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the labels can be set directly. A
     * null event or an unmatched type changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(Event clientEvent) {
        if (clientEvent != null) {
            if (LoginEvent.LOGIN_SUCCESS_TYPE == clientEvent.getType()) {
                isLogin();
            } else if (65 == clientEvent.getType()) {
                final SupportCountryOutput info = UserSelectCountryManager.getInstance().getCacheSelectCountryInfo();
                if (info == null) {
                    return;
                }
                tvCountry.setText(info.getCountry());
                tvLanguage.setText(info.getLanguage());
                tvCurrency.setText(info.getCurrencyCode());
            } else if (AreaEvent.SELECT_LANGUAGE == clientEvent.getType()) {
                final SupportCountryOutput info = UserSelectCountryManager.getInstance().getCacheSelectCountryInfo();
                if (info == null) {
                    return;
                }
                // This branch shows the language name, as initData and event 65 do.
                tvLanguage.setText(info.getLanguage());
            } else if (MainTabEvent.CURRENCY_SETTING == clientEvent.getType()) {
                final SupportCountryOutput info = UserSelectCountryManager.getInstance().getCacheSelectCountryInfo();
                if (info != null) {
                    tvCurrency.setText(info.getCurrencyCode());
                }
            }
        }
    }

}
