/*
 * Turns the outcome of a third-party sign-in into an app session. success() sends the provider
 * token to the server through API.thirdPartLogin, and a reply goes to loginSuccess().
 * loginSuccess() rewrites the User held by App, records analytics, posts EventBus events, and then
 * navigates by skipType and any pending deep link in SchemeBridgeManager.globalSchemeUrl. One
 * server error code instead opens a dialog whose first button calls thirdPartCancelDelete, which
 * on success reaches the same loginSuccess() path. Login type 6 is reported as google and 7 as
 * facebook; other values skip every provider-specific branch.
 */
package com.pelsavia.app.login.ui.activity.manager;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.auth.FirebaseUser;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.input.LoginInput;
import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.api.response.LoginResponse;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.SchemeBridgeManager;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.ThirdPartCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.dialog.MessageDialog2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.StringResourceIds3;

/**
 * 第三方登录回调
 */
public class ThirdLoginManager implements ThirdPartCallback {
    /**
     * Activity used as the context for API calls, the dialog and analytics, and held for the life
     * of this manager.
     */
    private Activity mContext;
    /**
     * Provider code fixed at construction. loginSuccess() reads this field, while success() and
     * failed() use the value their caller passes.
     */
    private int loginType;
    /**
     * Chooses where loginSuccess() navigates: 1 goes to the main page, and any other value follows
     * a pending deep link or only closes the login activities. It is also stored under
     * "login_success".
     */
    private int skipType;

    public ThirdLoginManager(Activity mContext,int skipType,int loginType) {
        this.mContext = mContext;
        this.skipType = skipType;

        this.loginType = loginType;
    }

    /**
     * 成功
     * @param loginType
     * @param accessToken
     * @param fbId
     */
    @Override
    public void success(int loginType, String accessToken, String fbId, FirebaseUser user) {
        // The listener captures this same LoginInput, which is reused for the withdrawal request
        // and read for the login name in loginSuccess().
        LoginInput loginModel = new LoginInput();
        loginModel.setLoginType(loginType);
        loginModel.setAccessToken(accessToken);
        // This class always sends terminal 2.
        loginModel.setTerminal((byte) 2);
        // fbId becomes the token secret only when it is non-empty; otherwise that field is left as
        // LoginInput sets it.
        if(StringUtils.isNotEmpty(fbId)){
            loginModel.setAccessTokenSecret(fbId);
        }

        API.thirdPartLogin(mContext, loginModel, new ResponseListener<LoginResponse>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Only this exact error code string opens the withdrawal dialog, and every other
                // error falls through to the failure analytics.
                if ("5040002".equals(error.getErrorCode())) {
                    //账号注销中
                    deleteAccountDialog(loginModel, error.getErrorMsg());
                } else {
                    HashMap<String, Object> forterData = new HashMap<>();
                    forterData.put("value", error.getErrorMsg());
                    // This branch tests the loginType parameter rather than the field, so a type
                    // other than 6 or 7 records nothing.
                    if (7 == loginType) {
                        analyse(AnalyseSPMEnums.SIGN_IN_FAILED, error.getMessage(), "facebook");

                        AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.FB_ERROR, forterData);
                    } else if (6 == loginType) {
                        analyse(AnalyseSPMEnums.SIGN_IN_FAILED, error.getMessage(), "google");

                        AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.GG_ERROR, forterData);
                    }
                }
            }

            @Override
            public void onSuccess(LoginResponse response) {
                //登录
                loginSuccess(response, loginModel);
            }
        });
    }

    /**
     * Sends an SPM event whose "params" map holds "login_method" and, only when message is
     * non-empty, "reason". For example, a success call with a null message yields params
     * {login_method=google}.
     */
    private void analyse(AnalyseSPMEnums mineSignInPage, String message, String value) {
        HashMap<String, Object> p = new HashMap<>();
        if (StringUtils.isNotEmpty(message)) {
            p.put("reason", message);
        }
        p.put("login_method", value);

        HashMap<String, Object> analyseData = new HashMap<>();
        analyseData.put("params", p);
        AnalyseManager.getInstance().afAnalyse(mContext, mineSignInPage, analyseData);
    }

    /**
     * 失败
     * @param loginType
     * @param errorCode
     * @param errorMsg
     */
    @Override
    public void failed(int loginType, int errorCode, String errorMsg) {
        // The network toast is shown on every provider failure, whatever the error code.
        ToastUtils.showLong(StringResourceIds3.please_network);
        HashMap<String, Object> forterData = new HashMap<>();
        // Example: code 12 with message "x" gives "errorCode:12 message:x".
        forterData.put("value", "errorCode:" + errorCode + " message:" + errorMsg);
        if (7 == loginType) {
            analyse(AnalyseSPMEnums.SIGN_IN_FAILED, errorMsg, "facebook");
            AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.FB_ERROR, forterData);

            analyse("Facebook", "登录失败", errorMsg);
        } else if (6 == loginType) {
            analyse(AnalyseSPMEnums.SIGN_IN_FAILED, errorMsg, "google");
            AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.GG_ERROR, forterData);

            analyse("Google", "登录失败", errorMsg);
        }
    }

    /**
     * 弹出删除提示框。
     * @param loginInput
     */
    private void deleteAccountDialog(final LoginInput loginInput, String msg) {
        // The dialog shows the server's error message. Its first button starts the withdrawal
        // request, and its second only dismisses the dialog.
        MessageDialog2 deleteAccountDialog = new MessageDialog2(mContext);
        MessageDialog2.Builder builder = new MessageDialog2.Builder();
        deleteAccountDialog.showDialog(builder
                .setMessage(msg)
                .setAllButton(StringResourceIds3.withdrawal, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the same LoginInput that thirdPartLogin rejected.
                        cancelDeleteAccount(loginInput);
                    }
                })
                .setAllButton2(StringResourceIds3.cancel2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAccountDialog.dismiss();
                    }
                }));

    }

    /**
     * 撤回账号注销
     *
     * @param loginModel
     */
    private void cancelDeleteAccount(LoginInput loginModel) {
        // A successful withdrawal reply is handled exactly like a normal login reply; on error
        // only the listener's base onError runs.
        API.thirdPartCancelDelete(mContext, loginModel, new ResponseListener<LoginResponse>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(LoginResponse response) {
                //登录
                loginSuccess(response, loginModel);
            }
        });
    }

    /**
     * 登录
     *
     * @param loginResponse
     * @param loginModel
     */
    private void loginSuccess(LoginResponse loginResponse, LoginInput loginModel) {
        // A reply whose data is null does nothing at all: no toast, no change to the user and no
        // navigation.
        if (null != loginResponse.getData()) {
            ToastUtils.showLong(StringResourceIds3.login_success);

            // getUser() falls back to a new User when App has no instance, and that object is not
            // held by App.
            com.pelsavia.app.base.User user = getUser();

            // Clearing first keeps fields that are not set below from carrying over from an
            // earlier session.
            user.cleanUserData();

            LoginResultOutput loginResult = loginResponse.getData();

            user.isLogin(true);
            user.setAccessToken(loginResult.getAccessToken());
            user.setUserToken(loginResult.getUserToken());
            user.setUserId(loginResult.getUserId());
            // The user id is also saved under "userId" as a long.
            SPUtils.getInstance().put("userId", loginResult.getUserId().longValue(), true);


            //判断是否是注册:註冊事件
            if (loginResult.isRegisterType()) {
                //Google 注册
                if (loginType == 6) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("register_type", "google");

                    AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.REGISTER_EVENT, data);
                    //FaceBook 注册
                } else if (loginType == 7) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("register_type", "facebook");

                    AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.REGISTER_EVENT, data);
                }
                //登录事件
            } else {
                //Google 登录
                if (loginType == 6) {
                    Map<String, Object> value = new HashMap<>();
                    value.put("login_type", "google");
                    AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.USER_LOGIN_EVENT, value);

                    //FaceBook 登录
                } else if (loginType == 7) {
                    Map<String, Object> value = new HashMap<>();
                    value.put("login_type", "facebook");
                    AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.USER_LOGIN_EVENT, value);
                }
            }

            if (loginType == 6) {
                analyse(AnalyseSPMEnums.SIGN_IN_SUCCESS, null, "google");

                analyse("Google", "登录完成", "");

                // Stored login type is 2 on the google path and 3 on the facebook path; other
                // types set none.
                user.setLoginType(2);

                AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.GOOGLE_LOGIN, new HashMap<>());
            } else if (loginType == 7) {
                analyse(AnalyseSPMEnums.SIGN_IN_SUCCESS, null, "facebook");

                analyse("Facebook", "登录完成", "");

                user.setLoginType(3);

                AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.FACEBOOK_LOGIN, new HashMap<>());
            }

            //账号登录
            AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ACCOUNT_LOGIN, new HashMap<>());

            // The login name is copied only when the input carries a non-empty user name.
            if (StringUtils.isNotEmpty(loginModel.getUserName())) {
                user.setLoginName(loginModel.getUserName());
            }

            AnalyticsManagerUtils.getInstance().setDefaultParam();

            //登录成功
            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_SUCCESS_TYPE));

            //判断账号是否12小时内创建
            long createTime = loginResult.getCreateTime();
            // Account age in milliseconds, where 43200000 = 12 × 3600 × 1000. Example: created two
            // hours ago gives 7,200,000, so isCreate becomes true; a createTime in the future
            // gives a negative value and leaves it false.
            long timeSpec = System.currentTimeMillis() - createTime;

            boolean isCreate = false;

            if (timeSpec > 0 && timeSpec < 43200000) {
                isCreate = true;
            }
            EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_COUPON_REQUEST,isCreate));
            // skipType is saved before any navigation starts.
            SPUtils.getInstance().put("login_success", skipType);
            // skipType 1 calls ActivityManager.main(0), then finishes every activity tagged
            // "login".
            if (skipType == 1) {
                //跳转首页
                ActivityManager.main(0);
                //销毁
                App application = App.getInstance();
                if (application != null && application.getActivityStack() != null) {
                    application.getActivityStack().finishByTag("login");
                }
            } else {
                // A deep link saved earlier takes priority. With none, only the login activities
                // are finished.
                Uri schemeUrl = SchemeBridgeManager.globalSchemeUrl;
                if (schemeUrl != null) {
                    String inviteCode = schemeUrl.getQueryParameter("inviteCode");
                    //deeplink 跳转登录成功后跳转对应的页面
                    String path = SchemeBridgeManager.getRouterPath(schemeUrl.getPath());
                    //有inviteCode时先绑定邀请关系再跳转
                    if (TextUtils.isEmpty(inviteCode)) {
                        skipSchemePage(path, schemeUrl.toString());
                    } else {
                        bindRelation(inviteCode, path, schemeUrl.toString());
                    }
                    // Clearing the link means it is followed only once. This is done before
                    // bindRelation's reply can arrive, which does no harm because path and URL
                    // were already copied into arguments.
                    SchemeBridgeManager.globalSchemeUrl = null;
                } else {
                    App application = App.getInstance();
                    if (application != null && application.getActivityStack() != null) {
                        application.getActivityStack().finishByTag("login");
                    }
                }
            }
        }

    }


    /**
     * 绑定邀请关系，无论成败都跳转页面
     *
     * @param inviteCode
     * @param path
     * @param scheme
     */
    private void bindRelation(String inviteCode, String path, String scheme) {
        // The Boolean in the reply is never read; only the completion of the call matters.
        API.inviteRelationBind(mContext, inviteCode, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                skipSchemePage(path, scheme);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                skipSchemePage(path, scheme);
            }
        });
    }

    private void skipSchemePage(String path, String schemeUrl) {
        // The full deep-link URL is passed to the target route as the "scheme_path" extra, and the
        // login activities are finished after navigation starts.
        ARouter.getInstance().build(path).withString("scheme_path",
                schemeUrl).navigation();

        //销毁
        App application = App.getInstance();
        if (application != null && application.getActivityStack() != null) {
            application.getActivityStack().finishByTag("login");
        }
    }

    /**
     * Returns App's shared User when the app instance exists, otherwise a new User.
     */
    private User getUser() {
        if (App.getInstance() != null) {
            return App.getInstance().getUser_2();
        }

        return new User();
    }

    /**
     * Builds the LOGIN event from account type, timing and reason. Any exception while building or
     * sending it is printed, and the event is dropped.
     */
    private void analyse(String type, String status, String over) {
        try {
            JSONObject params = new JSONObject();
            params.put("account_type", type);
            params.put("timing", status);
            params.put("reason", over);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.LOGIN, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
