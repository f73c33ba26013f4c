/*
 * Shows the affiliate FAQ as an HTML page bundled in the app's assets, in a WebView with
 * JavaScript, zoom and DOM storage enabled.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;

import unnamed.StringResources2;
import unnamed.ViewIds5;

@Route(path= "/mine/AffiliateFaqActivity")
public class AffiliateFaqActivity extends ToolbarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiliate_faq);
        setTitle(StringResources2.affiliate_faq);
        initView();
    }

    private void initView() {
        WebView faqView = findViewById(ViewIds5.tv_faq);
        WebSettings webSetting = faqView.getSettings();
        //优先使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setLoadsImagesAutomatically(true);

        //软件加速
        faqView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //设置硬件加速
        faqView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webSetting.setJavaScriptEnabled(true);//支持js
        webSetting.setSupportZoom(true);
        // Pinch zoom works through the built-in controls, while setDisplayZoomControls(false)
        // keeps the on-screen zoom buttons hidden.
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        // A wide viewport lets the page's own viewport width apply, and with overview mode the
        // page first loads zoomed out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//将图片调整到适合webview的大小
        webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSetting.setDatabaseEnabled(true);//开启 database storage API 功能
        webSetting.setSavePassword(true);
        webSetting.setDomStorageEnabled(true);

        faqView.setSaveEnabled(true);
        // Keeps the screen on while this view is shown.
        faqView.setKeepScreenOn(true);
        // The page is read from the assets folder through the file scheme, so loading the page
        // itself needs no network.
        faqView.loadUrl("file:////android_asset/web/affiliateFAQs.html");
    }
}
