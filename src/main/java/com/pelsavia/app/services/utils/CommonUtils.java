/*
 * Holds an auto-login flow plus two small media and text helpers. autoRegisterLogin reads an
 * AutoLoginBuilderRequest built through its Builder, resolves the activity from a weak reference
 * and gives up if the activity is gone. Without the auto-register API it registers the callback
 * with LoginCallbackManager and opens the login flow via ActivityManager.login. With the API, the
 * call either fills the shared User from the response and runs the callback directly, or, on one
 * specific error code, falls back to the login flow. getAudioDuration and setTextBoldStyle stand
 * apart from that flow.
 */
package com.pelsavia.app.services.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.input.AutoLoginRegisterApiParams;
import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.api.response.LoginResponse;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.manager.ActivityManager;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用工具类
 */
public class CommonUtils {

    public static void autoRegisterLogin(AutoLoginBuilderRequest req) {
        Activity activity = req.context.get();
        // The weak reference may already be cleared, and a finishing or destroyed activity must
        // not start a login or a request.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!req.isNeedAutoLoginRegisterApi) {
            if (req.callback != null) {
                LoginCallbackManager.addLoginSuccessCallback(activity,req.callback);
            }
            ActivityManager.login(2, "", req.isNeedRefreshAfterLogin);
            return;
        }
        AutoLoginRegisterApiParams params = new AutoLoginRegisterApiParams();
        params.setRegisterType("11");
        API.autoRegisterLogin(activity, params, new ResponseListener<LoginResponse>() {
            @Override
            public void onError(HError e) {
                // Only this error code leads to the login flow; any other error ends the call with
                // nothing done, and the callback never runs.
                if ("201100003".equals(e.getErrorCode())) {
                    // The activity is resolved again because it may have been closed while the
                    // request was running.
                    Activity currentActivity = req.context.get();
                    if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                        return;
                    }
                    if (req.callback != null) {
                        LoginCallbackManager.addLoginSuccessCallback(currentActivity,req.callback);
                    }
                    ActivityManager.login(2, "", req.isNeedRefreshAfterLogin);
                }
            }

            @Override
            public void onSuccess(LoginResponse response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                LoginResultOutput output = response.getData();
                Activity currentActivity = req.context.get();
                if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                    return;
                }
                User user = App.getInstance().getUser_2();
                user.cleanUserData();//清除旧数据
                user.isLogin(true);
                user.setAccessToken(output.getAccessToken());
                user.setUserToken(output.getUserToken());
                user.setUserId(output.getUserId());
                user.setLoginType(1);
                user.setLoginName(output.getNickName());
                // The user id is unboxed for storage, so the response must carry a non-null id.
                SPUtils.getInstance().put("userId", output.getUserId().longValue(), true);

                if (req.isNeedRefreshAfterLogin) {
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_SUCCESS_TYPE));
                }
                // The toast is posted to the main thread whichever thread delivers onSuccess.
                currentActivity.runOnUiThread(() -> ToastUtils.showLong(R.string.login_success));
                if (req.callback != null) {
                    // Here the callback runs at once, unlike the fallback paths, which hand it to
                    // LoginCallbackManager.
                    req.callback.callback();
                }
            }
        });
    }

    /**
     * Options for autoRegisterLogin. Both flags default to true, and the private constructor means
     * instances come only from the Builder.
     */
    public static class AutoLoginBuilderRequest {
        private WeakReference<Activity> context;
        private SuccessCallback callback;
        private boolean isNeedAutoLoginRegisterApi = true;
        private boolean isNeedRefreshAfterLogin = true;

        public static Builder builder(WeakReference<Activity> context) {
            return new Builder(context);
        }

        public static class Builder {
            private final AutoLoginBuilderRequest req = new AutoLoginBuilderRequest();

            public Builder(WeakReference<Activity> context) {
                req.context = context;
            }

            /**
             * Returns the same instance the setters wrote to, not a copy, so setter calls made
             * after build still change it.
             */
            public AutoLoginBuilderRequest build() {
                return req;
            }

            public Builder callback(SuccessCallback callback) {
                req.callback = callback;
                return this;
            }

            public Builder needAutoLoginRegisterApi(boolean isNeedAutoLoginRegisterApi) {
                req.isNeedAutoLoginRegisterApi = isNeedAutoLoginRegisterApi;
                return this;
            }

            public Builder needRefreshAfterLogin(boolean isNeedRefreshAfterLogin) {
                req.isNeedRefreshAfterLogin = isNeedRefreshAfterLogin;
                return this;
            }
        }

        private AutoLoginBuilderRequest() {
        }
    }

    /**
     * Returns the duration metadata in milliseconds. It returns 0 when the file cannot be read or
     * has no duration, because parseLong on a missing value throws and the exception is caught.
     */
    public static long getAudioDuration(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = Long.parseLong(durationStr);
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release declares IOException; it is rethrown unchecked, even after a duration
                // was read.
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return 0;
    }


    // 辅助方法：根据布尔值设置文本样式
    public static void setTextBoldStyle(TextView textView, boolean isBold, boolean isItalic) {
        int style = Typeface.NORMAL;
        if (isBold && isItalic) {
            style = Typeface.BOLD_ITALIC;
        } else if (isBold) {
            style = Typeface.BOLD;
        } else if (isItalic) {
            style = Typeface.ITALIC;
        }
        // defaultFromStyle gives the default font family in that style, so any custom typeface on
        // the TextView is replaced.
        textView.setTypeface(Typeface.defaultFromStyle(style));
    }
}
