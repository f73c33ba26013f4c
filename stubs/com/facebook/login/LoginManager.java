/*
 * Stand-in for Facebook Login (com.facebook.login), LoginManager. No Facebook is reached (the
 * served SDK's login needs Facebook's sign-in pages and an app id): a login answers cancelled
 * unless a test has set the account first with setSignInResult(..); then it answers that
 * account's access token. The answer goes to the callback last registered.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    private static String signInToken;
    private static String signInUserId;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FacebookCallback<LoginResult> callback;
    private AccessToken current;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Test hook: the Facebook account (its access token and user id) the next logins sign in
     * to; a null token makes them cancelled again.
     */
    public static synchronized void setSignInResult(String accessToken, String userId) {
        signInToken = accessToken;
        signInUserId = userId;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Starts a login; the answer comes on the main thread, after the caller's own code. */
    public void logInWithReadPermissions(Activity activity, final Collection<String> permissions) {
        final String token;
        final String userId;
        synchronized (LoginManager.class) {
            token = signInToken;
            userId = signInUserId;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (token == null) {
                    callback.onCancel();
                } else {
                    current = new AccessToken(token, "stand-in", userId, permissions, Collections.<String>emptyList(),
                            Collections.<String>emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
                    callback.onSuccess(new LoginResult(current));
                }
            }
        });
    }

    public void logOut() {
        current = null;
    }
}
