/*
 * Guards ARouter navigation. A logged-in user always passes. For a user who is not logged in, any
 * route whose path exactly equals a path listed in LoginPathEnums is sent to the login screen
 * instead, and every other route continues.
 */
package com.pelsavia.app.services.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.services.enums.LoginPathEnums;

import com.alibaba.android.arouter.launcher.ARouter;

@Interceptor(name = "登录拦截", priority = 8)
public class LoginInterceptor implements IInterceptor {

    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        User user = App.getInstance().getUser_2();
        // ARouter counts this timeout in seconds, so the chain waits about one second for this
        // interceptor to call back.
        postcard.setTimeout(1);
        if (user.getIsLogin()) {
            callback.onContinue(postcard);
        } else {
            String path = postcard.getPath();
            boolean isLoginPath = false;
            for (LoginPathEnums value : LoginPathEnums.values()) {
                if (value.getPath().equals(path)) {
                    isLoginPath = true;
                    break;
                }
            }
            if (isLoginPath) {
                // This branch calls neither onContinue nor onInterrupt, so the requested route is
                // not opened; the login route is navigated to separately.
                loginIntercept();
            } else {
                callback.onContinue(postcard);
            }
        }
    }

    /**
     * 登录拦截
     */
    private void loginIntercept() {
        loginForResult(1, 2);
    }

    /**
     * 跳转登录
     */
    private void loginForResult(int userType, int skipPath) {
        // Navigates with the Context saved in init, so init must have run before process.
        ARouter.getInstance().build("/login/LoginActivity")
                .withInt("userType", userType)
                .withInt("skipPath", skipPath)
                .navigation(mContext);
    }
}
