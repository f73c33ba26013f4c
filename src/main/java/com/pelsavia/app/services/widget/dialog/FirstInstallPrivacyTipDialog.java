/*
 * Shows a full-screen, non-cancelable dialog that loads a privacy notice page into a WebView and
 * waits for the user to agree or disagree. Each button dismisses the dialog and then calls the
 * matching PrivacyPolicyDialogListener method, if one has been set. The WebView is configured and
 * starts loading as soon as initView binds it.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class FirstInstallPrivacyTipDialog extends BaseDialog {
    /**
     * Read at click time, so setListener may be called after construction. With no listener set,
     * the buttons only dismiss.
     */
    private PrivacyPolicyDialogListener listener;

    private TextView tvContent;
    private com.rey.material.widget.TextView tvAgree;
    private com.rey.material.widget.TextView tvDisagree;

    private WebView contentView;

    public FirstInstallPrivacyTipDialog(Activity activity) {
        super(activity);
        setFullScreen();
        setCancelable(false);
    }

    private void initWebView() {
        WebSettings settings = contentView.getSettings();
        // Serves a cached copy when one exists, even if stale, and goes to the network otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLoadsImagesAutomatically(true);
        // Only the second call takes effect, leaving a hardware layer.
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        contentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //支持javascript脚本
        settings.setJavaScriptEnabled(true);
        //支持缩放屏幕
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // The wide viewport together with overview mode lays the page out at its intended width
        // and scales it to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(true);
        settings.setDomStorageEnabled(true);
        contentView.setSaveEnabled(true);
        // Keeps the screen on while the view is shown.
        contentView.setKeepScreenOn(true);
        String url = "https://help.shopapp.example/PrivacyNoticeHUAWEI.html";
        contentView.loadUrl(url);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_privacy_first_install_tip;
    }

    @Override
    public void initView(View root) {
        tvAgree = root.findViewById(R.id.rt_agree);
        tvDisagree = root.findViewById(R.id.tv_disagree_and_exit);
        contentView = root.findViewById(R.id.web_view);
        initWebView();
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });

        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    public void setListener(PrivacyPolicyDialogListener listener) {
        this.listener = listener;
    }

    public interface PrivacyPolicyDialogListener {
        void onAgree();

        void onDisagree();
    }
}
