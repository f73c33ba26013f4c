/*
 * Loads a business web page into bridgeWebView and registers named JS bridge handlers that let the
 * page drive native behaviour: navigation, checkout, login, quick add-to-cart, toolbar and status
 * bar styling, settings queries and user updates. The target URL comes from the WEB_URL extra or
 * from openUrl, is URL-decoded, and the activity closes if neither is usable. Some handlers keep
 * the page's CallBackFunction and answer later: login answers from onEvent, and quick add answers
 * from addCartConfirmCallback. File chooser requests keep mFilePathCallback until onActivityResult
 * hands back URIs. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.pelsavia.app.services.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.api.event.ProfileEvent;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.ContentIdOutput;
import com.pelsavia.app.api.output.CustomBackInfo;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsListPromptOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.KeyboardInfo;
import com.pelsavia.app.api.output.NavigateInfo;
import com.pelsavia.app.api.output.RectOutput;
import com.pelsavia.app.api.output.SettleDetailOutput;
import com.pelsavia.app.api.output.SkuSelectorInfo;
import com.pelsavia.app.api.output.SkuSelectorOutput;
import com.pelsavia.app.api.output.WebViewBaseInfo;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.vo.AutoLoginInfo;
import com.pelsavia.app.base.vo.CartFabInfo;
import com.pelsavia.app.base.vo.PermissionInfo;
import com.pelsavia.app.base.vo.SystemSettingInfo;
import com.pelsavia.app.base.vo.UnreadCountInfo;
import com.pelsavia.app.base.vo.UserCommonInfo;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.entity.CustomKeyboardEventInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.GlideImageLoader;
import com.pelsavia.app.services.widget.dialog.LimitedStockDialog;
import com.pelsavia.app.services.widget.dialog.PhotoDialog;

import java.io.File;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import androidx.core.graphics.Insets;
import androidx.core.app.NotificationManagerCompat;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;

/**
 * Registered under this path with the router library, so other screens open it by path rather than
 * by class.
 */
@Route(path = "/service/BusinessBridgeWebViewActivity")
public class BusinessBridgeWebViewActivity extends CommonBridgeWebViewActivity {

    /**
     * Optional title from the WEB_TITLE extra; applied only when non-empty.
     */
    private String webTitle;
    /**
     * URL that is finally loaded, always stored in its URL-decoded form.
     */
    private String webUrl;

    /**
     * Content view captured in setFitsSystemWindows; requestApplyInsets on it reruns the insets
     * listener after the toolbar is shown or hidden.
     */
    private View rootView;
    /**
     * Stays null until the page sends customKeyboardEvent; while null the layout listener reports
     * nothing, and afterwards it supplies the JS handler name that receives keyboard updates.
     */
    private CustomKeyboardEventInfo customInfo;

    /**
     * Callback from the most recent "login" call; later calls replace it, and onEvent answers it
     * when the login event arrives.
     */
    private CallBackFunction loginCallback;

    private float startBottom;
    private float endBottom;

    /**
     * Starts true and follows the toolbar's visibility; it is read by the insets listener.
     */
    private boolean isShowPadding = true;
    /**
     * When true, the back key is handed to the page instead of closing; webLoadStart resets it, so
     * each newly loaded page must opt in again.
     */
    private boolean isBackInvoke;

    /**
     * Callback from the latest showSkuSelectorModal call, answered once the add-to-cart dialog is
     * confirmed.
     */
    private CallBackFunction quickAddCallback;

    /**
     * prePage, index and extraInfo are shared state: the sku selector handler sets them (prePage
     * is also set from checkout link info), and they are later read by the analytics methods and
     * by the add-to-cart dialog.
     */
    private String prePage;
    private int index;
    private String extraInfo;

    /**
     * Pending WebView file chooser callback, answered once and then cleared in onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Back navigation is tried inside the web history first, so navigateBack,
     * collectCouponToBuyNow and the early exits in initData only close the activity when the page
     * has no history.
     */
    @Override
    public void finish() {
        if (bridgeWebView != null && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            super.finish();
            // Resets the status bar to dark mode on close, because the page may have switched it
            // with setStatusBarStyle.
            StatusBarUtil.darkMode(this, true);
            // If no activity remains in the stack after closing, the main screen is opened with
            // argument 0.
            if (getActivityStack().getActivityStackSize() <= 0) {
                ActivityManager.main(0);
            }
        }
    }

    @Override
    public void initData() {
        // super.initData runs first and the picker is configured before any URL handling, so an
        // early finish still leaves the picker set up.
        super.initData();
        initImagePicker();

        webTitle = getIntent().getStringExtra("WEB_TITLE");
        webUrl = getIntent().getStringExtra("WEB_URL");
        // Only fills webToH5Params from the extra when it is still empty; the value is later
        // returned unchanged by getGoodsMoreInfo.
        if (TextUtils.isEmpty(webToH5Params)) {
            webToH5Params = getIntent().getStringExtra("WEB_GAVE_H5_PARAMS");
        }

        if (!TextUtils.isEmpty(webTitle)) {
            setTitle(webTitle);
        }
        // WEB_URL takes priority; openUrl is the fallback. If both are empty, or decoding throws,
        // the activity finishes and returns before loadUrl. For example, "a%20b" decodes to "a b".
        if (TextUtils.isEmpty(webUrl)) {
            if (TextUtils.isEmpty(openUrl)) {
                finish();
                return;
            } else {
                try {
                    // openUrl itself is overwritten with the decoded value before it is copied
                    // into webUrl.
                    openUrl = URLDecoder.decode(openUrl, "utf-8");
                    webUrl = openUrl;
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return;
                }
            }
        } else {
            try {
                webUrl = URLDecoder.decode(webUrl, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
        }

        // A hideNavigationBar value of "0" shows the toolbar, and any other non-empty value hides
        // it; an empty value keeps the visible state set in initView.
        if (!TextUtils.isEmpty(hideNavigationBar)) {
            getToolbarLinearLayout().setToolbarContainerVisibility(TextUtils.equals(hideNavigationBar, "0") ? View.VISIBLE : View.GONE);
            isShowPadding = TextUtils.equals(hideNavigationBar, "0");
            // Reapplies insets so that the padding logic in setFitsSystemWindows sees the new
            // isShowPadding value.
            ViewCompat.requestApplyInsets(rootView);
        }
        if (!TextUtils.isEmpty(statusBarStyle)) {
            // Only "1" selects dark mode; any other non-empty style selects light.
            StatusBarUtil.darkMode(this, TextUtils.equals(statusBarStyle,"1"));
        }

        //开启DOM storage API 功能
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        //默认缓存模式
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Loading comes last so that the DOM storage and cache settings above apply to the first
        // request.
        bridgeWebView.loadUrl(webUrl);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        // Runs on every layout pass of the content view, but does work only after the page has
        // sent customKeyboardEvent.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (customInfo != null) {
                    Rect r = new Rect();
                    // 获取当前可视页面
                    content.getWindowVisibleDisplayFrame(r);
                    int height = content.getRootView().getHeight();
                    // The part of the root view below the visible frame is treated as the keyboard
                    // height. For example, with a root height of 2000 and a visible bottom of
                    // 1200, heightDiff is 800.
                    int heightDiff = height - r.bottom;
                    // Heights above 15% of the root count as a shown keyboard. With a root of 2000
                    // the threshold is 300, so 800 reports shown, while a navigation bar strip of
                    // 50 reports hidden.
                    if (heightDiff > height * 0.15) {
                        sendData(true, heightDiff);

                    } else {
                        sendData(false, heightDiff);
                    }
                }
            }
        });

        bridgeWebView.registerHandler("satisfySubmit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Forwards the event to the main tabs through EventBus; the page gets no reply.
                EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_SATISFY_SUBMIT));
            }
        });

        bridgeWebView.registerHandler("customKeyboardEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored. Otherwise the resize workaround is disabled before
                // customInfo is set, so that from then on the layout listener reports keyboard
                // frames to the page.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                AndroidBug5497WorkaroundNew.enableResizeViewHeight(false);
                Gson gson = new Gson();
                customInfo = gson.fromJson(data, CustomKeyboardEventInfo.class);
            }
        });

        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating cart button opens the cart, the same as the navigateToCart handler.
                ActivityManager.cartActivity();
            }
        });

        bridgeWebView.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("registerHandler login");
                // The callback is kept rather than answered here; onEvent replies after login
                // succeeds.
                loginCallback = function;
                ActivityManager.login(2);
            }
        });

        bridgeWebView.registerHandler("navigateTo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("navigateTo data : " + data);
                Gson gson = new Gson();
                NavigateInfo info = gson.fromJson(data, NavigateInfo.class);
                // A missing object or URL is ignored silently; otherwise the URL is passed to
                // SkipRouteUtils for routing.
                if (info == null || info.getUrl() == null) {
                    return;
                }
                skipRoute(info.getUrl());
            }
        });

        bridgeWebView.registerHandler("checkout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Any parse failure or null field here, including a null CartsAccountsOutput, is
                // caught and only printed, so the page receives no reply.
                try {
                    LogUtils.d("navigateToOrder data : " + data);
                    Gson gson = new Gson();
                    SettleDetailOutput settleDetailOutput = gson.fromJson(data, SettleDetailOutput.class);
                    if (settleDetailOutput == null || settleDetailOutput.getData() == null) {
                        ToastUtils.showCustomToast(R.string.no_data);
                        return;
                    }
                    // The data field is itself a JSON string and is parsed a second time into the
                    // cart account model.
                    CartsAccountsOutput cartsAccountsVO = gson.fromJson(settleDetailOutput.getData(), CartsAccountsOutput.class);
                    GoodsListPromptOutput exceedingStockGoodsPrompt = cartsAccountsVO.getExceedingStockGoodsPrompt();
                    // When some goods exceed stock, LimitedStockDialog is shown and checkout
                    // continues only through its success callback; otherwise checkout starts at
                    // once.
                    if (exceedingStockGoodsPrompt != null && CollectionUtils.isNotEmpty(exceedingStockGoodsPrompt.getGoodsList())) {
                        // Defaults to "008" unless linkInfo supplies a non-empty fromPageId. A
                        // non-empty prepage overwrites the shared prePage field, which is why the
                        // callback reads it from that field when it runs.
                        String pageId = "008";
                        Map dataMap = gson.fromJson(settleDetailOutput.getLinkInfo(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (dataMap != null && !dataMap.isEmpty()) {
                            if (!TextUtils.isEmpty((String) dataMap.get("fromPageId"))) {
                                pageId = (String) dataMap.get("fromPageId");
                            }
                            if (!TextUtils.isEmpty((String) dataMap.get("prepage"))) {
                                prePage = (String) dataMap.get("prepage");
                            }
                        }
                        SuccessCallback successCallback = new SuccessCallback() {
                            @Override
                            public void callback() {
                                buyNowResult(BusinessBridgeWebViewActivity.this, prePage, cartsAccountsVO, settleDetailOutput.getPodDetail(), settleDetailOutput.getLinkInfo());
                            }
                        };

                        new LimitedStockDialog(BusinessBridgeWebViewActivity.this, pageId, exceedingStockGoodsPrompt, successCallback).show();

                    } else {
                        buyNowResult(BusinessBridgeWebViewActivity.this, prePage, cartsAccountsVO, settleDetailOutput.getPodDetail(),settleDetailOutput.getLinkInfo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 跳转购物车页面
        bridgeWebView.registerHandler("navigateToCart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ActivityManager.cartActivity();
            }
        });

        // 返回
        bridgeWebView.registerHandler("navigateBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("navigateBack");
                // Goes through the finish override, so it steps back in web history when the page
                // has any.
                finish();
            }
        });

        bridgeWebView.registerHandler("showSkuSelectorModal", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("showSkuSelectorModal data " + data);
                Gson gson = new Gson();
                SkuSelectorInfo selectorInfo = gson.fromJson(data, SkuSelectorInfo.class);
                if (selectorInfo == null) {
                    return;
                }

                int confirmAction = selectorInfo.getConfirmAction();
                String goodsId = selectorInfo.getGoodsId();

                // These fields must be set before quickAddCartAnalyse and showAddGoodsDialog,
                // because both read them.
                prePage = selectorInfo.getPrePage();
                extraInfo = selectorInfo.getExtraInfo();
                index = selectorInfo.getIndex();

                int type = 1;
                // Maps the page's confirmAction to a dialog type: 2 becomes 2, 3 becomes 6, and
                // every other value becomes 1.
                if (confirmAction == 2) {
                    type = 2;
                } else if (confirmAction == 3) {
                    type = 6;
                }

                // Each new request replaces the stored callback, so only the latest selector
                // receives the confirm result.
                quickAddCallback = function;

                quickAddCartAnalyse(goodsId);
                showAddGoodsDialog(type, goodsId);
            }
        });

        bridgeWebView.registerHandler("setNavigationBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                WebViewBaseInfo info = gson.fromJson(data, WebViewBaseInfo.class);
                if (info != null) {
                    getToolbarLinearLayout().setToolbarContainerVisibility(info.isHide() ? View.GONE : View.VISIBLE);
                    // The flag is kept in step with the toolbar before insets are requested again.
                    isShowPadding = !info.isHide();
                    ViewCompat.requestApplyInsets(rootView);
                }
            }
        });

        bridgeWebView.registerHandler("setStatusBarStyle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                WebViewBaseInfo info = gson.fromJson(data, WebViewBaseInfo.class);
                if (info != null) {
                    // A style of 1 selects dark mode; every other value selects light.
                    StatusBarUtil.darkMode(BusinessBridgeWebViewActivity.this, info.getStyle() == 1 ? true : false);
                }
            }
        });

        bridgeWebView.registerHandler("customBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                CustomBackInfo info = gson.fromJson(data, CustomBackInfo.class);
                if (info != null) {
                    // The flag stays in force until the next page load starts.
                    isBackInvoke = info.isEnable();
                }
            }
        });

        bridgeWebView.registerHandler("updateMessageUnreadCount", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                UnreadCountInfo info = gson.fromJson(data, UnreadCountInfo.class);
                if (info != null) {
                    // Posts the count to the main tabs; the page is not answered.
                    EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_UNREAD_COUNT, Integer.valueOf(info.getValue())));
                }
            }
        });

        bridgeWebView.registerHandler("getSystemSetting", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies right away with JSON holding only whether notifications are enabled for
                // the app.
                NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(BusinessBridgeWebViewActivity.this);
                boolean notificationEnable = notificationHelper.areNotificationsEnabled();
                SystemSettingInfo info = new SystemSettingInfo();
                info.setNotificationEnable(notificationEnable);
                Gson gson = new Gson();
                function.onCallBack(gson.toJson(info));
            }
        });

        bridgeWebView.registerHandler("openSystemSetting", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Gson gson = new Gson();
                    // A type of "notification" opens the notification settings and an empty or
                    // missing type opens the app details screen; any other type does nothing.
                    // Malformed JSON is caught and only printed.
                    Map dataMap = gson.fromJson(data, new TypeToken<Map<String, String>>(){}.getType());
                    if (dataMap != null && !dataMap.isEmpty()) {
                        String type = (String) dataMap.get("type");
                        if (TextUtils.equals(type, "notification")) {
                            openNotification();
                        } else if (TextUtils.isEmpty(type)) {
                            openAppSettings(BusinessBridgeWebViewActivity.this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeWebView.registerHandler("setCartFab", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                CartFabInfo info = gson.fromJson(data, CartFabInfo.class);
                if (info != null) {
                    // The cart count is fetched only when the button becomes visible.
                    floatCartView.setVisibility(info.isVisible() ? View.VISIBLE : View.GONE);
                    if (info.isVisible()) {
                        getCartNumber();
                    }
                }
            }
        });

        bridgeWebView.registerHandler("getAuth", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Context context = BusinessBridgeWebViewActivity.this;
                // Only checks the current grants and never asks for them; each permission is
                // reported as 1 when granted and 0 otherwise.
                boolean recordAuth = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                boolean cameraAuth = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                PermissionInfo info = new PermissionInfo();
                info.setRecord(recordAuth ?  1 : 0);
                info.setCamera(cameraAuth ?  1 : 0);
                Gson gson = new Gson();
                function.onCallBack(gson.toJson(info));
            }
        });

        bridgeWebView.registerHandler("updateLoginUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                AutoLoginInfo info = gson.fromJson(data, AutoLoginInfo.class);
                // A null payload is ignored. Otherwise the user object from App has its tokens and
                // id overwritten and is marked logged in, and then ProfileEvent tells listeners
                // the user info changed.
                if (info == null) {
                    return;
                }
                User user = App.getInstance().getUser_2();
                user.setUserToken(info.getUserToken());
                user.setAccessToken(info.getAccessToken());
                user.isLogin(true);
                user.setUserId(info.getUserId());
                EventBus.getDefault().post(new ProfileEvent(ProfileEvent.CHANGE_USER_INFO_SUCCESS));
            }
        });

        bridgeWebView.registerHandler("getGoodsMoreInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Returns webToH5Params unchanged, which may be null if neither source supplied
                // it.
                function.onCallBack(webToH5Params);
            }
        });

        bridgeWebView.registerHandler("collectCouponSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });

        bridgeWebView.registerHandler("collectCouponToBuyNow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts the buy-now event first; the finish that follows may only go back within
                // the web history.
                EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_H5_DIALOG_BUY_NOW));
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        getToolbarLinearLayout().setToolbarContainerVisibility(View.VISIBLE);
        // Makes the status bar transparent and immersive; setMargin then keeps the toolbar
        // container clear of the status bar.
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0.0F);
        AndroidBug5497WorkaroundNew.assistActivity(this, false);
        StatusBarUtil.setMargin(this, getToolbarLinearLayout().getToolbarContainer());
    }

    /**
     * super runs first. Without a pending file callback nothing is done. Any other request code, a
     * cancel, or empty data still answers the callback with null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (mFilePathCallback == null) return;
        Uri[] results = null;

        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // The system chooser returns several files in ClipData or a single one as the data
                // string; each Uri is copied in order.
                if (intent.getClipData() != null) {
                    results = new Uri[intent.getClipData().getItemCount()];
                    for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                        results[i] = intent.getClipData().getItemAt(i).getUri();
                    }
                } else if (intent.getDataString() != null) {
                    results = new Uri[]{Uri.parse(intent.getDataString())};
                }
            }
        } else if (requestCode == 112 && ImagePicker.RESULT_CODE_ITEMS == resultCode) {
            // The image grid returns ImageItems; only the first is used, which matches the select
            // limit of 1, and its path is turned into a file URI.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (CollectionUtils.isNotEmpty(images)) {
                ImageItem image = images.get(0);
                results = new Uri[]{Uri.parse(new File(image.path).toURI().toString())};
            }
        }

        // The callback is answered exactly once and then dropped, because a WebView file chooser
        // waits for onReceiveValue before it can open again.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        if (isBackInvoke) {
            // Sends "{}" to the page's backInvoked handler and ignores the reply, leaving the page
            // to decide what back does.
            bridgeWebView.callHandler("backInvoked", "{}", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        int type = event.getType();
        // Only type 998 is handled, and only after a login request. The userId is included when it
        // is positive, and the token is always included. The callback is not cleared, so a later
        // 998 event replies again.
        if (998 == type && loginCallback != null) {
            UserCommonInfo info = new UserCommonInfo();
            Long userId = getUser_2().getUserId();
            if (userId != null && userId > 0) {
                info.setUserId(String.valueOf(userId));
            }
            info.setUserToken(getUser_2().getUserToken());
            Gson gson = new Gson();
            String loginInfo = gson.toJson(info);
            LogUtils.d("registerHandler login success = " + loginInfo);
            loginCallback.onCallBack(loginInfo);
        }
    }

    @Override
    public void setFitsSystemWindows() {
        // Draws edge to edge; the listener then pads the left, right and bottom by the system bar
        // insets and leaves the top at 0 for the toolbar margin.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (isShowPadding) {
                v.setPadding(bars.left, 0, bars.right, bars.bottom);
            }else {
                v.setPadding(bars.left, 0, bars.right, bars.bottom);
            }
            return insets;
        });
    }

    /**
     * Saves the callback for onActivityResult and shows a choice: take a photo through the image
     * grid (request 112), pick through the system chooser after a storage permission check
     * (request 111), or cancel, which answers null.
     */
    @Override
    public void showPhotoDialog(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mFilePathCallback = filePathCallback;
        PhotoDialog photoDialog = new PhotoDialog(this);
        photoDialog.setOnTakePhotoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessBridgeWebViewActivity.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                startActivityForResult(intent, 112);
                photoDialog.dismiss();
            }
        });
        photoDialog.setOnChooseFromLibraryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFileChooserForAndroid(filePathCallback, fileChooserParams);
                photoDialog.dismiss();
            }
        });
        photoDialog.setOnCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                photoDialog.dismiss();
            }
        });
        photoDialog.show();
    }

    private void skipRoute(String url) {
        SkipRouteUtils.skipRoute(url);
    }

    /**
     * Sends the quick add click with goods id and the shared prePage, index and extraInfo nested
     * under "params".
     */
    private void quickAddCartAnalyse(String goodsId) {
        Map<String, Object> contentData = new HashMap<>();
        contentData.put("goods_id", goodsId);
        contentData.put("pre", prePage);
        contentData.put("index", index);
        contentData.put("extraInfo", extraInfo);
        HashMap<String, Object> afAnalyseData = new HashMap<>();
        afAnalyseData.put("params", contentData);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, afAnalyseData);
    }

    /**
     * Granted storage opens the chooser intent built from the WebView's params with request 111; a
     * denial answers null right away and shows the permanent-denial toast.
     */
    private void openFileChooserForAndroid(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        PermissionHelper.OnPermissionGrantedListener listener = new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, 111);
            }
        };
        PermissionHelper.OnPermissionDeniedListener deniedListener = new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied() {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                ToastUtils.showLong(R.string.permission_denied_forever_message);
            }
        };
        PermissionHelper.requestStorage(listener, deniedListener);
    }

    @Override
    public void webLoadStart(String url) {
        super.webLoadStart(url);
        // Clears custom back handling so that a new page starts with the default back behaviour.
        isBackInvoke = false;
    }

    private void sendData(boolean show, int heightDiff) {
        KeyboardInfo info = new KeyboardInfo();
        info.setVisible(show);
        RectOutput rectInfo = new RectOutput();
        // The keyboard height is converted from pixels to dp, rounded down, before it is sent.
        rectInfo.setHeight(SizeUtils.px2dpWithDown(heightDiff));
        info.setEndRect(rectInfo);
        LogUtils.d("keyboar show = " + show);

        Gson gson = new Gson();
        // Calls the JS handler named by the page in customKeyboardEvent; the page's reply is
        // ignored.
        bridgeWebView.callHandler(customInfo.getOnFrameChange(), gson.toJson(info), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings also apply to any other screen that
        // uses it. Cropping is off and one image can be selected, which onActivityResult relies on
        // when it reads index 0.
        ImagePicker imagePicker = ImagePicker.getInstance();
        //设置图片加载器
        imagePicker.setImageLoader(new GlideImageLoader());
        //是否显示拍照按钮
        imagePicker.setShowCamera(false);
        //是否允许裁剪
        imagePicker.setCrop(false);
        //自由比例裁剪设置
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        //是否按矩形区域保存
        imagePicker.setSaveRectangle(true);
        //选中数量限制
        imagePicker.setSelectLimit(1);
        //裁剪框的形状
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        //裁剪框矩形宽度
        imagePicker.setFocusWidth(800);
        //裁剪框矩形高度
        imagePicker.setFocusHeight(800);
        //保存文件的宽度。单位像素
        imagePicker.setOutPutX(1080);
        //保存文件的高度。单位像素
        imagePicker.setOutPutY(1920);
    }

    private void getCartNumber() {
        // Fetches the cart info asynchronously and hands the result to floatCartView when it
        // arrives.
        GetCartManager.getFloatCartInfo(App.getContext(), 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                floatCartView.setData(floatCartOutput);
            }
        });

    }

    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoVO, int num) {
            Gson gson = new Gson();
            // A JSON round-trip copies the fields that match by name from the order info into the
            // selector output; num is then added before the page is answered.
            SkuSelectorOutput info = gson.fromJson(gson.toJson(goodsOrderInfoVO), SkuSelectorOutput.class);
            if (info == null) {
                return;
            }
            info.setNum(num);
            quickAddCallback.onCallBack(gson.toJson(info));
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, goodsOrderInfoVO, num);
        }
    };

    private void addCartConfirmAnalyse(AnalyseSPMEnums spmEnum, GoodsOrderInfoOutput goodsOrderInfoVO, int num) {
        if (goodsOrderInfoVO == null) {
            return;
        }
        HashMap<String, Object> afAnalyseData = new HashMap<>();
        Map<String, Object> contentData = new HashMap<>();
        contentData.put("goods_id", goodsOrderInfoVO.getGoodsId());
        contentData.put("sku_id", goodsOrderInfoVO.getSkuId());
        if (goodsOrderInfoVO.getPrice() != null) {
            // The total is price times quantity; for example a price of 12.50 with num 3 gives
            // 37.50. These keys are added only when a price exists.
            BigDecimal amount = goodsOrderInfoVO.getPrice().multiply(new BigDecimal(num));
            contentData.put("amount", num);
            contentData.put("total_amount", amount);
            contentData.put("price", goodsOrderInfoVO.getPrice().toString());
        }
        contentData.put("pre", prePage);
        contentData.put("extraInfo", extraInfo);
        contentData.put("is_preSale", goodsOrderInfoVO.isPresale() ? 1 : 0);
        afAnalyseData.put("params", contentData);
        AnalyseManager.getInstance().afAnalyse(this, spmEnum, afAnalyseData);

        // forter事件
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, afAnalyseData);
    }

    private void openNotification() {
        Intent intent = new Intent();
        // From Android 8.0 the package goes in EXTRA_APP_PACKAGE; below that it is sent as
        // "app_package" and "app_uid" extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra("app_package", getPackageName())
                    .putExtra("app_uid", getApplicationInfo().uid);
        }
        startActivity(intent);
    }

    private void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the details screen at this app.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    private void showAddGoodsDialog(int type, String goodsId) {
        GoodsListOutput goodsListVO = new GoodsListOutput();
        goodsListVO.setGoodsId(goodsId);
        goodsListVO.setExtra_info(extraInfo);
        // Every type except 2 passes true as the second argument; prePage and extraInfo come from
        // the last sku selector request.
        QuickAddToCartUtils.quickAddToCart(this, type != 2, goodsListVO, 9, null,
                prePage, addCartConfirmCallback, null);
    }

    private void checkoutEvent(Context context, CartsAccountsOutput cartsAccountsVO, int source) {
        // A null amount is reported as 0. A null goods list skips the event entirely, while an
        // empty list still sends it with num 0.
        BigDecimal orderAmount = (cartsAccountsVO.getAmount() == null ? new BigDecimal(0) : cartsAccountsVO.getAmount());
        List<GoodsOrderInfoOutput> goodsVoList = cartsAccountsVO.getGoodsVoList();
        if (goodsVoList == null) {
            return;
        }
        List<ContentDataOutput> contentDataInfoList = new ArrayList<>();
        List<ContentIdOutput> contentIdInfoList = new ArrayList<>();
        int num = 0;
        for (GoodsOrderInfoOutput orderInfo : goodsVoList) {
            ContentDataOutput contentDataInfo = new ContentDataOutput(orderInfo.getGoodsId(), orderInfo.getSkuId(), orderInfo.getNum());
            ContentIdOutput contentIdInfo = new ContentIdOutput(orderInfo.getGoodsId());
            contentDataInfoList.add(contentDataInfo);
            contentIdInfoList.add(contentIdInfo);
            // num is the sum of line quantities; for example two lines with quantities 2 and 3
            // give 5.
            num += orderInfo.getNum();
        }
        Gson gson = new Gson();
        String contentData = gson.toJson(contentDataInfoList);
        String contentIdData = gson.toJson(contentIdInfoList);
        Map<String, Object> checkoutData = new HashMap<>();
        checkoutData.put("currency", PayUtils.getCurrencyCode());
        checkoutData.put("price", orderAmount);
        checkoutData.put("content", contentData);
        checkoutData.put("content_id", contentIdData);
        checkoutData.put("num", num);
        // Source 1 is reported as a detail-page checkout; any other value as a cart checkout.
        if (source == 1) {
            AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.DETAIL_CHECKOUT_EVENT, checkoutData);
        } else {
            AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.CART_CHECKOUT_EVENT, checkoutData);
        }
    }

    private void buyNowResult(Activity activity, String prePage, CartsAccountsOutput cartsAccountsOutput, String podDetail, String linkInfo) {
        // The checkout analytics is sent with source 1 before the review order screen opens.
        checkoutEvent(activity, cartsAccountsOutput, 1);
        ActivityManager.reviewOrder(cartsAccountsOutput, null, prePage, podDetail, linkInfo);
    }

}
