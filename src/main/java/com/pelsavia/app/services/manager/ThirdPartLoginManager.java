/*
 * Starts Facebook or Google sign-in from one shared singleton and reports the outcome to a single
 * ThirdPartCallback. thirdLogin stores the type, callback and activity in instance fields, and
 * every later callback reads them, so a second login started before the first finishes replaces
 * them. Facebook goes through LoginManager, and its result arrives only if the host activity
 * forwards onActivityResult here. Google goes through Credential Manager and reports the ID token,
 * or falls back to the older GoogleSignIn intent result for GOOGLE_CODE. signOut matches 3 for
 * Facebook and 2 for Google, which are separate from the 6 and 7 codes that thirdLogin takes.
 */
package com.pelsavia.app.services.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialException;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.callback.ThirdPartCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;

import unnamed.CredentialClient;
import unnamed.CredentialManager;


public class ThirdPartLoginManager {

    /**
     * These are the type codes thirdLogin dispatches on; the chosen code is passed back as the
     * first argument of both success and failed.
     */
    public static final int GOOGLE_TYPE = 6;
    public static final int FACE_BOOK_TYPE = 7;
    public static final int TWITTER_TYPE = 8;
    //谷歌登陆
    private static final int RC_SIGN_IN = 9001;
    /**
     * onActivityResult treats this request code as a GoogleSignIn result and sends every other
     * code to the Facebook CallbackManager.
     */
    private static final int GOOGLE_CODE = 9002;
    private Activity mActivity;
    /**
     * Set by thirdLogin and read by every result path, so results are reported under the most
     * recently requested type.
     */
    private int type;
    private ThirdPartCallback mCallback;

    /**
     * This is assigned only in the Facebook branch of thirdLogin; onActivityResult uses it for any
     * request code other than GOOGLE_CODE.
     */
    private CallbackManager mCallbackManager;

    /**
     * The holder class is loaded on first access, so the single instance is created then and
     * shared by all callers.
     */
    public static ThirdPartLoginManager getInstance() {
        return ThirdPartLoginManagerInstance.THIRD_PART_LOGIN_INSTANCE;
    }


    /**
     * Any type other than 3 or 2 does nothing.
     */
    public void signOut(Context context, int type) throws PackageManager.NameNotFoundException {
        if (type == 3) {
            //Facebook
            LoginManager.getInstance().logOut();
        } else if (type == 2) {
            //确保退出需要清空
            clearGoogleData(context);
        }
    }

    /**
     * 谷歌清除凭证数据
     */
    private void clearGoogleData(Context context) throws PackageManager.NameNotFoundException {
        // Clearing runs asynchronously on the main executor. Both the result and the error are
        // ignored, so callers get no confirmation and no failure.
        CredentialClient credentialManager = CredentialManager.create(context);
        Executor executor = ContextCompat.getMainExecutor(context);
        ClearCredentialStateRequest clearCredentialStateRequest = new ClearCredentialStateRequest();
        credentialManager.clearCredentialStateAsync(clearCredentialStateRequest, null, executor, new CredentialManagerCallback<Void, ClearCredentialException>() {
            @Override
            public void onResult(@NonNull Void result) {
            }

            @Override
            public void onError(@NonNull ClearCredentialException e) {
            }
        });
    }

    /**
     * Only the stored Google credential state is cleared; the Facebook session is left as it is.
     */
    public void delete(Context context) throws PackageManager.NameNotFoundException {
        clearGoogleData(context);
    }

    /**
     * Cancel and error are reported the same way, as failed(type, -1, ""). On success the Facebook
     * access-token string is the second argument.
     */
    private FacebookCallback<LoginResult> facebookCallback=new FacebookCallback<LoginResult>() {

        @Override
        public void onCancel() {
            if (mCallback != null) {
                mCallback.failed(type, -1, "");
            }
        }

        @Override
        public void onError(@NonNull FacebookException error) {
            if (mCallback != null) {
                mCallback.failed(type, -1, "");
            }
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            String token = loginResult.getAccessToken().getToken();
            if (mCallback != null) {
                mCallback.success(type, token, "", null);
            }
        }
    };

    /**
     * Starts the flow for the given type. Any other type, such as TWITTER_TYPE, only stores the
     * fields and returns.
     */
    public void thirdLogin(Activity activity, int type, ThirdPartCallback callback) {
        this.type = type;
        this.mCallback = callback;
        this.mActivity = activity;
        try {
            // The login is launched before the CallbackManager is created and registered. Its
            // result comes back later through onActivityResult, which reaches mCallbackManager by
            // then.
            if (type == FACE_BOOK_TYPE) {
                List<String> permissionNeeds = Arrays.asList("email");
                LoginManager loginManager = LoginManager.getInstance();
                loginManager.logInWithReadPermissions(activity, permissionNeeds);
                mCallbackManager = CallbackManager.Factory.create();
                loginManager.registerCallback(mCallbackManager,
                        facebookCallback);
            } else if (type == GOOGLE_TYPE) {
                // An analytics event is logged before the Credential Manager request starts.
                AnalyseManager.getInstance().analyse(activity, AnalyseEventEnums.EVENT_GOOGLE_SING_IN, new HashMap<>());
                startLoginWithGoogle(activity);
            }
        } catch (Exception e) {
            // Exceptions thrown while starting a flow are only logged and recorded to Crashlytics;
            // the callback is not told, so the caller gets no result.
            e.printStackTrace();
            CrashlyticsManager.log("第三方登录异常firebase  登录type: " + type);
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Requests a sign-in-with-Google credential for the given server client ID and passes any
     * returned credential to handleSignIn.
     */
    private void startLoginWithGoogle(Activity activity) throws PackageManager.NameNotFoundException, JSONException {
        GetSignInWithGoogleOption googleIdTokenRequestOption = new GetSignInWithGoogleOption.Builder(
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").build();
        GetCredentialRequest googleRequest = new GetCredentialRequest.Builder().addCredentialOption(googleIdTokenRequestOption).build();
        CredentialClient credentialManager = CredentialManager.create(activity);
        Executor executor = ContextCompat.getMainExecutor(activity);
        // Errors, including a user cancel, are reported to the callback as a failure with code -1.
        credentialManager.getCredentialAsync(activity, googleRequest, null, executor, new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
            @Override
            public void onResult(@NonNull GetCredentialResponse result) {
                // The activity reference is dropped when the request ends, whether it succeeded or
                // failed.
                mActivity = null;
                if (result != null) {
                    handleSignIn(result);
                }
            }

            @Override
            public void onError(@NonNull GetCredentialException e) {
                mActivity = null;
                if (mCallback != null) {
                    mCallback.failed(type, -1, "");
                }
            }
        });
    }

    /**
     * Only a CustomCredential of the Google ID token type is accepted. Any other credential, or a
     * failure while parsing it, ends with no callback at all.
     */
    private void handleSignIn(GetCredentialResponse result) {
        // Handle the successfully returned credential.
        Credential credential = result.getCredential();

        if (credential instanceof CustomCredential && TextUtils.equals(credential.getType(), "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
            try {
                GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.getData());
                if (googleIdTokenCredential != null) {
                    String ac = googleIdTokenCredential.getIdToken();
                    if (mCallback != null) {
                        // The Google ID token is reported as the second argument, the same
                        // position the Facebook path uses for its access token.
                        mCallback.success(type, ac, "", null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The host activity must forward its results here. Only GOOGLE_CODE is parsed as a
     * GoogleSignIn result; every other request code goes to Facebook.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mActivity = null;
        if (requestCode == GOOGLE_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException for failed or cancelled sign-in. In that case the
                // status code and its name are passed to failed instead of -1.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                LogUtils.i("account--------------->>>" + account.getEmail() + " ," + account.getAccount() + " ,");
                String thirdId = account.getIdToken();
                String tokenThirdId = account.getDisplayName();
                if (mCallback != null) {
                    mCallback.success(type, thirdId, "", null);
                }
            } catch (ApiException e) {
                LogUtils.i("signInResult:failed code=" + e.getStatusCode() + "  " + GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode()));
                if (mCallback != null) {
                    mCallback.failed(type, e.getStatusCode(), GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode()));
                }
            }
        } else {
            // This works only after a Facebook thirdLogin has created mCallbackManager.
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The holder keeps the instance's creation lazy and lets class loading handle thread safety.
     */
    public static class ThirdPartLoginManagerInstance {
        private static final ThirdPartLoginManager THIRD_PART_LOGIN_INSTANCE = new ThirdPartLoginManager();

        private ThirdPartLoginManagerInstance() {
        }
    }

    private ThirdPartLoginManager() {

    }
}
