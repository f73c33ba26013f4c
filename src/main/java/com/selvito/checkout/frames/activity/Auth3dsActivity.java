/*
 * Shows a non-draggable bottom sheet that hosts the 3-D Secure step for one transaction. onCreate
 * reads the transaction id, redirect URL and config from the launching intent, then sizes the
 * sheet and its WebView from the screen height. It shows the loading view and starts
 * authentication through ApiClient with an Auth3dsCallback bound to this activity.
 * finishWithResult hands a PaymentResult back to the caller under result code 89002. onDestroy
 * tears down the sheet and the WebView.
 */
package com.selvito.checkout.frames.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvito.checkout.api.PacypayConfig;
import com.selvito.checkout.api.PaymentResult;

import unnamed.ApiClient;
import unnamed.Auth3dsCallback;
import unnamed.ViewIds;
import com.pelsavia.app.R;

public class Auth3dsActivity extends AppCompatActivity {

    public static final int NO_VALUE = 0;

    public String transactionId;
    public String resultUrl;
    public String redirectUrl;

    public BottomSheetDialog bottomSheet;
    public LinearLayoutCompat loadingView;
    public WebView webView;

    public PacypayConfig config;

    public int peekHeight;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // The extras are read by these exact keys, so the launching intent must use the same
        // names; config must be present, because onCreate later calls config.getEnvironment().
        transactionId = intent.getStringExtra("transactionId");
        redirectUrl = intent.getStringExtra("redirectUrl");
        config = (PacypayConfig) intent.getSerializableExtra("config");

        bottomSheet = new BottomSheetDialog(this);
        // resize the sheet when the soft keyboard shows
        bottomSheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With the sheet non-cancelable, back presses and outside touches do not cancel it, so the
        // activity stays open until the back button or a caller ends it.
        bottomSheet.setCancelable(false);
        bottomSheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Auth3dsActivity.this.finish();
            }
        });
        bottomSheet.getBehavior().setDraggable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Peek height is 80% of the screen height, and the WebView is then set to 80% of that. For
        // example, a 2000 px screen gives a 1600 px peek and a 1280 px WebView.
        peekHeight = (int) (displayMetrics.heightPixels * 0.8);
        bottomSheet.setContentView(R.layout.activity_auth3ds);
        BottomSheetBehavior<?> behavior = bottomSheet.getBehavior();

        // Setting the peek height before show() makes the sheet open at that height. Dragging is
        // turned off, so the user cannot resize it.
        behavior.setPeekHeight(peekHeight);
        bottomSheet.show();
        loadingView = bottomSheet.findViewById(ViewIds.ll_loading);
        LinearLayoutCompat backBtn = bottomSheet.findViewById(ViewIds.btn_back);

        backBtn.setOnClickListener(v -> {
            finish();
        });
        webView = bottomSheet.findViewById(ViewIds.tds_webview);
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.height = (int) (peekHeight * 0.8);
        webView.setLayoutParams(layoutParams);

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the pages loaded in this WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The loading view stays visible until something else hides it; nothing in this class
        // hides it.
        loadingView.setVisibility(View.VISIBLE);

        ApiClient client = new ApiClient(config.getEnvironment());
        client.authenticate3ds(transactionId, new Auth3dsCallback(this));
    }


    /**
     * Only stores the result intent under code 89002 with the PaymentResult in the "result" extra;
     * the activity is not finished here.
     */
    public static void finishWithResult(Auth3dsActivity activity, PaymentResult result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        activity.setResult(89002, intent);
    }

    @Override
    public final void onBackPressed() {
        // back presses are ignored
    }

    @Override
    public final void onDestroy() {
        // Dismissing the dialog before the activity is destroyed keeps its window from leaking.
        // Destroying the WebView releases its resources.
        bottomSheet.dismiss();
        webView.destroy();
        super.onDestroy();
    }
}
