/*
 * Shows the login choices (Google, Facebook, email) and sends analytics events when the page
 * opens, on each button tap and on every finish(). Google and Facebook logins go to the
 * ThirdPartLoginManager singleton, and onActivityResult forwards results back to it. Email login
 * opens a LoginDialog. Its success callback posts EventBus events and then picks where to go: the
 * main tab when skipType is 1, otherwise the pending SchemeBridgeManager.globalSchemeUrl (after an
 * optional invite binding), otherwise it just closes. skipType is read in onCreate, before any
 * button can be tapped.
 */
package com.pelsavia.app.login.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.widget.helper.SchemeBridgeManager;
import com.pelsavia.app.login.ui.activity.manager.ThirdLoginManager;
import com.pelsavia.app.login.widget.dialog.LoginDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.LoginSuccessCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.ThirdPartLoginManager;

import java.util.HashMap;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ViewIds4;

public class NewLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the "skipPath" intent extra. A value of 1 sends a successful email login to
     * ActivityManager.main(0); any other value goes through the scheme or plain-close branches.
     */
    private int skipType;
    private View googleButton, facebookButton, emailButton;
    private View closeView;

    /**
     * Registers this activity under the tag "login", the same tag that finishByTag receives after
     * a successful login.
     */
    @Override
    public void addToStack() {
        addToStack("login");
    }

    /**
     * Every call to finish(), including the close button's, logs SIGN_IN_BACK before the activity
     * is actually finished.
     */
    @Override
    public void finish() {
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SIGN_IN_BACK, new HashMap<>());
        super.finish();
    }

    /**
     * Passes results on to ThirdPartLoginManager so the Google and Facebook flows started in
     * onClick get the result delivered to this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdPartLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // found there.
        initView();
        initData();
        initEvent();
        // 埋点
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SIGN_IN_PAGE, new HashMap<>());
        AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.LOGIN_SHOW, new JSONObject());
    }

    private void initView() {
        closeView = findViewById(ViewIds4.iv_login_close);
        googleButton = findViewById(ViewIds4.iv_login_google);
        facebookButton = findViewById(ViewIds4.iv_login_facebook);
        emailButton = findViewById(ViewIds4.iv_login_email);
    }

    private void initData() {
        // Falls back to 2 when the extra is absent, so the scheme or plain-close branch is used.
        skipType = getIntent().getIntExtra("skipPath", 2);
    }

    private void initEvent() {
        googleButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds4.iv_login_close) {
            AnalyseManager.getInstance().analyse(NewLoginActivity.this, AnalyseEventEnums.EVENT_USER_QUIT_LOGIN, new HashMap<>());
            finish();
        } else if (v.getId() == ViewIds4.iv_login_facebook) {
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SIGN_IN_WITH_FB, new HashMap<>());
            analyse("Facebook");
            // Passes the same type code to thirdLogin and to the ThirdLoginManager handler, which
            // also receives skipType.
            ThirdPartLoginManager.getInstance().thirdLogin(this, 7, new ThirdLoginManager(this, skipType, 7));
        } else if (v.getId() == ViewIds4.iv_login_google) {
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SIGN_IN_WITH_GOOGLE, new HashMap<>());
            analyse("Google");
            ThirdPartLoginManager.getInstance().thirdLogin(this, 6, new ThirdLoginManager(this,skipType, 6));
        } else if (v.getId() == ViewIds4.iv_login_email) {
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SIGN_IN_WITH_EMAIL, new HashMap<>());
            analyse("Email");
            LoginDialog loginDialog = new LoginDialog(this);
            loginDialog.addLoginSuccessCallback(new LoginSuccessCallback() {
                @Override
                public void callback(int type, LoginResultOutput data) {
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_SUCCESS_TYPE));
                    // Null data gives createTime 0, so the difference below is the whole epoch
                    // time and isNewRegister ends up false.
                    long createTime = data != null ? data.getCreateTime() : 0;
                    //当前时间和创建时间相差12个小时,则认为是新注册的用户
                    boolean isNewRegister = System.currentTimeMillis() - createTime < 12 * 60 * 60 * 1000;
                    EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_COUPON_REQUEST, isNewRegister));
                    // skipType 1 takes priority, and it leaves any pending scheme URL in place
                    // rather than clearing it.
                    if (NewLoginActivity.this.skipType == 1) {
                        ActivityManager.main(0);
                        finishByTag("login");
                    } else if (SchemeBridgeManager.globalSchemeUrl != null) {
                        String inviteCode = SchemeBridgeManager.globalSchemeUrl.getQueryParameter("inviteCode");
                        String routerPath = SchemeBridgeManager.getRouterPath(SchemeBridgeManager.globalSchemeUrl.getPath());
                        // The invite code is bound only when it is present and the callback type
                        // is not 0; in every other case the scheme page opens directly.
                        if (!TextUtils.isEmpty(inviteCode) && type != 0) {
                            bindRelation(inviteCode, routerPath, SchemeBridgeManager.globalSchemeUrl.toString());
                        } else {
                            skipSchemePage(routerPath, SchemeBridgeManager.globalSchemeUrl.toString());
                        }
                        // Clears the URL so a later login does not replay it. Clearing right away
                        // is fine because bindRelation already received the values as strings.
                        SchemeBridgeManager.globalSchemeUrl = null;
                    } else {
                        finishByTag("login");
                    }
                }
            });
            loginDialog.show();
        }
    }

    /**
     * JSONObject.put can throw. When it does, the stack trace is printed and the LOGIN event is
     * not sent.
     */
    private void analyse(String type) {
        try {
            JSONObject logProperty = new JSONObject();
            logProperty.put("account_type", type);
            logProperty.put("timing", "点击登录");
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.LOGIN, logProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both success and error move on to the scheme page, so a failed binding never blocks
     * navigation.
     */
    private void bindRelation(String inviteCode, String pageRouter, String schemeUri) {
        API.inviteRelationBind(this, inviteCode, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> data) {
                skipSchemePage(pageRouter, schemeUri);
            }

            @Override
            public void onError(HError error) {
                skipSchemePage(pageRouter, schemeUri);
            }
        });
    }

    private void skipSchemePage(String pageRouter, String schemeUri) {
        // Hands the full scheme URI to the target page as "scheme_path", then closes the login
        // screens by tag.
        ARouter.getInstance().build(pageRouter).withString("scheme_path", schemeUri).navigation();
        finishByTag("login");
    }
}
