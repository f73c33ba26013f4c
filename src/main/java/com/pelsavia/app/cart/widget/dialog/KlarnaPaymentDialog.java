/*
 * Shows a full-width bottom dialog that hosts a payment SDK view for a trade already created on
 * the backend. The constructor reads the session from payTradeOutput, sets the allowed payment
 * categories, registers the SDK callback and starts initialization. The pay button stays
 * unclickable until onInitialized loads the view. Pressing it requests authorization, and any
 * authorization token the SDK returns is posted through API.klarnaCallback with the trade code and
 * session id. Backend results and SDK errors go to the single listener set by addKlarnaCallback.
 */
package com.pelsavia.app.cart.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError;
import com.rey.material.widget.TextView;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.KlarnaTokenInput;
import com.pelsavia.app.api.output.KlarnaPaymentOutput;
import com.pelsavia.app.api.output.PayTradeOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.pelsavia.app.R;

public class KlarnaPaymentDialog extends BaseDialog {
    private PayTradeOutput payTradeOutput;
    private View loading;
    private KlarnaPaymentView paymentView;
    private TextView payButton;
    /**
     * Outer listener for the payment outcome. It is read each time a result arrives, so a listener
     * set through addKlarnaCallback after construction is still reached. While it is null, results
     * and errors are dropped.
     */
    private ResponseListener<JsonResponse<NullDataResponse>> klarnaCallback;

    public KlarnaPaymentDialog(Activity context, PayTradeOutput payTradeOutput) {
        super(context, Gravity.BOTTOM);
        this.payTradeOutput = payTradeOutput;
        setFullWidthScreen();
        // initData uses paymentView, loading and payButton, so it relies on initView having
        // assigned them before this point.
        initData();
    }


    private void initData() {
        // Without a session there is nothing to initialize, so the else branch dismisses the
        // dialog right away.
        if (payTradeOutput != null && payTradeOutput.getSessionInfo() != null) {
            final String callbackUrl = payTradeOutput.getCallBackUrl();
            KlarnaPaymentOutput sessionInfo = payTradeOutput.getSessionInfo();
            final String clientToken = sessionInfo.getClientToken();
            final String sessionId = sessionInfo.getSessionId();
            final String tradeCode = payTradeOutput.getTradeCode();
            List<KlarnaPaymentOutput.PaymentMethodCategoriesOutput> paymentMethodCategories = sessionInfo.getPaymentMethodCategories();
            // Joins the non-empty identifiers with ", ". For example, identifiers "pay_now", null
            // and "pay_over_time" give "pay_now, pay_over_time". When the list is null or empty,
            // setCategory is not called at all.
            StringBuilder builder = new StringBuilder();
            if (CollectionUtils.isNotEmpty(paymentMethodCategories)) {
                for (int i = 0; i < paymentMethodCategories.size(); i++) {
                    KlarnaPaymentOutput.PaymentMethodCategoriesOutput paymentMethodCategory = paymentMethodCategories.get(i);
                    if (paymentMethodCategory != null && StringUtils.isNotEmpty(paymentMethodCategory.getIdentifier())) {
                        if (builder.length() > 0) {
                            builder.append(", ");
                        }
                        builder.append(paymentMethodCategory.getIdentifier());
                    }
                }
                paymentView.setCategory(builder.toString());
            }

            paymentView.registerPaymentViewCallback(new KlarnaPaymentViewCallback() {
                @Override
                public void onLoaded(@NotNull KlarnaPaymentView klarnaPaymentView) {
                    LogUtils.i("payment_info", "klarna 加载中……");
                }

                @Override
                public void onReauthorized(@NotNull KlarnaPaymentView klarnaPaymentView, boolean b, String s) {

                }

                @Override
                public void onInitialized(@NotNull KlarnaPaymentView klarnaPaymentView) {
                    LogUtils.i("payment_info", "klarna 初始化成功");
                    // The view is loaded only after initialization succeeds. From here the loading
                    // indicator gives way to a clickable pay button, which initView left
                    // unclickable.
                    klarnaPaymentView.load(null);
                    loading.setVisibility(View.GONE);
                    payButton.setVisibility(View.VISIBLE);
                    payButton.setClickable(true);
                }

                @Override
                public void onFinalized(@NotNull KlarnaPaymentView klarnaPaymentView, boolean b, String s) {
                    if (s != null) {
                        // A non-null token is sent to the backend together with the trade code and
                        // session id. The same forwarding also happens in onAuthorized(...).
                        klarnaCallback(tradeCode, sessionId, s);
                    }
                }

                @Override
                public void onAuthorized(@NotNull KlarnaPaymentView klarnaPaymentView, boolean b, String s, Boolean aBoolean) {
                    if( b ) {
                        LogUtils.i("payment_info","klarna 用户同意授权");
                    } else {
                        LogUtils.i("payment_info","klarna 用户拒绝授权");
                    }
                    // A true flag starts finalize on the same view, and a null flag counts as
                    // false.
                    if (aBoolean != null && aBoolean) {
                        paymentView.finalize(null);
                    }
                    if (s != null) {
                        LogUtils.i("payment_info token", s);
                        klarnaCallback(tradeCode, sessionId, s);
                    }
                }

                @Override
                public void onErrorOccurred(@NotNull KlarnaPaymentView klarnaPaymentView, @NotNull KlarnaPaymentsSDKError klarnaPaymentError) {
                    LogUtils.i("payment_info", "klarna 失败 " + "message:++++" + klarnaPaymentError.getMessage() + "  action:++" + klarnaPaymentError.getAction());
                    // An SDK error closes the dialog and reaches the outer listener as an HError
                    // carrying REQUEST_STATE_ERROR and the SDK message.
                    dismiss();
                    if (klarnaCallback != null) {
                        klarnaCallback.onError(new HError(HError.REQUEST_STATE_ERROR, klarnaPaymentError.getMessage()));
                    }
                }

                @Override
                public void onLoadPaymentReview(@NotNull KlarnaPaymentView klarnaPaymentView, boolean b) {

                }
            });

            // Starts the SDK with the session's client token and the trade's callback URL. The
            // callback registered above receives the outcome.
            paymentView.initialize(clientToken, callbackUrl);

            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests authorization on each click. Any token comes back through
                    // onAuthorized.
                    paymentView.authorize(true, null);
                }
            });
        } else {
            dismiss();
        }
    }


    /**
     * Builds the token input and posts it to the backend. Failure or success is relayed unchanged
     * to the outer listener, and on failure the base listener's own onError runs first.
     */
    private void klarnaCallback(String tradeCode, String sessionId, String authorizationToken) {
        KlarnaTokenInput input = new KlarnaTokenInput();
        input.setAuthorizationToken(authorizationToken);
        input.setTradeCode(tradeCode);
        input.setSessionId(sessionId);
        // The trade code is read again from payTradeOutput here, and this is the value that is
        // sent.
        input.setTradeCode(payTradeOutput.getTradeCode());
        API.klarnaCallback(context, input, new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                if (klarnaCallback != null) {
                    klarnaCallback.onError(error);
                }
            }

            @Override
            public void onSuccess(JsonResponse<NullDataResponse> result) {
                if (klarnaCallback != null) {
                    klarnaCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_klarna_payment;
    }

    @Override
    public void initView(View contentView) {
        loading = contentView.findViewById(R.id.klarna_loading);
        paymentView = contentView.findViewById(R.id.klarna_paymentView);
        payButton = contentView.findViewById(R.id.tv_klarna_payment);
        // Keeps the pay button inert until onInitialized enables it, so authorize cannot run
        // before the view is ready.
        payButton.setClickable(false);
    }

    public void addKlarnaCallback(ResponseListener<JsonResponse<NullDataResponse>> klarnaCallback) {
        this.klarnaCallback = klarnaCallback;
    }
}
