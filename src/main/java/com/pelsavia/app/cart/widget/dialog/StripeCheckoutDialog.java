/*
 * Shows a bottom, full-width card-entry dialog for paying an order through Stripe, with the
 * formatted total and a card input widget that has the postal code field disabled. Tapping pay
 * checks connectivity and logs an analytics event with the order id, method and total. When the
 * widget yields valid card parameters, it then shows a loading dialog and dismisses this one. The
 * host forwards its onActivityResult here, which hides the loading dialog and hands the result to
 * the Stripe client. PaymentResultListener then maps the resulting intent status onto the checkout
 * callback.
 */
package com.pelsavia.app.cart.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.NetworkUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.LoadingDialog;
import com.pelsavia.app.services.callback.StripeCheckoutCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import unnamed.StringResources;
import unnamed.ViewResourceIds;

public class StripeCheckoutDialog extends BaseDialog {

    private Stripe stripe;
    private CardInputWidget cardInputWidget;
    private StripeCheckoutCallback checkoutCallback;
    private View close;
    private TextView price;
    private LoadingDialog loadingDialog;
    private com.rey.material.widget.TextView payButton;

    /**
     * Kept from the constructor; totalPrice formats the price label and is added to analytics only
     * when non-null.
     */
    private String paymentIntentClientSecret;
    private BigDecimal totalPrice;
    private String orderId;

    /**
     * initEvent uses views from initView right away, so they must be bound by the time super
     * returns; the loading dialog is created before any click can show it.
     */
    public StripeCheckoutDialog(Activity context, String orderId, String paymentIntentClientSecret, BigDecimal totalPrice) {
        super(context, Gravity.BOTTOM);
        this.paymentIntentClientSecret = paymentIntentClientSecret;
        this.totalPrice = totalPrice;
        this.orderId = orderId;
        loadingDialog = new LoadingDialog(context);
        setCanceledOnTouchOutside(false);
        setFullWidthScreen();
        initEvent();
    }

    private void initEvent() {
        price.setText(PayUtils.getPrice(totalPrice));
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the tap only shows a toast, and no analytics event is sent.
                if (!networkConnected()) {
                    return;
                }
                analyseEvent(AnalyseSPMEnums.PAYMENT_PURCHASE_PAY);
                // The Stripe widget returns null params when the card details are incomplete or
                // invalid, and in that case the dialog stays open.
                if (cardInputWidget.getPaymentMethodCreateParams() != null) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    dismiss();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The lint check for the network-state permission is suppressed here; when offline, this shows
     * a toast and returns false.
     */
    @SuppressLint("MissingPermission")
    private boolean networkConnected() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(StringResources.request_error_network_is_connected);
            return false;
        }
        return true;
    }

    private void analyseEvent(AnalyseSPMEnums spmEnums) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("order_id", orderId);
        stringStringHashMap.put("payment_method", "stripe");
        // total_price is omitted rather than sent as null, while order_id is put even when null,
        // which HashMap allows.
        if (totalPrice != null) {
            stringStringHashMap.put("total_price", totalPrice.toString());
        }
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // The analytics manager receives the fields nested under a single "params" key.
        stringObjectHashMap.put("params", stringStringHashMap);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, stringObjectHashMap);
    }

    public void addCheckoutCallback(StripeCheckoutCallback checkoutCallback) {
        this.checkoutCallback = checkoutCallback;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_stripe_checkout;
    }

    @Override
    public void initView(View rootView) {
        // The Stripe client is built with the application context and the key from API, so it does
        // not hold this dialog's activity.
        stripe = new Stripe(App.getContext(), API.getStripeKey());
        close = rootView.findViewById(ViewResourceIds.iv_stripe_close);
        price = rootView.findViewById(ViewResourceIds.rl_stripe_price);
        payButton = rootView.findViewById(ViewResourceIds.payButton);
        cardInputWidget = rootView.findViewById(ViewResourceIds.cardInputWidget);
        cardInputWidget.setCardHint("0000 0000 0000 0000");
        cardInputWidget.setPostalCodeEnabled(false);
    }

    /**
     * Must be called from the host activity's onActivityResult. The loading dialog is hidden
     * first, even if the result turns out not to be a payment result. The listener uses whatever
     * callback addCheckoutCallback has set at this moment.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (stripe != null) {
            stripe.onPaymentResult(requestCode, data, new PaymentResultListener(checkoutCallback));
        }
    }

    /**
     * Static, so it keeps no reference to the dialog, only to the callback it was given.
     */
    public static final class PaymentResultListener implements ApiResultCallback<PaymentIntentResult> {
        public StripeCheckoutCallback callback;

        public PaymentResultListener(StripeCheckoutCallback checkoutCallback) {
            this.callback = checkoutCallback;
        }

        @Override
        public void onError(Exception e) {
            if (callback != null) {
                callback.error(e);
            }
        }

        @Override
        public void onSuccess(PaymentIntentResult result) {
            PaymentIntent paymentIntent = result.getIntent();
            StripeIntent.Status status = paymentIntent.getStatus();
            String failureMessage = result.getFailureMessage();
            // Three statuses are handled. Succeeded reports success, and RequiresPaymentMethod
            // reports failure with Stripe's message. Canceled only shows a toast and notifies no
            // callback, and any other status does nothing.
            if (status == StripeIntent.Status.Succeeded) {
                LogUtils.i("stripe 支付成功+++++++++++++++++++++++==" + paymentIntent.getId());
                if (callback != null) {
                    callback.success();
                }
            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                LogUtils.i("stripe 支付失败+++++++++++++++++++++++==failed");
                if (callback != null) {
                    callback.failed(failureMessage);
                }
            } else if (status == StripeIntent.Status.Canceled) {
                // Payment request was canceled
                ToastUtils.showLong(StringResources.cancel_the_payment);
            }
        }
    }
}
