/*
 * Hosts a JsBridge-enabled WebView as an in-app tab, loads the route URL passed in the fragment
 * arguments, and registers native handlers that the page calls for device and user info, consent
 * data, analytics, login, navigation, SKU quick-add, status bar style, unread counts, notification
 * settings, permission state and user updates. Two handlers store the page's callback in a field
 * and answer it later: login is answered when an EventBus event of type 998 arrives, and quick-add
 * is answered when the add-to-cart confirm callback fires. File chooser requests from the page go
 * through a photo dialog and then startActivityForResult with request code 111 or 112.
 * onActivityResult hands the resulting URIs to the stored chooser callback and clears it. EventBus
 * registration happens in onInflateView and is undone in onDestroy.
 */
package com.pelsavia.app.home.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.event.ProfileEvent;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.LogAFEventOutput;
import com.pelsavia.app.api.output.NavigateInfo;
import com.pelsavia.app.api.output.SkuSelectorInfo;
import com.pelsavia.app.api.output.SkuSelectorOutput;
import com.pelsavia.app.api.output.WebViewBaseInfo;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.NetworkUtils;
import com.pelsavia.app.base.util.PhoneUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.base.vo.AutoLoginInfo;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.base.vo.PermissionInfo;
import com.pelsavia.app.base.vo.SystemSettingInfo;
import com.pelsavia.app.base.vo.UnreadCountInfo;
import com.pelsavia.app.base.vo.UserCommonInfo;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.GoodTokenCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.utils.AndroidBug5497Workaround;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.utils.WindowTokenUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.GlideImageLoader;
import com.pelsavia.app.services.widget.dialog.PhotoDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import androidx.core.app.NotificationManagerCompat;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment {
    /**
     * Receives the confirmed SKU and quantity from the quick-add dialog and replies to the page
     * through quickAddCallback, which the showSkuSelectorModal handler stores before it opens the
     * dialog.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput skuSelectorInfo, int num) {
            // Converts GoodsOrderInfoOutput to SkuSelectorOutput by a Gson round trip, so only
            // fields whose JSON names match in both classes carry over; a null input serializes to
            // "null" and parses back to null, which the check below catches.
            Gson gson = new Gson();
            String json = gson.toJson(skuSelectorInfo);
            SkuSelectorOutput skuSelectorOutput = gson.fromJson(json, SkuSelectorOutput.class);
            if (skuSelectorOutput == null) {
                return;
            }
            skuSelectorOutput.setNum(num);
            // The page receives the SKU JSON with the chosen quantity added, for example num 3 for
            // three units.
            quickAddCallback.onCallBack(gson.toJson(skuSelectorOutput));
            // Analytics run after the page has been answered and use the original order object,
            // not the converted copy.
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, skuSelectorInfo, num);
        }
    };

    /**
     * Created from the layout in onInflateView; every handler registered in initEvent is attached
     * to this view.
     */
    protected BridgeWebView bridgeWebView;
    protected ProgressBar progressBar;
    /**
     * The window's decor view, not the fragment's root, so a full-screen video view added here
     * covers the whole activity.
     */
    protected ViewGroup contentView;
    /**
     * Holds the view from onShowCustomView so that onHideCustomView can remove the same instance.
     */
    protected View fullScreenView;
    protected EmptyView emptyView;
    /**
     * Reply channel for the latest showSkuSelectorModal request; each new request replaces the
     * previous one.
     */
    private CallBackFunction quickAddCallback;
    /**
     * Pending WebView file chooser callback, set in showPhotoDialog and answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * prePage, extraInfo and index are copied from the last SKU selector request and read back by
     * both quick-add analytics methods.
     */
    private String prePage;
    private String extraInfo;
    /**
     * Set by the "login" handler and answered from onEvent once an event of type 998 arrives.
     */
    private CallBackFunction loginCallback;
    private int index;
    private boolean isBackInvoke;
    /**
     * Route URL from the fragment arguments; it stays null when the arguments hold no
     * HomePageInput.
     */
    private String webUrl;

    /**
     * Results arrive here because the chooser intents are started with this fragment's
     * startActivityForResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no chooser is pending, so results for other request codes do nothing
        // here.
        if (null == mFilePathCallback) {
            return;
        }
        // Left null when the user cancels or picks nothing; WebView treats a null array as a
        // cancelled selection.
        Uri[] results = null;
        // Request code 111 is the system chooser from openFileChooserForAndroid; with multiple
        // picks, ClipData holds the items (three picks give a Uri[3]), otherwise a single data
        // string is used.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getClipData() != null) {
                        results = new Uri[data.getClipData().getItemCount()];
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            results[i] = data.getClipData().getItemAt(i).getUri();
                        }
                    } else if (data.getDataString() != null) {
                        results = new Uri[]{Uri.parse(data.getDataString())};
                    }
                }
            }
        } else if (requestCode == 112) {
            if (ImagePicker.RESULT_CODE_ITEMS == resultCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (CollectionUtils.isNotEmpty(images)) {
                    ImageItem imageItem = images.get(0);
                    Uri uri = Uri.parse(new File(imageItem.path).toURI().toString());
                    results = new Uri[]{uri};
                }
            }
        }
        // Answers the page, then clears the field so a later result cannot deliver to the same
        // callback twice.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_common_web_view;
    }

    /**
     * Pairs with the register call in onInflateView so the bus no longer holds this fragment after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread by EventBus; only type 998 is handled, and all other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        int type = event.getType();
        if (998 == type) {
            UserCommonInfo userCommonInfo = new UserCommonInfo();
            // The user ID is added only when it is positive; otherwise it stays unset and only the
            // token is sent.
            Long userId = getUser().getUserId();
            if (userId != null && userId > 0) {
                userCommonInfo.setUserId(String.valueOf(userId));
            }
            userCommonInfo.setUserToken(getUser().getUserToken());
            String userCommonInfoJson = new Gson().toJson(userCommonInfo);
            LogUtils.d("registerHandler login success = " + userCommonInfoJson);
            // the login may not have been requested by the web page
            if (loginCallback != null) {
                loginCallback.onCallBack(userCommonInfoJson);
            }
        }
    }

    /**
     * Fragments switched with hide/show get this instead of onPause/onResume, so the WebView is
     * paused and resumed here when the tab changes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            bridgeWebView.onPause();
        } else {
            bridgeWebView.onResume();
        }
    }

    /**
     * Order matters: the views are found first, initEvent registers handlers on the WebView, and
     * initData loads the URL last, so the handlers exist before the page runs.
     */
    @Override
    public void onInflateView(View view) {
        EventBus.getDefault().register(this);
        bridgeWebView = (BridgeWebView) view.findViewById(R.id.bridge_web_view);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_web_base);
        // WebView progress runs from 0 to 100, so this maximum lets the raw value be used
        // directly.
        progressBar.setMax(100);
        emptyView = view.findViewById(R.id.empty_view);
        contentView = (ViewGroup) context.getWindow().getDecorView();

        AndroidBug5497Workaround.assistActivity(context, true);
        initEvent();
        initImagePicker();
        initData();
    }

    /**
     * 添加sku选择弹窗之后的埋点
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums spm, GoodsOrderInfoOutput skuSelectorOutput, int buyNum) {
        // Price fields are added only when a price exists; "amount" holds the quantity and
        // "total_amount" holds price times quantity, for example 19.90 × 3 = 59.70.
        if (skuSelectorOutput == null) {
            return;
        }
        HashMap<String, Object> analyseMap = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", skuSelectorOutput.getGoodsId());
        paramsMap.put("sku_id", skuSelectorOutput.getSkuId());
        paramsMap.put("is_preSale", skuSelectorOutput.isPresale() ? 1 : 0);
        if (skuSelectorOutput.getPrice() != null) {
            BigDecimal totalAmount = skuSelectorOutput.getPrice().multiply(new BigDecimal(buyNum));
            paramsMap.put("amount", buyNum);
            paramsMap.put("total_amount", totalAmount);
            paramsMap.put("price", skuSelectorOutput.getPrice().toString());
        }
        paramsMap.put("pre", prePage);
        paramsMap.put("extraInfo", extraInfo);
        // The same map, with the data nested under "params", is sent to both analytics calls
        // below.
        analyseMap.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(context, spm, analyseMap);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, analyseMap);
    }

    private void initData() {
        // Focusing the WebView and using adjust-resize let page input fields get the keyboard and
        // stay visible above it.
        bridgeWebView.requestFocus();
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        HomePageInput pageInput = (HomePageInput) getArguments().getSerializable("mainRouteData");
        if (pageInput != null) {
            webUrl = pageInput.getRouteUrl();
        }

        // The user agent becomes the WebView default followed by a space and
        // "<webAgent>/<versionName>", so the page can tell it runs inside the app.
        StringBuilder webAgent = new StringBuilder(" ");
        String webAgentMsg = LoadConfigManager.getInstance().getWebAgent();
        webAgent.append(webAgentMsg).append("/").append(PhoneUtils.getVersionName());
        String defaultUserAgent = bridgeWebView.getSettings().getUserAgentString();
        String userAgent = defaultUserAgent + webAgent.toString();
        bridgeWebView.getSettings().setUserAgentString(userAgent);

        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setAllowContentAccess(true);
        bridgeWebView.getSettings().setAllowFileAccess(true);
        bridgeWebView.getSettings().setAllowFileAccessFromFileURLs(true);

        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // A blank 1×1 bitmap is used as the poster that WebView shows before a video
                // starts.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void onHideCustomView() {
                // Undoes onShowCustomView by removing the stored full-screen view from the decor
                // view.
                contentView.removeView(fullScreenView);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again, for example when a new
                // navigation restarts progress at 10.
                progressBar.setProgress(newProgress);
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
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(title)) {

                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The view is added on top of the decor view; the custom view callback is not
                // kept, so leaving full screen depends on WebView calling onHideCustomView.
                fullScreenView = view;
                contentView.addView(view);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
                // Returning true tells WebView that the app owns filePathCallback and will answer
                // it through one of the photo dialog paths.
                showPhotoDialog(filePathCallback, fileChooserParams);
                return true;
            }
        });

        // The client is given the activity so it can show the SSL prompt, and it holds the
        // activity only weakly.
        bridgeWebView.setWebViewClient(new CommonWebViewClient(bridgeWebView, context));
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        try {
            // The route URL is percent-decoded before loading, so "a%2Fb" becomes "a/b"; a null
            // webUrl makes decode throw, the exception is caught, and no page loads.
            bridgeWebView.loadUrl(URLDecoder.decode(webUrl, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each handler name is the string the page passes when it calls native code; handlers that
     * receive data parse it as JSON with Gson.
     */
    private void initEvent() {

        // Replies with the current user's client info serialized as JSON; the incoming data is
        // ignored.
        bridgeWebView.registerHandler("getClientInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                ClientInfoVO clientInfo = getUser().getClientInfo();
                String json = new Gson().toJson(clientInfo);
                LogUtils.d("getClientInfo = " + json);
                callback.onCallBack(json);
            }
        });

        bridgeWebView.registerHandler("getCommonInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // inAppTab is set to true so the page knows it is hosted in this tab rather than
                // in a standalone web screen.
                UserCommonInfo UserCommonInfo = new UserCommonInfo();
                UserCommonInfo.setInAppTab(true);
                Long userId = getUser().getUserId();
                if (userId != null && userId > 0) {
                    UserCommonInfo.setUserId(String.valueOf(userId));
                }
                UserCommonInfo.setDeviceCode(getUser().getClientInfo().getDeviceCode());
                // The status bar height is converted from pixels to dp so the page can use it
                // directly in CSS layout.
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
                UserCommonInfo.setStatusBarHeight(SizeUtils.px2dp(statusBarHeight));
                String environment = API.getCurrentEnvironment();
                // The environment label defaults to "prod" and becomes "test" or "gray" only on an
                // exact match with one of the two fixed API base addresses.
                String appEnv = "prod";
                if (TextUtils.equals(environment, "https://interface-test.shop.example/")) {
                    appEnv = "test";
                } else if (TextUtils.equals(environment, "https://interface-gray.shop.example/")) {
                    appEnv = "gray";
                }
                UserCommonInfo.setAppEnv(appEnv);
                UserCommonInfo.setPriceRuler(UserSelectCountryManager.getInstance().getPriceRuler());
                UserCommonInfo.setWebAgent(LoadConfigManager.getInstance().getWebAgent());
                String userCommonInfoJson = new Gson().toJson(UserCommonInfo);
                LogUtils.d("getCommonInfo = " + userCommonInfoJson);
                callback.onCallBack(userCommonInfoJson);
            }
        });
        bridgeWebView.registerHandler("getUserConsent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The stored consent string is returned as is, without parsing.
                String euCookieDataInfos = SPUtils.getInstance().getString("eu_cookie_data_config");
                callback.onCallBack(euCookieDataInfos);
            }
        });

        bridgeWebView.registerHandler("openCustomerServiceChat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    LogUtils.d("openCustomerServiceChat data = " + data);
                    // The incoming data is only logged; the handler opens a fixed in-app web route
                    // and never replies to the page.
                    SkipRouteUtils.skipRoute("shopapp://approuter/showWeb?openUrl=https%3A%2F%2Fstatic.shop.example%2Fstatic%2Fmessage-center%2Fv0%2Findex.html%23%2F&hideNavigationBar=1&statusBarStyle=1");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bridgeWebView.registerHandler("logAFEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    LogUtils.i("logAFEvent data = " + data);
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        // A malformed payload makes Gson throw, which the catch below absorbs, so
                        // the event is silently dropped.
                        LogAFEventOutput logAFEventOutput = gson.fromJson(data, LogAFEventOutput.class);
                        if (logAFEventOutput != null) {
                            String spm = logAFEventOutput.getSpm();
                            String serviceKey = logAFEventOutput.getSpmName();
                            String eventName = logAFEventOutput.getEvent();
                            HashMap<String, Object> paramsMap = logAFEventOutput.getParams();
                            if (paramsMap == null) {
                                paramsMap = new HashMap<>();
                            }
                            boolean netWorkAvailable = NetworkUtils.getNetWorkAvailable();
                            // Adds isNetworkAvailable as 1 or 0 to the page's params, creating the
                            // map when the page sent none.
                            paramsMap.put("isNetworkAvailable", netWorkAvailable ? 1 : 0);
                            Map<String, Object> afMap = new HashMap<>();
                            // Payload {"event":"e","params":{"a":1}} is sent as
                            // {params:{a:1,isNetworkAvailable:1}} along with the spm, spm name and
                            // event name.
                            afMap.put("params", paramsMap);
                            AnalyseManager.getInstance().afAnalyseForEvent(context, spm, serviceKey, eventName, afMap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeWebView.registerHandler("logGAEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    LogUtils.i("logGAEvent data = " + data);
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        // Parses into the same class as logAFEvent but uses only the event name
                        // and params, and passes the params flat without a "params" wrapper.
                        LogAFEventOutput logAFEventOutput = gson.fromJson(data, LogAFEventOutput.class);
                        if (logAFEventOutput != null) {
                            String eventName = logAFEventOutput.getEvent();
                            HashMap<String, Object> paramsMap = logAFEventOutput.getParams();
                            if (paramsMap == null) {
                                paramsMap = new HashMap<>();
                            }
                            boolean netWorkAvailable = NetworkUtils.getNetWorkAvailable();
                            paramsMap.put("isNetworkAvailable", netWorkAvailable ? 1 : 0);
                            AnalyticsManagerUtils.getInstance().reportMapEvent(eventName, paramsMap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeWebView.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                LogUtils.d("registerHandler login");
                // Stores the reply channel before starting login, so onEvent can answer it when
                // the type 998 event arrives.
                loginCallback = callback;
                ActivityManager.login(2);
            }
        });
        bridgeWebView.registerHandler("navigateTo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                LogUtils.d("navigateTo data : " + data);
                // The page sends {"url":...}; only a non-null URL is routed, and skipRoute also
                // rejects an empty one.
                NavigateInfo navigateInfo = new Gson().fromJson(data, NavigateInfo.class);
                if (navigateInfo != null && navigateInfo.getUrl() != null) {
                    skipRoute(navigateInfo.getUrl());
                }
            }
        });

        bridgeWebView.registerHandler("navigateToCart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                ActivityManager.cartActivity();
            }
        });

        bridgeWebView.registerHandler("navigateBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                LogUtils.d("navigateBack");
            }
        });
        bridgeWebView.registerHandler("showSkuSelectorModal", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {

                LogUtils.d("showSkuSelectorModal data " + data);
                // Stores the page's prePage, extraInfo, index and callback before opening the
                // dialog, because the confirm callback and both analytics methods read these
                // fields later.
                SkuSelectorInfo skuSelectorInfo = new Gson().fromJson(data, SkuSelectorInfo.class);
                if (skuSelectorInfo == null) {
                    return;
                }
                int confirmAction = skuSelectorInfo.getConfirmAction();
                String goodsId = skuSelectorInfo.getGoodsId();
                prePage = skuSelectorInfo.getPrePage();
                extraInfo = skuSelectorInfo.getExtraInfo();
                index = skuSelectorInfo.getIndex();
                quickAddCallback = callback;
                // Maps confirmAction to a dialog key: 2 gives 2, 3 gives 6, and any other value
                // gives 1; showAddGoodsDialog checks only whether the key equals 2.
                int key = 1;
                if (confirmAction == 2) {
                    key = 2;
                } else if (confirmAction == 3) {
                    key = 6;
                }
                quickAddCartAnalyse(goodsId);
                showAddGoodsDialog(key, goodsId);
            }
        });

        bridgeWebView.registerHandler("setNavigationBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                WebViewBaseInfo webViewBaseInfo = new Gson().fromJson(data, WebViewBaseInfo.class);
            }
        });

        bridgeWebView.registerHandler("setStatusBarStyle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                WebViewBaseInfo webViewBaseInfo = new Gson().fromJson(data, WebViewBaseInfo.class);
                if (webViewBaseInfo != null) {
                    // A style of 1 turns on dark status bar mode, and any other value turns it
                    // off.
                    StatusBarUtil.darkMode(context, webViewBaseInfo.getStyle() == 1);
                }
            }
        });

        bridgeWebView.registerHandler("updateMessageUnreadCount", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                UnreadCountInfo unreadCountInfo = new Gson().fromJson(data, UnreadCountInfo.class);
                if (unreadCountInfo != null) {
                    // Forwards the page's unread count over EventBus so the main tab bar can
                    // update its badge.
                    EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_UNREAD_COUNT, unreadCountInfo.getValue()));
                }
            }
        });

        bridgeWebView.registerHandler("getSystemSetting", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Reports only whether notifications are enabled for the app; the page receives
                // {"notificationEnable":...} in the field naming of SystemSettingInfo.
                boolean notificationEnable = NotificationManagerCompat.from(context).areNotificationsEnabled();
                SystemSettingInfo systemSettingInfo = new SystemSettingInfo();
                systemSettingInfo.setNotificationEnable(notificationEnable);
                String json = new Gson().toJson(systemSettingInfo);
                callback.onCallBack(json);
            }
        });

        bridgeWebView.registerHandler("openSystemSetting", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Intent intent = new Intent();
                // Both branches open the app notification settings screen; from Android 8.0 the
                // package goes in EXTRA_APP_PACKAGE, and older versions use the "app_package" and
                // "app_uid" extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // android 8.0引导
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                } else {
                    // android 8.0以下
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                context.startActivity(intent);
            }
        });

        bridgeWebView.registerHandler("getAuth", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Reports record as 1 when RECORD_AUDIO is granted and 0 otherwise; this only
                // checks the permission and never requests it.
                int record = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
                PermissionInfo permissionInfo = new PermissionInfo();
                permissionInfo.setRecord(record);
                String json = new Gson().toJson(permissionInfo);
                callback.onCallBack(json);
            }
        });

        bridgeWebView.registerHandler("updateLoginUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                AutoLoginInfo autoLoginInfo = new Gson().fromJson(data, AutoLoginInfo.class);
                if (autoLoginInfo == null) {
                    return;
                }
                // Overwrites the shared user's tokens and ID with the page's values and marks the
                // user logged in; no reply is sent to the page.
                User user = App.getInstance().getUser_2();
                user.setUserToken(autoLoginInfo.getUserToken());
                user.setAccessToken(autoLoginInfo.getAccessToken());
                user.isLogin(true);
                user.setUserId(autoLoginInfo.getUserId());

                // Tells other screens that user info changed so they can refresh.
                EventBus.getDefault().post(new ProfileEvent(ProfileEvent.CHANGE_USER_INFO_SUCCESS));
            }
        });
    }

    /**
     * ImagePicker is a shared singleton, so this setup (one image, no camera button, no crop)
     * applies to every later use of it until it is reconfigured.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);      //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1080);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1920);//保存文件的高度。单位像素
    }

    /**
     * Static, so it keeps no implicit reference to the fragment; it extends BridgeWebViewClient so
     * the library's bridge message handling keeps working.
     */
    public static class CommonWebViewClient extends BridgeWebViewClient {

        /**
         * A weak reference lets the activity be garbage-collected while the WebView still holds
         * this client.
         */
        private WeakReference<Activity> activityWeakReference;

        public CommonWebViewClient(BridgeWebView webView, Activity activity) {
            super(webView);
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.d("PageFinished url = " + url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            LogUtils.d("PageStarted url = " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.d("onReceivedError = " + description);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // When the activity has already been collected, the method returns without showing the
            // prompt.
            LogUtils.d("onReceivedSslError = " + error);
            if (activityWeakReference.get() == null) {
                return;
            }
            final Activity activity = activityWeakReference.get();

            // The dialog is built only when windowTokenCheck reports the activity window active,
            // so it is not shown on a window that is gone.
            WindowTokenUtils.windowTokenCheck(activity, new GoodTokenCallback() {
                @Override
                public void onActive() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(activity.getString(R.string.ssl_error_tips));
                    // Confirm calls proceed, which continues loading despite the certificate
                    // error, and Cancel calls cancel, which stops the load.
                    builder.setPositiveButton(activity.getString(R.string.confirm), (dialog, which) -> handler.proceed());
                    builder.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> handler.cancel());
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Logs the URL, then delegates so the bridge library can intercept its own message
            // URLs.
            LogUtils.d("shouldOverrideUrlLoading url = " + url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public void showPhotoDialog(final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        // Stored before the dialog shows so onActivityResult can answer it for whichever picker
        // runs.
        mFilePathCallback = filePathCallback;
        PhotoDialog photoDialog = new PhotoDialog(context);
        photoDialog.setOnTakePhotoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Take-photo opens the image picker straight into the camera; its result comes
                // back under request code 112.
                Intent intent = new Intent(context, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                startActivityForResult(intent, 112);
                photoDialog.dismiss();
            }
        });
        photoDialog.setOnChooseFromLibraryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choose-from-library checks storage permission first and then opens the system
                // chooser.
                openFileChooserForAndroid(filePathCallback, fileChooserParams);
                photoDialog.dismiss();
            }
        });
        photoDialog.setOnCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel answers the page with null right away, which ends the chooser request in
                // the WebView.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                photoDialog.dismiss();
            }
        });
        photoDialog.show();
    }

    private void openFileChooserForAndroid(final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                // createIntent builds the chooser from the page's file input settings, such as its
                // accepted types; the result returns under request code 111.
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, 111);
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied() {
                // On denial the page gets null, so its file input does not wait for an answer, and
                // a toast explains the denial.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                ToastUtils.showLong(R.string.permission_denied_forever_message);
            }
        });

    }

    /**
     * quick add cart analyse
     */

    private void quickAddCartAnalyse(String goodsId) {
        // Uses the goods ID together with the prePage, index and extraInfo fields that the SKU
        // selector handler has just stored.
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("pre", prePage);
        params.put("index", index);
        params.put("extraInfo", extraInfo);

        Map<String, Object> afParams = new HashMap<>();
        afParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, afParams);
    }

    private void showAddGoodsDialog(int key, String goodsId) {
        GoodsListOutput goods = new GoodsListOutput();
        goods.setGoodsId(goodsId);
        goods.setExtra_info(extraInfo);
        // Key 2 opens the dialog with isAddCart false; keys 1 and 6 both pass true.
        boolean isAddCart = key != 2;
        // addCartConfirmCallback is passed in, so confirming in the dialog replies to the page
        // through quickAddCallback.
        QuickAddToCartUtils.quickAddToCart(
                context,
                isAddCart,
                goods,
                9,
                null,
                prePage,
                addCartConfirmCallback,
                null
        );
    }

    /**
     * Empty or null URLs are ignored; anything else goes to the app router.
     */
    private void skipRoute(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SkipRouteUtils.skipRoute(url);
    }

    private void startBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            Utils.switchActivity(Intent.createChooser(intent, Utils.getApp().getString(R.string.please_browser)));
        } else {
            ToastUtils.showLong(R.string.hint_mobile);
        }
    }
}
