/*
 * Base class for request results in which only onSuccess(T) must be implemented. Every other hook
 * does nothing except onError(HError), which picks a toast from the error code.
 */
package com.pelsavia.app.network.callback;

import android.telecom.Call;

import com.pelsavia.app.api.R;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;

public abstract class ResponseListener<T> {

    public void onSuccess(Call call, T t) {

    }

    public abstract void onSuccess(T t);

    public void onCancel() {

    }

    /**
     * For example, "001" shows request_error, "002" shows the network text, and the five
     * login-state codes show nothing. Any other code shows its message if that message is
     * non-empty. An override that skips super loses all of these toasts.
     */
    public void onError(HError e) {
        String errorCode = e.getErrorCode();
        if (HError.REQUEST_STATE_ERROR.equals(errorCode)) {
            ToastUtils.showCustomToast(R.string.request_error);
        } else if (HError.REQUEST_NETWORK_ERROR.equals(errorCode)) {
            ToastUtils.showCustomToast(R.string.request_error_network_is_connected);
        } else if (HError.TOKEN_EXPIRE.equals(errorCode)
                || HError.USER_NOT_LOGIN_ERROR.equals(errorCode) || HError.USER_LOGIN.equals(errorCode)|| HError.USER_LOGIN2.equals(errorCode) || HError.DELETE_USER_CODE.equals(errorCode)) {
            //登录状态相关的错误码不弹Toast
        } else {
            String message = e.getErrorMsg();
            if(message != null && message.length() > 0 ) {
                ToastUtils.showCustomToast(message);
            }
        }
    }

    public void onError(HError e,T mT) {

    }

    public void onComplete(T cacheData) {

    }

    public void onFailed(HError e) {

    }


}
