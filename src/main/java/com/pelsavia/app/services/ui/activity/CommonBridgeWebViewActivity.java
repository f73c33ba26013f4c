/*
 * Hosts a JS bridge web view page. onCreate inflates the layout, finds the views, registers the
 * bridge handlers and then sets up the web view, in that order. The handlers answer page calls
 * with client and common info as JSON, the saved consent string and permission states, forward
 * analytics events, or open a fixed support chat route. The chrome client drives the progress bar,
 * title, full-screen video, permission prompts and file chooser. The static web view client passes
 * page start, finish and error events back to the activity through a weak reference, calling
 * webLoadStart, webLoadFinish and webReceivedError, which do nothing at this level.
 */
package com.pelsavia.app.services.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.LogAFEventOutput;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.NetworkUtils;
import com.pelsavia.app.base.util.PhoneUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.base.vo.UserCommonInfo;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.GoodTokenCallback;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.utils.WindowTokenUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatCartView;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;

public class CommonBridgeWebViewActivity extends SchemeToolbarBaseActivity {
    /**
     * Holds the view given by onShowCustomView so onHideCustomView can remove that same view.
     */
    protected View fullScreenView;
    /**
     * The android.R.id.content frame; full-screen custom views are added to it on top of the
     * layout.
     */
    protected ViewGroup contentView;
    protected ProgressBar progressBar;
    protected BridgeWebView bridgeWebView;
    protected EmptyView emptyView;

    protected FloatCartView floatCartView;

    /**
     * First step of onCreate; an overriding layout must still supply the IDs that initView looks
     * up.
     */
    public void initLayout() {
        setContentView(R.layout.activity_common_web_view);
    }

    /**
     * Must run before initEvent and initData, which both use the bridgeWebView assigned here.
     */
    public void initView() {
        bridgeWebView = (BridgeWebView) findViewById(R.id.bridge_web_view);
        progressBar = (ProgressBar) findViewById(R.id.pb_web_base);
        // Matches the 0 to 100 range of WebChromeClient progress.
        progressBar.setMax(100);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        contentView = (ViewGroup) findViewById(android.R.id.content);
        floatCartView = (FloatCartView) findViewById(R.id.float_cart_view);
    }

    /**
     * The page calls each handler by its registered name; most reply through function.onCallBack,
     * but the support chat and both event handlers never reply.
     */
    private void registerBaseEvent() {
        bridgeWebView.registerHandler("getClientInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ClientInfoVO clientInfo = getUser_2().getClientInfo();
                // Sent to the page as a Gson JSON string.
                String json = new Gson().toJson(clientInfo);
                LogUtils.d("getClientInfo = " + json);
                function.onCallBack(json);
            }
        });

        bridgeWebView.registerHandler("getCommonInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UserCommonInfo userCommonInfo = new UserCommonInfo();
                Long userId = getUser_2().getUserId();
                // A null or non-positive user id is not set.
                if (userId != null && userId > 0) {
                    userCommonInfo.setUserId(String.valueOf(userId));
                }
                userCommonInfo.setDeviceCode(getUser_2().getClientInfo().getDeviceCode());

                // Empty values of these inherited fields are skipped.
                if (!TextUtils.isEmpty(linkInfo)) {
                    userCommonInfo.setLinkInfo(linkInfo);
                }

                if (!TextUtils.isEmpty(invokeChain)) {
                    try {
                        // Decoded from URL form; a bad escape throws IllegalArgumentException,
                        // which is caught, so the rest of the info is still sent without it.
                        userCommonInfo.setInvokeChain(URLDecoder.decode(invokeChain, "utf-8"));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

                int statusBarHeight = StatusBarUtil.getStatusBarHeight(CommonBridgeWebViewActivity.this);
                String baseUrl = API.getCurrentEnvironment();
                String appEnv = "";
                // The test and gray base addresses map to those labels; any other value, null
                // included, maps to prod.
                if (TextUtils.equals(baseUrl, "https://interface-test.shop.example/")) {
                    appEnv = "test";
                } else if (TextUtils.equals(baseUrl, "https://interface-gray.shop.example/")) {
                    appEnv = "gray";
                } else {
                    appEnv = "prod";
                }
                userCommonInfo.setAppEnv(appEnv);
                // Sent in dp rather than raw pixels.
                userCommonInfo.setStatusBarHeight(SizeUtils.px2dp(statusBarHeight));
                userCommonInfo.setPriceRuler(UserSelectCountryManager.getInstance().getPriceRuler());
                userCommonInfo.setWebAgent(LoadConfigManager.getInstance().getWebAgent());
                String json = new Gson().toJson(userCommonInfo);
                LogUtils.d("getCommonInfo = " + json);
                function.onCallBack(json);
            }
        });

        bridgeWebView.registerHandler("getUserConsent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Passes the saved consent string through unchanged.
                String json = SPUtils.getInstance().getString("eu_cookie_data_config");
                function.onCallBack(json);
            }
        });

        bridgeWebView.registerHandler("openCustomerServiceChat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    LogUtils.d("openCustomerServiceChat data = " + data);
                    // The page's data is only logged; the route opened is fixed, and any exception
                    // is swallowed.
                    SkipRouteUtils.skipRoute("pelsavia://approuter/showWeb?openUrl=https%3A%2F%2Fstatic.shop.example%2Fstatic%2Fmessage-center%2Fv0%2Findex.html%23%2F&hideNavigationBar=1&statusBarStyle=1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeWebView.registerHandler("logAFEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    LogUtils.i("logAFEvent data = " + data);
                    // Empty data, or JSON that parses to null, returns with no event sent;
                    // malformed JSON throws inside Gson and is caught below.
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }

                    LogAFEventOutput output = new Gson().fromJson(data, LogAFEventOutput.class);
                    if (output == null) {
                        return;
                    }

                    String spm = output.getSpm();
                    String spmName = output.getSpmName();

                    String eventType = output.getEvent();
                    HashMap<String, Object> params = output.getParams();
                    if (params == null) {
                        // A missing params object is replaced so the network flag can always be
                        // added.
                        params = new HashMap<>();
                    }
                    // Sent as 1 or 0, not as a boolean.
                    int isNetworkAvailable = NetworkUtils.getNetWorkAvailable() ? 1 : 0;
                    params.put("isNetworkAvailable", isNetworkAvailable);
                    Map<String, Object> map = new HashMap<>();
                    // For this call the params map is nested under a params key; the GA handler
                    // below passes it flat.
                    map.put("params", params);
                    AnalyseManager.getInstance().afAnalyseForEvent(CommonBridgeWebViewActivity.this, spm, spmName, eventType, map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeWebView.registerHandler("logGAEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    LogUtils.i("logGAEvent data = " + data);
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }

                    // Uses the same payload class as logAFEvent, but reads only event and params.
                    LogAFEventOutput output = new Gson().fromJson(data, LogAFEventOutput.class);
                    if (output == null) {
                        return;
                    }

                    String eventType = output.getEvent();
                    HashMap<String, Object> params = output.getParams();
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    int isNetworkAvailable = NetworkUtils.getNetWorkAvailable() ? 1 : 0;
                    params.put("isNetworkAvailable", isNetworkAvailable);
                    AnalyticsManagerUtils.getInstance().reportMapEvent(eventType, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeWebView.registerHandler("authorize", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Expects a JSON object of strings such as {"scope":"camera"}; the reply is
                    // the text true or false.
                    Map<String, String> params = new Gson().fromJson(data, new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (params != null && !params.isEmpty()) {
                        String scope = params.get("scope");
                        // Only reports whether the permission is already granted; no prompt is
                        // shown.
                        if (TextUtils.equals(scope, "camera")) {

                            boolean hasPermission = ContextCompat.checkSelfPermission(CommonBridgeWebViewActivity.this,
                                    Manifest.permission.CAMERA)
                                    == PackageManager.PERMISSION_GRANTED;
                            function.onCallBack(hasPermission + "");
                            return;
                        }

                        if (TextUtils.equals(scope, "record")) {
                            boolean hasPermission = ContextCompat.checkSelfPermission(CommonBridgeWebViewActivity.this,
                                    Manifest.permission.RECORD_AUDIO)
                                    == PackageManager.PERMISSION_GRANTED;
                            function.onCallBack(hasPermission + "");
                            return;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Any other scope, empty data or parse failure falls through to false, so the page
                // still gets an answer.
                function.onCallBack("false");
            }
        });

    }

    public void initData() {
        // Appends a space, the configured agent name, a slash and the app version name to the
        // default user agent string.
        String webAgent = " " + LoadConfigManager.getInstance().getWebAgent() + "/" + PhoneUtils.getVersionName();
        String userAgentString = bridgeWebView.getSettings().getUserAgentString();
        bridgeWebView.getSettings().setUserAgentString(userAgentString + webAgent);

        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setAllowContentAccess(true);
        bridgeWebView.getSettings().setAllowFileAccess(true);
        bridgeWebView.getSettings().setAllowFileAccessFromFileURLs(true);

        bridgeWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored so the current title stays.
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                setTitle(title);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // A 1x1 bitmap replaces the poster WebView shows before a video plays.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar is hidden; any lower value shows it again, so the next load
                // brings it back.
                if (newProgress == 100) {
                    LogUtils.d("onProgressChanged url = " + view.getOriginalUrl() + ", ddd = " + view.getUrl());
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                fullScreenView = view;
                // Added as the last child, so it draws above the page.
                contentView.addView(view);
            }

            @Override
            public void onHideCustomView() {
                contentView.removeView(fullScreenView);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Audio is checked first, so a request for both audio and video goes through the
                // microphone prompt only, yet grants every requested resource once allowed.
                if (Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    PermissionHelper.requestMicrophone(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            request.grant(request.getResources());
                        }
                    }, new PermissionHelper.OnPermissionDeniedListener() {
                        @Override
                        public void onPermissionDenied() {
                            request.deny();
                        }
                    });
                } else if (Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    PermissionHelper.requestCamera(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            request.grant(request.getResources());
                        }
                    }, new PermissionHelper.OnPermissionDeniedListener() {
                        @Override
                        public void onPermissionDenied() {
                            request.deny();
                        }
                    });
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                showPhotoDialog(filePathCallback, fileChooserParams);
                // Returning true tells WebView that the app owns filePathCallback and will deliver
                // the chosen files through it.
                return true;
            }

        });

        // The client gets this activity to call its page hooks, but keeps it only through a weak
        // reference.
        bridgeWebView.setWebViewClient(new CommonWebViewClient(bridgeWebView, this));
    }

    public void showPhotoDialog(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

    }

    public void initEvent() {
        registerBaseEvent();
    }

    /**
     * The order matters: views must be found before handlers are registered on bridgeWebView and
     * before its settings and clients are applied.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLayout();
        initView();
        initEvent();
        initData();
    }

    /**
     * Static and holding the activity weakly, so the web view's client does not keep the activity
     * reachable.
     */
    public static class CommonWebViewClient extends BridgeWebViewClient {

        private WeakReference<Activity> activityWeakReference;

        public CommonWebViewClient(BridgeWebView webView, Activity context) {
            super(webView);
            activityWeakReference = new WeakReference<>(context);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d("PageStarted shouldOverrideUrlLoading url = " + url);
            // Only logs, then keeps the bridge client's own URL handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            LogUtils.d("onReceivedSslError = " + error);
            if (activityWeakReference.get() == null) {
                return;
            }

            // The cast needs the client to have been built with a CommonBridgeWebViewActivity or a
            // subclass.
            CommonBridgeWebViewActivity activity = (CommonBridgeWebViewActivity) activityWeakReference.get();
            // The dialog appears only if windowTokenCheck calls onActive; confirm proceeds past
            // the SSL error and cancel stops the load.
            WindowTokenUtils.windowTokenCheck(activity, new GoodTokenCallback() {
                @Override
                public void onActive() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(activity.getString(R.string.ssl_error_tips));
                    builder.setPositiveButton(activity.getString(R.string.confirm), (dialog, which) -> {
                        handler.proceed();
                    });
                    builder.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                        handler.cancel();
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.d("onReceivedError = " + description);
            ((CommonBridgeWebViewActivity) activityWeakReference.get()).webReceivedError(failingUrl, description);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.d("PageStarted start url = " + url);
            ((CommonBridgeWebViewActivity) activityWeakReference.get()).webLoadStart(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.d("PageStarted PageFinished url = " + url);
            ((CommonBridgeWebViewActivity) activityWeakReference.get()).webLoadFinish(url);
        }

    }

    /**
     * Called from the client's onPageStarted for each page start; does nothing here, so subclasses
     * override it to react.
     */
    public void webLoadStart(String url) {

    }

    public void webLoadFinish(String url) {

    }

    public void webReceivedError(String failingUrl, String description) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView assigned the web view.
        if (bridgeWebView != null) {
            bridgeWebView.destroy();
        }
    }
}
