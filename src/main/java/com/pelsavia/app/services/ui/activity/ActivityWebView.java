/*
 * Shows a general web page in a WebView, taking the URL and an optional title from Intent extras,
 * and finishes at once when the URL is empty. Page loads drive a progress bar, and a non-empty
 * page title replaces the toolbar title. http and https navigation loads in place, while other
 * URLs are consumed without being opened.
 */
package com.pelsavia.app.services.ui.activity;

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
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.PhoneUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;

@Route(path = "/service/ActivityWebView")
public class ActivityWebView extends ToolbarActivity {

    ProgressBar pbWebBase;
    WebView webBase;

    private String webTitle;
    private String webUrl = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window instead of resizing it when the keyboard opens over page
        // inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_webview);

        initView();
        initData();
        initEvent();
    }

    private void initEvent() {


    }

    private void initData() {

        webTitle = getIntent().getStringExtra("WEB_TITLE");
        webUrl = getIntent().getStringExtra("WEB_URL");

        // The extra title is shown only until the page reports its own title in onReceivedTitle.
        if (StringUtils.isNotEmpty(webTitle)) {
            setTitle(webTitle);
        }

        pbWebBase.setMax(100);

        // A missing URL ends the activity before any WebView setup or load.
        if (StringUtils.isEmpty(webUrl)) {
            finish();
            return;
        }

        WebSettings webSettings = webBase.getSettings();
        //优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadsImagesAutomatically(true);

        webBase.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Only the last setLayerType call stays in effect, leaving the WebView on a hardware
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

        // A space, the app token and the app version are appended to the default user agent, the
        // same as in the payment web view.
        String versionName = " pelsavia/" + PhoneUtils.getVersionName();
        String userAgent = webSettings.getUserAgentString() + versionName;
        webSettings.setUserAgentString(userAgent);
        LogUtils.d("ActivityWebView user agent = " + webSettings.getUserAgentString());

        webBase.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWebBase.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-empty page title overrides the title from the WAB_TITLE-style extra, so
                // the toolbar follows the page being viewed.
                if (StringUtils.isNotEmpty(title)) {
                    setTitle(title);
                }
            }

        });

        webBase.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (!webBase.getSettings().getLoadsImagesAutomatically()) {
                    webBase.getSettings().setLoadsImagesAutomatically(true);
                }
                // The progress bar is hidden once a page finishes and shown again in onPageStarted
                // on the next load.
                pbWebBase.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pbWebBase.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            /** 是否在 WebView 内加载页面，还是用其他浏览器打开页面
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Logging is skipped for empty URLs.
                if (StringUtils.isNotEmpty(url)) {
                    LogUtils.i("webView","webView++++" + url);
                }

                // Both branches return true, so the WebView never handles navigation by default:
                // http and https are loaded again through loadUrl, and every other scheme is
                // dropped.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }
        });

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
        super.onDestroy();
        // Here the WebView is destroyed after super.onDestroy, the reverse of the order in
        // ActivityPaypalWebView.
        if (webBase != null) {
            webBase.destroy();
        }
    }
}
