/*
 * Works as the same Retrofit-to-ResponseListener adapter as CallBackListener, but for
 * AskShopBaseResponse bodies, reading the code and message through getStatusCode and
 * getStatusMessage. Success is decided by the body's own isSuccessful. Each error calls
 * onError(e), which dismisses the loading dialog, and then onError(e, body). Unlike
 * CallBackListener, it attaches no call to the body and shows or dismisses the dialog only through
 * the given context, with no top-activity fallback.
 */
package com.pelsavia.app.network.callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.pelsavia.app.api.R;
import com.pelsavia.app.base.util.CustomAnalyticsUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.NetworkUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.network.AskShopBaseResponse;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatCallBackListener<T extends AskShopBaseResponse> implements Callback<T> {
    private final ResponseListener<T> responseListener;
    private Dialog dialog;
    private final boolean isShowLoadingDialog;
    private final Context mContext;
    /**
     * The loading dialog is shown at construction, so it is on screen from the moment this
     * listener is made.
     */
    public ChatCallBackListener(Context context, ResponseListener<T> responseListener, boolean isShowLoadingDialog) {
        if(responseListener == null) {
            throw new NullPointerException("responseListener == null");
        }
        this.responseListener = responseListener;
        this.mContext = context;
        this.isShowLoadingDialog = isShowLoadingDialog;
        if (isShowLoadingDialog) {
            showDialog();
        }
    }

    private Dialog createLoadingDialog(Activity activity) {
        Dialog dialog = new LoadingDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Reuses JsonResponse's "0100" constant: a body with that status code and a non-empty status
     * message shows the message as a toast before onSuccess.
     */
    private void dispatchSuccess(T t) {
        dialogDismiss();
        if (JsonResponse.REQUEST_OK_WITH_MESSAGE.equals(t.getStatusCode())) {
            if(!TextUtils.isEmpty(t.getStatusMessage())){
                //说明需要显示对应的Message消息
                ToastUtils.showCustomToast(t.getStatusMessage());
            }
        }
        responseListener.onSuccess(t);
    }



    private void dispatchError(HError e) {
        dialogDismiss();
        responseListener.onError(e);
    }

    private void dispatchErrorWithData(HError e, T mT) {
        responseListener.onError(e, mT);
    }


    /**
     * Needs a live Activity as context. With a null or non-Activity context no dialog is created,
     * and dialog stays null for dialogDismiss.
     */
    private void showDialog() {
        if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed() && isShowLoadingDialog) {
            dialog = createLoadingDialog((Activity) mContext);
            dialog.show();
        }
    }


    /**
     * Dismisses only if the dialog is showing and the Activity is still alive; otherwise it does
     * nothing.
     */
    private void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                dialog.dismiss();
            }
        }



    }

    //<editor-fold desc="埋点">

    private void reportError(String link, String code, String content) {
        CustomAnalyticsUtils.reportInterfaceErrorEvent(link, code, content);
    }


    //</editor-fold>

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        //请求成功
        if (response != null) {
            if (response.isSuccessful()) {
                AskShopBaseResponse body = response.body();
                if (body != null) {
                    if (body.isSuccessful()) {
                        dispatchSuccess((T) body);
                    } else {
                        // Copies the status code and message unchanged, so the default onError
                        // shows the server message as a toast unless the code is a login-state
                        // code.
                        HError e = new HError(body.getStatusCode(), body.getStatusMessage());
                        dispatchError(e);
                        dispatchErrorWithData(e, (T) body);
                    }
                } else {
                    // A 2xx reply with an empty body becomes "001" with the server-not-responding
                    // text, and onError(e, null) receives no data.
                    HError e = new HError(HError.REQUEST_STATE_ERROR, Utils.getContext().getString(R.string.server_not_responding));
                    dispatchError(e);
                    dispatchErrorWithData(e, null);
                }
            } else {
                // The HTTP code and reason only reach the log; the HError itself carries "001" and
                // the localized request-failed text.
                HError e = new HError(HError.REQUEST_STATE_ERROR, Utils.getContext().getString(R.string.server_request_failed));
                LogUtils.i("requestAPI", "请求出错：code++" + e.getErrorCode() + " message:::"
                        + e.getErrorMsg() + " response code:::::" + response.code() + " response msg:::" + response.message());
                dispatchError(e);
                dispatchErrorWithData(e, null);
            }
        } else {
            HError e = new HError(HError.REQUEST_STATE_ERROR, "response == null");
            dispatchError(e);
            dispatchErrorWithData(e, null);
            LogUtils.i("requestAPI", "请求出错：code++" + e.getErrorCode() + " message:::"
                    + e.getErrorMsg());
            try {
                reportError("", "" + response.code(), response.message());
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }

    }


    @SuppressLint("MissingPermission")
    @Override
    public void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        HError e = null;
        //请求失败
        if (NetworkUtils.isConnected()) {
            // When connected, the code is "001" with the throwable's message, possibly null;
            // offline, it is "002" with the localized check-network text.
            e = new HError(t, HError.REQUEST_STATE_ERROR, t.getMessage());
        } else {
            e = new HError(t, HError.REQUEST_NETWORK_ERROR, Utils.getContext().getString(R.string.please_check_network));
        }
        LogUtils.i("requestAPI", "请求出错：：error++" + e.getErrorMsg());
        dispatchError(e);
        dispatchErrorWithData(e, null);
        try {
            // Wrapped so that a failure while reporting to analytics cannot escape the callback.
            reportError("",  "" +e.getErrorCode(), e.getErrorMsg());
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }
}
