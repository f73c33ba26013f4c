/*
 * Keeps one process-wide BridgeWebView, built from the application context with the app version
 * added to its user agent. The WebView is warmed up by loading an H5 page ahead of use. preload
 * asks the API for the page to load and falls back to the current hybrid prefetch URL on error or
 * missing data. It also registers a getClientInfo bridge handler that returns the user's client
 * info as JSON. The isHaveLoad flag stops further preloads once a successful response has arrived.
 */
package com.pelsavia.app.ui.manager;

import android.content.Context;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.ClientInfoManager;
import com.pelsavia.app.api.output.PreloadH5Output;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.PhoneUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;

public class WebViewManager {

    public static WebViewManager getInstance(){
        return WebViewManagerHolder.instance;
    }

    /**
     * The holder idiom defers building the manager, and so the WebView, until getInstance is first
     * called; JVM class initialization makes that creation happen once.
     */
    public static class WebViewManagerHolder
    {
        private static final WebViewManager instance = new WebViewManager();

        private WebViewManagerHolder() {}
    }

    private BridgeWebView bridgeWebView;
    /**
     * Set only in onSuccess, so after an error response a later preload call tries again.
     */
    private boolean isHaveLoad;

    private WebViewManager() {
        initBridgeWebView ();
    }

    private void initBridgeWebView() {
        try {
            // Uses the application context so the shared WebView is not tied to any one Activity.
            bridgeWebView = new BridgeWebView(App.getContext());
            // Append the app version to the default user agent
            String wr = " pelsavia/" + PhoneUtils.getVersionName();
            String userAgent = bridgeWebView.getSettings().getUserAgentString();
            bridgeWebView.getSettings().setUserAgentString(userAgent + wr);
            bridgeWebView.getSettings().setDomStorageEnabled(true);
            bridgeWebView.getSettings().setAllowContentAccess(true);
            bridgeWebView.getSettings().setAllowFileAccess(true);
            bridgeWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        } catch (Throwable e) {
            // A failed build leaves the field null, and getBridgeWebView retries on each later
            // call.
            bridgeWebView = null;
            LogUtils.e("WebView init failed: " + e.getMessage());
        }
    }

    public BridgeWebView getBridgeWebView() {
        // Lazily retries the build; it can still return null if the WebView cannot be created.
        if (bridgeWebView == null){
            initBridgeWebView();
        }
        return bridgeWebView;
    }

    public void preload(Context context) {
        if(!isHaveLoad && getBridgeWebView() != null)
            preLoadIMService(context);
    }

    /**
     * Each call sends a new request and registers the handler again, even before the request
     * answers.
     */
    private void preLoadIMService(Context context) {
        if (bridgeWebView == null){
            return;
        }
        API.queryPreloadH5Info(context, new ResponseListener<JsonResponse<PreloadH5Output>>() {
            @Override
            public void onError(HError error) {
                // On error the fallback URL is loaded but isHaveLoad stays false, so the preload
                // can run again.
                bridgeWebView.loadUrl(API.getCurrentHybridPrefetchUrl());
            }

            @Override
            public void onSuccess(JsonResponse<PreloadH5Output> PreloadH5Output) {
                if (PreloadH5Output == null || PreloadH5Output.getData() == null) {
                    bridgeWebView.loadUrl(API.getCurrentHybridPrefetchUrl());
                    return;
                }

                String url = PreloadH5Output.getData().getUrl();
                // A blank URL loads nothing yet still marks the preload as done.
                if (!TextUtils.isEmpty(url)) {
                    bridgeWebView.loadUrl(url);
                }
                isHaveLoad = true;
            }
        });

        bridgeWebView.registerHandler("getClientInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ClientInfoVO clientInfoVO = App.getInstance().getUser_2().getClientInfo();
                // Falls back to ClientInfoManager when the current user has no client info; the
                // result is serialized with Gson and passed back to the page.
                if (clientInfoVO == null) {
                    clientInfoVO = ClientInfoManager.getClientInfo();
                }
                String s = new Gson().toJson(clientInfoVO);
                LogUtils.d("getClientInfo = " + s);
                function.onCallBack(s);
            }
        });
    }
}
