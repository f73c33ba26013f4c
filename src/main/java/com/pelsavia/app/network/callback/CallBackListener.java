/*
 * Adapts Retrofit's Callback to ResponseListener for JsonResponse bodies, showing a LoadingDialog
 * from construction until the first success or error dispatch. onResponse sorts each reply into
 * success or an HError; onFailure turns transport failures into an HError and reports them to
 * analytics. Every error path calls onError(e) first, which also dismisses the dialog, and then
 * onError(e, body). That body is null unless the server sent one with a non-success code. Because
 * the dialog appears in the constructor, it is on screen from the moment the listener is built,
 * not from when the call is enqueued.
 */
package com.pelsavia.app.network.callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.pelsavia.app.api.R;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CustomAnalyticsUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.NetworkUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallBackListener<T extends JsonResponse> implements Callback<T> {
    private final ResponseListener<T> responseListener;
    private Dialog dialog;
    private final boolean isShowLoadingDialog;
    private final Context mContext;
    /**
     * A null context is allowed; in that case showDialog falls back to the top activity.
     */
    public CallBackListener(Context context, ResponseListener<T> responseListener, boolean isShowLoadingDialog) {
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
     * Dismisses the dialog before onSuccess runs. A "0100" code with a non-empty message, for
     * example "Saved", first shows that message as a toast; a "0000" code never shows a toast
     * here.
     */
    private void dispatchSuccess(T t) {
        dialogDismiss();
        if (JsonResponse.REQUEST_OK_WITH_MESSAGE.equals(t.getCode())) {
            if(!TextUtils.isEmpty(t.getMsg())){
                //说明需要显示对应的Message消息
                ToastUtils.showCustomToast(t.getMsg());
            }
        }
        responseListener.onSuccess(t);
    }



    private void dispatchError(HError e) {
        dialogDismiss();
        responseListener.onError(e);
    }

    /**
     * Leaves the dialog alone, because it always runs after dispatchError has already dismissed
     * it.
     */
    private void dispatchErrorWithData(HError e, T mT) {
        responseListener.onError(e, mT);
    }


    /**
     * Prefers the given context when it is a live Activity. For any non-Activity context,
     * including null, it uses the top activity instead. If neither is usable, no dialog is made
     * and dialog stays null.
     */
    private void showDialog() {
        if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed() && isShowLoadingDialog) {
            dialog = createLoadingDialog((Activity) mContext);
            dialog.show();
            return;
        }
        if (!(mContext instanceof Activity)) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isShowLoadingDialog) {
                dialog = createLoadingDialog(ActivityUtils.getTopActivity());
                dialog.show();
            }
        }
    }


    /**
     * Mirrors showDialog. With an Activity context, the dialog is dismissed only while that
     * Activity is alive and the dialog is showing. With a non-Activity context, it is dismissed
     * whenever the top activity is alive.
     */
    private void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                dialog.dismiss();
                return;
            }
        }
        if (!(mContext instanceof Activity)) {
            Activity activity = ActivityUtils.getTopActivity();
            if (dialog != null && activity != null && !activity.isFinishing() && !activity.isDestroyed() && isShowLoadingDialog) {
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
                JsonResponse body = response.body();
                if (body != null) {
                    if (body.isSuccessful()) {
                        //向调用层的onSuccess传递call
                        body.setCall(call);
                        dispatchSuccess((T) body);
                    } else {
                        // The server's own code and message go into the HError, so
                        // ResponseListener.onError shows that message unless the code is one of
                        // its login-state codes.
                        HError e = new HError(body.getCode(), body.getMsg());
                        dispatchError(e);
                        dispatchErrorWithData(e, (T) body);
                    }
                } else {
                    HError e = new HError(HError.REQUEST_STATE_ERROR, Utils.getContext().getString(R.string.server_not_responding));
                    dispatchError(e);
                    dispatchErrorWithData(e, null);
                }
            } else {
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
            // While the device reports a connection, the code is "001" and the message is the
            // throwable's own, which may be null. Offline, the code is "002" and the message is
            // the localized check-network text.
            e = new HError(t, HError.REQUEST_STATE_ERROR, t.getMessage());
        } else {
            e = new HError(t, HError.REQUEST_NETWORK_ERROR, Utils.getContext().getString(R.string.please_check_network));
        }
        LogUtils.i("requestAPI", "请求出错：：error++" + e.getErrorMsg());
        dispatchError(e);
        dispatchErrorWithData(e, null);
        try {
            // The analytics report is wrapped so that a failure while reporting cannot escape the
            // callback; the link argument is always empty.
            reportError("",  "" +e.getErrorCode(), e.getErrorMsg());
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }
}
