/*
 * Hosts the card payment form in a non-cancelable bottom sheet. It reads the transaction id and
 * config from the launching intent, and the config's sub-product type chooses which form is shown.
 * TOKEN shows CardTokenWidget and starts a token fetch; any other type shows CardDirectWidget and
 * loads billing fields. Both widgets share this activity's progress listener, which toggles the
 * loading view. They also share its PaymentHandler, which adds device info and sends the request
 * through ApiClient. finishWithResult returns a PaymentResult under result code 88001 and closes
 * the sheet and activity.
 */
package com.selvito.checkout.frames.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvito.checkout.api.PacypayConfig;
import com.selvito.checkout.api.PaymentResult;
import com.selvito.checkout.api.SubProductType;
import com.selvito.checkout.frames.ui.CardDirectWidget;
import com.selvito.checkout.frames.ui.CardTokenWidget;

import unnamed.ApiClient;
import unnamed.DeviceInfo;
import unnamed.PaymentCallback;
import unnamed.PaymentListener;
import unnamed.PaymentRequest;
import unnamed.ProgressListener;
import unnamed.ViewIds;
import com.pelsavia.app.R;

public class PaymentSheetActivity extends AppCompatActivity {

    public static final int NO_VALUE = 0;

    public BottomSheetDialog bottomSheet;
    public LinearLayoutCompat loadingView;
    public String transactionId;

    public PacypayConfig config;

    public CardTokenWidget cardTokenWidget;
    public CardDirectWidget cardDirectWidget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        transactionId = intent.getStringExtra("transactionId");
        // config is required: onCreate reads its sub-product type, and every payment later reads
        // its environment.
        config = (PacypayConfig) intent.getSerializableExtra("config");

        bottomSheet = new BottomSheetDialog(this);
        // resize the sheet when the soft keyboard shows
        bottomSheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomSheet.setCancelable(false);
        bottomSheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                PaymentSheetActivity.this.finish();
            }
        });
        bottomSheet.setContentView(R.layout.pacypay_payment_sheet);
        bottomSheet.show();
        loadingView = bottomSheet.findViewById(ViewIds.ll_loading);
        ImageView backBtn = bottomSheet.findViewById(ViewIds.btn_back);

        // The back button dismisses the sheet before finishing, so the dialog window is gone by
        // the time the activity is.
        backBtn.setOnClickListener(v -> {
            bottomSheet.dismiss();
            finish();
        });

        cardDirectWidget = bottomSheet.findViewById(ViewIds.cdw_info);
        cardTokenWidget = bottomSheet.findViewById(ViewIds.ctw_info);

        // Only one widget is made visible and wired up. The other keeps whatever visibility the
        // layout gives it and gets no listeners, id or config.
        if (config.getSubProductType() == SubProductType.TOKEN) {
            cardTokenWidget.setVisibility(View.VISIBLE);
            cardTokenWidget.setProgressListener(progressListener);
            cardTokenWidget.setPaymentListener(paymentListener);
            // The token widget takes the transaction id as sessionId, while the direct widget
            // takes it as transactionId.
            cardTokenWidget.sessionId = transactionId;
            cardTokenWidget.config = config;
            cardTokenWidget.fetchToken(true, false);
        } else {
            cardDirectWidget.setVisibility(View.VISIBLE);
            cardDirectWidget.setProgressListener(progressListener);
            cardDirectWidget.setPaymentListener(paymentListener);
            cardDirectWidget.transactionId = transactionId;
            cardDirectWidget.config = config;
            cardDirectWidget.loadBillingFields(true, null);
        }
    }

    /**
     * Field initializers run before onCreate, so this listener and paymentListener already exist
     * when they are handed to the widgets. Both use loadingView, which is only assigned in
     * onCreate.
     */
    public ProgressListener progressListener = new ProgressListener() {
        @Override
        public void showProgress() {
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideProgress() {
            loadingView.setVisibility(View.GONE);
        }
    };

    /**
     * CardDirectWidget casts its listener to this exact class, so the direct form only works with
     * this handler.
     */
    public PaymentHandler paymentListener = new PaymentHandler();

    public final class PaymentHandler implements PaymentListener {
        /**
         * Shows the loading view and then sends the request. Hiding it again is left to whatever
         * PaymentCallback does with this activity.
         */
        public void submitPayment(PaymentRequest payment) {
            loadingView.setVisibility(View.VISIBLE);
            try {
                // Device info is best effort: any exception is swallowed, and the payment still
                // goes out.
                payment.setDeviceInfo(DeviceInfo.collect(PaymentSheetActivity.this));
            } catch (Exception ignored) {
                // the payment is sent without device info if it can't be collected
            }

            ApiClient client = new ApiClient(config.getEnvironment());
            client.pay(payment, new PaymentCallback(PaymentSheetActivity.this));
        }
    }

    /**
     * Sets result code 88001 with the PaymentResult in the "result" extra. It then dismisses the
     * sheet and finishes, so the caller receives the result.
     */
    public static void finishWithResult(PaymentSheetActivity activity, PaymentResult result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        activity.setResult(88001, intent);
        activity.bottomSheet.dismiss();
        activity.finish();
    }

    @Override
    public final void onBackPressed() {
        // back presses are ignored
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
