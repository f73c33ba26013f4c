/*
 * Hosts a payment web page in a WebView and reports the outcome to the caller through the activity
 * result. The URL, title, display order ID and payment type arrive as Intent extras, and an empty
 * URL finishes the activity at once. shouldOverrideUrlLoading intercepts navigation to the app's
 * custom-scheme result URLs: it parses query parameters into a PaypalInput, sets RESULT_OK or
 * RESULT_CANCELED, and finishes. Plain http and https links load in place. The isFinish flag links
 * those handlers to finish(): it stays true only when the page is left without a recognised
 * result, and in that case finish() may set a fallback result for one payment type.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.PaypalInput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.PhoneUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;

@Route(path = "/service/ActivityPaypalWebView")
public class ActivityPaypalWebView extends ToolbarActivity {
    ProgressBar pbWebBase;
    WebView webBase;
    private String webTitle;
    private String webUrl = "";
    private String showOrderId = "";
    private String payType;
    /**
     * Set to false by each handler that has already set an explicit result, so finish() does not
     * replace that result.
     */
    private boolean isFinish = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {


    }

    private void initData() {
        webTitle = getIntent().getStringExtra("WEB_TITLE");
        webUrl = getIntent().getStringExtra("WEB_URL");
        showOrderId = getIntent().getStringExtra("showOrderId");
        // payType is read only by finish(), to decide whether a fallback result is set.
        payType = getIntent().getStringExtra("payType");
        if (StringUtils.isNotEmpty(webTitle)) {
            setTitle(webTitle);
        }
        pbWebBase.setMax(100);
        // An empty URL still passes through the overridden finish(), so the fallback result can be
        // set when the payment type matches.
        if (StringUtils.isEmpty(webUrl)) {
            finish();
            return;
        }

        WebSettings webSettings = webBase.getSettings();
        // Cached resources are used even when stale; the network is used only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setLoadsImagesAutomatically(true);
        webBase.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Only the last setLayerType call stays in effect, so the WebView ends up on a hardware
        // layer.
        webBase.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);//设置出现缩放工具
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        webSettings.setUseWideViewPort(true);//扩大比例的缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);//每个页面的大小自适应手机屏幕的大小
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setDomStorageEnabled(true);
        webBase.setSaveEnabled(true);
        webBase.setKeepScreenOn(true);
        // A space, the app token and the app version are appended to the default user agent. For
        // example, version 2.1 adds " pelsavia/2.1".
        String versionName = " pelsavia/" + PhoneUtils.getVersionName();
        String userAgent = webSettings.getUserAgentString() + versionName;
        webSettings.setUserAgentString(userAgent);
        LogUtils.d("ActivityPaypalWebView user agent = " + webSettings.getUserAgentString());

        webBase.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress values run from 0 to 100, which matches the max set above.
                pbWebBase.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        webBase.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Images were already enabled in initData, so this branch matters only if that
                // setting was turned off in the meantime.
                if (!webBase.getSettings().getLoadsImagesAutomatically()) {
                    webBase.getSettings().setLoadsImagesAutomatically(true);
                }
                pbWebBase.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pbWebBase.setVisibility(View.VISIBLE);
                // This success URL is matched as soon as a page starts loading, as well as in
                // shouldOverrideUrlLoading. The result carries no extras.
                if (url.contains("thorgroup://com.pelsavia.app.payments/ocean/success")) {
                    isFinish = false;
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 是否在 WebView 内加载页面，还是用其他浏览器打开页面
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs containing the app's custom scheme and package are treated as payment
                // results. contains() is used, so the marker can sit anywhere in the URL.
                if (StringUtils.isNotEmpty(url) && url.contains("thorgroup://com.pelsavia.app")) {
                    // The order ID and environment are filled in, but only the two parsed IDs go
                    // into the success or cancel result below.
                    PaypalInput paypalInput = new PaypalInput();
                    paypalInput.setOrderId(showOrderId);
                    paypalInput.setEnviroment(API.getPaypalEnvironment());
                    if (url.contains("thorgroup://com.pelsavia.app.payments/success")) {
                        // The query is split on '?', '&' and '='. For example,
                        // "...payments/success?token=AB12&PayerID=XY9" gives paypal order ID AB12
                        // and payer ID XY9. Values are taken raw, without URL decoding, and for a
                        // value containing '=' only the part before its next '=' is kept.
                        String[] split = url.split("\\?");
                        if (split != null) {
                            if (split.length > 1) {
                                String[] paramStr = split[1].split("&");
                                for (int i = 0; i < paramStr.length; i++) {
                                    String[] kvStr = paramStr[i].split("=");
                                    if (kvStr.length > 1) {
                                        if ("token".equals(kvStr[0])) {
                                            paypalInput.setPaypalOrderId(kvStr[1]);
                                        } else if ("PayerID".equals(kvStr[0])) {
                                            paypalInput.setPayerId(kvStr[1]);
                                        }
                                    }
                                }
                            }
                        }

                        // Marks that a result is set, so finish() leaves it unchanged.
                        isFinish = false;
                        Intent intent = new Intent();
                        intent.putExtra("paypal_order_id", paypalInput.getPaypalOrderId());
                        intent.putExtra("paypal_payer_id", paypalInput.getPayerId());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (url.contains("thorgroup://com.pelsavia.app.payments/cancel")) {
                        isFinish = false;
                        Intent intent = new Intent();
                        intent.putExtra("paypal_order_id", paypalInput.getPaypalOrderId());
                        intent.putExtra("paypal_payer_id", paypalInput.getPayerId());
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    } else if (url.contains("thorgroup://com.pelsavia.app.payments/pacypay/success")) {
                        // A separate PaypalInput collects responseCode, transactionId, uniqueId
                        // and message. The whole object goes into the pacypal_data extra, which
                        // compiles only because PaypalInput is Parcelable or Serializable.
                        PaypalInput paypalInput1 = new PaypalInput();
                        paypalInput1.setOrderId(showOrderId);
                        paypalInput1.setEnviroment(API.getPaypalEnvironment());
                        String[] split = url.split("\\?");
                        if (split != null) {
                            if (split.length >1) {
                                String[] paramStr = split[1].split("&");
                                for (int i = 0; i < paramStr.length; i++) {
                                    String[] kvStr = paramStr[i].split("=");
                                    if (kvStr.length > 1) {
                                        if ("responseCode".equals(kvStr[0])) {
                                            paypalInput1.setResponseCode(kvStr[1]);
                                        } else if ("transactionId".equals(kvStr[0])) {
                                            paypalInput1.setTransactionId(kvStr[1]);
                                        } else if ("uniqueId".equals(kvStr[0])) {
                                            paypalInput1.setUniqueid(kvStr[1]);
                                        } else if ("message".equals(kvStr[0])) {
                                            paypalInput1.setMessage(kvStr[1]);
                                        }
                                    }
                                }
                            }
                        }
                        isFinish = false;
                        Intent intent = new Intent();
                        intent.putExtra("pacypal_data", paypalInput1);
                        setResult(RESULT_OK, intent);
                        finish();
                        LogUtils.i("webView","webView++++success++++++" + url);
                        // This is the only branch that returns early, skipping the general log and
                        // the http check below; the other branches fall through and still return
                        // true.
                        return true;
                    } else if (url.contains("thorgroup://com.pelsavia.app.payments/ipaylinks/success")) {
                        isFinish = false;
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (url.contains("thorgroup://com.pelsavia.app.payments/ocean/success")) {
                        isFinish = false;
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (url.contains("thorgroup://com.pelsavia.app.payments/silvrr/success")) {
                        isFinish = false;
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (url.contains("thorgroup://com.pelsavia.app.payments/web/success")) {
                        isFinish = false;
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                LogUtils.i("webView","webView++++" + url);
                // http and https links load in this WebView. Every other URL, including unmatched
                // custom-scheme ones, is consumed and opened nowhere.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }
        });

        // Loading starts only after both clients are attached, so the first page already drives
        // the progress bar and result handling.
        webBase.loadUrl(webUrl);
    }

    @Override
    public void addToStack() {
        addToStack("webView");
    }


    private void initView() {


        pbWebBase = (ProgressBar) findViewById(R.id.pb_web_base);
        webBase = (WebView) findViewById(R.id.web_base);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void finish() {
        // Runs on every exit, including back press and the empty-URL case. If no handler set a
        // result and payType matches the fixed string, it returns RESULT_OK with a PaypalInput
        // holding the order ID and a fixed response code, so the caller still receives data.
        if (isFinish && "pacypay".equals(payType)) {
            PaypalInput paypalInput1 = new PaypalInput();
            paypalInput1.setOrderId(showOrderId);
            paypalInput1.setResponseCode("28");
            Intent intent = new Intent();
            intent.putExtra("pacypal_data", paypalInput1);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current page URL under the url key.
        outState.putString("url", webBase.getUrl());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webBase != null) {
            // The WebView is destroyed before super.onDestroy, the reverse of the order in
            // ActivityWebView.
            webBase.destroy();
        }
        super.onDestroy();
    }
}
