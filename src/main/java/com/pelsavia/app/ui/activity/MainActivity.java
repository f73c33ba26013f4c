/*
 * Hosts the main screen, where a bottom radio group switches the fragment in one container among
 * home, category, cart, mine and an optional message tab. Incoming links from the launch intent,
 * later intents and Facebook deferred app links are matched by path to a tab. Their query
 * parameters are copied into queryParameterMap, which selectTab hands to the chosen fragment when
 * routePath names that tab. On start it fires requests for tab icons, opening adverts, a popup
 * message, cart counts and unread counts, caches the icon and advert lists as JSON in SPUtils, and
 * updates badges and a cart countdown from the replies. EventBus events from other screens trigger
 * the same refreshes, and the message tab's container visibility doubles as the flag that tells
 * routing and badge code whether that tab exists.
 */
package com.pelsavia.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.event.MainVideoPlayEvent;
import com.pelsavia.app.api.event.StringEvent;
import com.pelsavia.app.api.input.ConvertRouteUrlInput;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.output.ConvertRouteUrlOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.HomeTabIconOutput;
import com.pelsavia.app.api.output.OpenAdvertiseOutput;
import com.pelsavia.app.api.output.PreloadH5Output;
import com.pelsavia.app.api.output.PushMessageOutput;
import com.pelsavia.app.api.output.UnreadMessageOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.callback.BackgroundCallback;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.CustomAnalyticsUtils;
import com.pelsavia.app.base.util.LocationUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.cart.ui.fragment.CartFragment;
import com.pelsavia.app.category.ui.fragment.CategoryFragmentV2;
import com.pelsavia.app.home.ui.fragment.HomeFragment;
import com.pelsavia.app.mine.ui.fragment.MineFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AdvertiseDownloadManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartGoodsInfoManager;
import com.pelsavia.app.services.manager.CrashlyticsManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.HomeBottomTabIconDownloadManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.fragment.ZoomiesFragment;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.HomeRadioGroup;
import com.pelsavia.app.services.widget.dialog.MessageInfoDialog;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.DeviceSdkHelper;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.app.NotificationManagerCompat;
import org.greenrobot.eventbus.Subscribe;
import com.facebook.applinks.AppLinkData;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;

/**
 * Registers the activity under this ARouter path so it can be opened by a path string as well as
 * by class.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity {
    private ConstraintLayout cartLayout;
    private RelativeLayout meLayout;
    /**
     * Looked up again in initEvent and selectTab if still null; when it cannot be found there,
     * those methods finish the activity and call ActivityManager.main(0).
     */
    private HomeRadioGroup radio;
    private RadioButton rbHome;
    private RadioButton rbCategory;
    private RadioButton rbMe;
    private RadioButton rbCart;
    /**
     * Found by the same id as rbHome, so both fields name one button; this field is the one that
     * gets MyTouchListener for tap and double-tap detection.
     */
    private RadioButton homeRadioButton;
    /**
     * Cart badge; getFloatCartInfo hides it at zero and caps its text at "99+", and meNumber below
     * follows the same rule for the mine count.
     */
    private RoundRectTextView cartNumber;
    private RoundRectTextView meNumber;
    /**
     * Shows the countdown text driven by buildCountTimeView; hidden when the remaining time is not
     * positive or when the countdown finishes.
     */
    private TextView tvTime;
    /**
     * Web view that answers the page's getClientInfo bridge call and that preloadH5Resource loads
     * a server URL into.
     */
    private BridgeWebView bridgeWebView;

    /**
     * Container of the optional fifth tab. Its visibility is read as the "message tab exists" flag
     * by onResume, onEvent, handleNewIntent and facebookLinkData, and only preloadBottomTabData,
     * initMessageTab and initNewTab change it.
     */
    private ConstraintLayout newInContainer;
    private ImageView feedNew;

    /**
     * Unread-message badge inside the fifth tab, set by getUnreadCount and by MAIN_UNREAD_COUNT
     * events.
     */
    private RoundRectTextView tvUnreadMessage;

    private RadioButton rbMessage;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that only showed the toast; 0 until the first press.
     */
    private long back_time = 0L;
    /**
     * Tab index last passed to selectTab, including 4 and ids no case handles; saved in
     * onSaveInstanceState and opened by initData when no link is present.
     */
    public int homeType = 0;
    /**
     * Created in initView and cancelled in onDestroy; buildCountTimeView relies on initView having
     * created it.
     */
    private TimeCountDownManager downManager;
    /**
     * Snapshot of homeType taken by MyTouchListener on each touch of the home button; -1 until the
     * first touch.
     */
    public int currentTab = -1;

    /**
     * Uid returned by DeviceSdkHelper.getDeviceUid in initThirdSdk; stays null until that method
     * runs.
     */
    private String forterMobileUid;
    /**
     * Query parameters of the most recent link, cleared and refilled in place by uriGetParameter.
     * selectTab, convertRouteUrl and the analytics calls read it, so it keeps the last link's
     * values until another link replaces them.
     */
    private Map<String, String> queryParameterMap = new HashMap<>();

    /**
     * Which tab the current link targets: 0 none, 1 home, 2 category, 3 cart, 4 mine, 5 message
     * tab. For the first four tabs the value is one more than the tab index, e.g. cart is tab 2
     * but routePath 3; selectTab attaches queryParameterMap only when the two correspond.
     */
    private int routePath = 0;

    /**
     * Route URL handed to the message tab fragment by selectTab case 5, with or without route
     * data.
     */
    private String messageUrl;

    /**
     * Set when a link asks for the message tab; if the tab is not yet shown, initMessageTab
     * consumes the flag once the tab list arrives and then switches to tab 5.
     */
    private boolean isFromTabCenter;

    /**
     * Campaign name from conversion data, stored only when the conversion reports a first launch.
     */
    private String campaignInfo;

    @Override
    public void onBackPressed() {
        // Two presses within WAIT_TIME exit. The first press compares against back_time 0, so it
        // only records the time and shows the toast; a second press 1500 ms later passes (1500 <
        // 2000) and reaches super, while one 2500 ms later just restarts the window.
        if ((System.currentTimeMillis() - back_time) < WAIT_TIME) {
            super.onBackPressed();
        } else {
            back_time = System.currentTimeMillis();
            ToastUtils.showLong(R.string.press_again_exit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent before the layout is set.
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0.0F);
        // On recreation the last tab is read back from onSaveInstanceState, and any restored
        // HomeFragment is removed before the layout and tabs are built again.
        if (null != savedInstanceState) {
            homeType = savedInstanceState.getInt("homeType", 0);
            refreshHomePage();
        }
        try {
            // If inflation throws, this instance finishes and ActivityManager.main(0) is called
            // instead of continuing with views that do not exist.
            setContentView(R.layout.activity_main);
        } catch (Exception e) {
            finish();
            ActivityManager.main(0);
            return;
        }
        // Paired with the unregister in onDestroy; onEvent reads views, which initView sets
        // immediately after.
        EventBus.getDefault().register(this);
        // Order matters: initView finds the views and creates downManager, initData routes the
        // launch intent and starts requests, and initEvent then attaches the tab listener,
        // gestures and the bridge handler.
        initView();
        initData();
        initEvent();

        // Logs the home page view once per creation of the activity.
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.HOME_PAGE, new HashMap<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != downManager) {
            // Stops any running cart countdown so its callbacks end with the activity.
            downManager.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (null == event) {
            return;
        }
        // Other screens select a tab by posting MAIN_TAB_SELECT with the tab index as an Integer
        // payload, which is passed straight to selectTab.
        if (MainTabEvent.MAIN_TAB_SELECT == event.getType()) {
            selectTab((int) event.getData());
            return;
        }
        // Types 69 and 68 have no named constant here; both only reload the cart counts.
        if (69 == event.getType()) {
            getFloatCartInfo();
            return;
        }
        if (68 == event.getType()) {
            getFloatCartInfo();
            return;
        }
        // Login and logout change both the cart and the unread messages, so both are reloaded.
        if (LoginEvent.LOGIN_SUCCESS_TYPE == event.getType() || LoginEvent.LOGIN_OUT_TYPE == event.getType()) {
            getFloatCartInfo();
            getUnreadCount();
            return;
        }
        // A cancelled order can change cart contents, so the counts are reloaded.
        if (StringEvent.ORDER_DETAILED_CANCEL_TYPE == event.getType()) {
            getFloatCartInfo();
            return;
        }

        // The payload is an Integer count applied only while the message tab is shown: 3 shows
        // "3", while null, zero or a negative count hides the badge.
        if (MainTabEvent.MAIN_UNREAD_COUNT == event.getType()) {
            if (newInContainer != null && newInContainer.getVisibility() == View.VISIBLE) {
                Integer messageNumber = (Integer) event.getData();
                if (null != messageNumber && messageNumber > 0) {
                    tvUnreadMessage.setVisibility(View.VISIBLE);
                    tvUnreadMessage.setText(messageNumber + "");
                } else {
                    tvUnreadMessage.setVisibility(View.GONE);
                }
            }
            return;
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // mainSkip is used here only when the scheme_path URI has no path; a new intent whose path
        // matches no tab leaves the current tab as it is.
        int homeSkip = intent.getIntExtra("mainSkip", 0);
        String schemePath = intent.getStringExtra("scheme_path");
        // scheme_path takes priority; if it parses to a URI without a path, the intent's data URI
        // is tried instead.
        if (!TextUtils.isEmpty(schemePath)) {
            Uri uri = Uri.parse(schemePath);
            if (null == uri || TextUtils.isEmpty(uri.getPath())) {
                uri = intent.getData();
            }
            handleNewIntent(true, uri, homeSkip);
            return;
        }
        // Without scheme_path a new intent always returns to the home tab, ignoring mainSkip.
        selectTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cart counts are reloaded on every resume, since other screens may have changed the cart
        // meanwhile.
        getFloatCartInfo();
        // The unread count is fetched only while the message tab is shown.
        if (null != newInContainer && newInContainer.getVisibility() == View.VISIBLE) {
            getUnreadCount();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != outState) {
            // Read back in onCreate to reopen the same tab after recreation.
            outState.putInt("homeType", homeType);
        }
    }

    public void setQueryParameterMap(Map<String, String> queryParameterMap) {
        // Replaces the map instance; later links are written into whichever map is set here,
        // because uriGetParameter clears and refills it in place.
        this.queryParameterMap = queryParameterMap;
    }

    public Map<String, String> getQueryParameterMap() {
        return queryParameterMap;
    }

    private void initView() {
        bridgeWebView = findViewById(R.id.bridge_web_view);
        radio = findViewById(R.id.rg_main_radioGroup);
        homeRadioButton = findViewById(R.id.rb_main_home);
        cartNumber = findViewById(R.id.tv_cart_number);
        cartLayout = findViewById(R.id.ll_cart);
        tvTime = findViewById(R.id.tv_time);
        meNumber = findViewById(R.id.tv_me_number);

        rbHome = findViewById(R.id.rb_main_home);
        rbCategory = findViewById(R.id.rb_main_category);
        rbMe = findViewById(R.id.rb_main_me);
        rbCart = findViewById(R.id.rb_main_cart);
        newInContainer = findViewById(R.id.rl_newInContainer);
        rbMessage = findViewById(R.id.rb_main_new_in);
        tvUnreadMessage = findViewById(R.id.tv_message_number);

        // Applies icons cached by an earlier launch; fresh data is fetched later by
        // preloadBottomTabData.
        initBottomTab();
        // Must exist before any getFloatCartInfo reply reaches buildCountTimeView.
        downManager = new TimeCountDownManager();
    }

    private void initData() {
        try {
            // A failure to start location is printed and start-up continues.
            LocationUtils.getInstance().startLocation(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.equals("storeapp", "huawei")) {
            initThirdSdk();
        }

        //facebook 延迟加载
        facebookLinkData();

        // Launch routing mirrors onNewIntent but passes isNewIntent false, so a path that matches
        // no tab still selects the mainSkip tab, and with no scheme_path it opens homeType, which
        // is 0 unless restored.
        if (null != getIntent()) {
            int homeSkip = getIntent().getIntExtra("mainSkip", 0);
            String schemePath = getIntent().getStringExtra("scheme_path");
            if (!TextUtils.isEmpty(schemePath)) {
                Uri uri = Uri.parse(schemePath);
                if (null == uri || TextUtils.isEmpty(uri.getPath())) {
                    uri = getIntent().getData();
                }
                handleNewIntent(false, uri, homeSkip);
            } else {
                selectTab(homeType);
            }
        } else {
            selectTab(homeType);
        }

        // Start-up requests; each reply updates its own part of the screen: the popup dialog, the
        // advert cache, the tab icons and message tab, and the notification setting is logged
        // once.
        queryMessageInfo();
        preloadOpenAdvertise();
        preloadBottomTabData();
        uploadClientInfo();
        uploadNotificationPermission();

        //初始化埋点内容
        if (getUser_2().getIsLogin()) {
            // Default analytics parameters are set only for a logged-in user.
            AnalyticsManagerUtils.getInstance().setDefaultParam();
        }
    }

    private void uploadClientInfo() {
    }

    private void handleNewIntent(boolean isNewIntent, Uri uri, int homeSkip) {
        // Only URIs with a path are routed; anything else falls through to the mainSkip tab at the
        // end. Query parameters are copied first so selectTab can pass them on.
        if (null != uri && StringUtils.isNotEmpty(uri.getPath())) {
            uriGetParameter(uri);
            String uriPath = uri.getPath();
            LogUtils.i("path----" + uriPath + "-----");
            // Reset for each routed link so that only a message-tab link leaves it set.
            isFromTabCenter = false;
            // Paths are tested with contains in this order and the first match wins: "/mine/cart"
            // opens the mine tab and "/cart/home" opens home.
            if (uriPath.contains("home")) {
                //首页
                routePath = 1;
                selectTab(0);
            } else if (uriPath.contains("mine")) {
                //我的
                routePath = 4;
                selectTab(3);
            } else if (uriPath.contains("allcategory")) {
                //加载分类
                routePath = 2;
                selectTab(1);
            } else if (uriPath.contains("cart")) {
                //购物车
                routePath = 3;
                selectTab(2);
            } else if (uriPath.contains("chat") || uriPath.contains("tabCenter")) {
                //跳转到zoomies页面
                isFromTabCenter = true;
                // The message tab may not exist yet; the link then opens home, and isFromTabCenter
                // stays true so initMessageTab switches to tab 5 once the tab list arrives.
                if (null != newInContainer && newInContainer.getVisibility() == View.VISIBLE) {
                    routePath = 5;
                    selectTab(5);
                } else {
                    routePath = 1;
                    // routePath 1 here lets the home fragment receive the link's parameters
                    // instead.
                    selectTab(0);
                }
            } else if (uriPath.contains("forward")) {
                //中转页
                routePath = 1;
                selectTab(0);
                // Opens home first, then asks the server to turn the query parameters into a route
                // URL and follows it.
                convertRouteUrl();
            } else {
                // An unmatched path clears routePath; at startup it falls back to the "mainSkip"
                // tab.
                routePath = 0;
                if (!isNewIntent) {
                    selectTab(homeSkip);
                }
            }

            // 跳转页面
            if (isNewIntent && queryParameterMap.size() > 0) {
                // On a new intent the route data is also posted as MAIN_ROUTE_DATA with the
                // current routePath; at launch it travels only inside the bundle that selectTab
                // builds.
                HomePageInput pageInput = new HomePageInput();
                pageInput.setRouteData(queryParameterMap);
                pageInput.setRoutePath(routePath);
                EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_ROUTE_DATA, pageInput));
            }

            // Every routed link is logged as DEAP_JUMP with the full URI and, when present, its
            // query parameters.
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> paramsData = new HashMap<>();
            paramsData.put("path", uri.toString());
            if (queryParameterMap.size() > 0) {
                paramsData.put("routeData", queryParameterMap);
            }
            params.put("params", paramsData);
            AnalyseManager.getInstance().analyseCallback(AnalyseEventEnums.DEAP_JUMP, params, null);
            return;
        }
        selectTab(homeSkip);
    }

    private void initEvent() {
        // Same guard as selectTab: without the radio group no tab can be switched, so the activity
        // finishes.
        if (null == radio) {
            radio = findViewById(R.id.rg_main_radioGroup);
            if (null == radio) {
                finish();
                ActivityManager.main(0);
                return;
            }
        }
        // Button ids map to tab indexes that differ from the button order: me is tab 3 and cart is
        // tab 2. Each switch also posts MainVideoPlayEvent with that index.
        radio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_main_home:
                    selectTab(0);
                    EventBus.getDefault().post(new MainVideoPlayEvent(0));
                    break;
                case R.id.rb_main_category:
                    selectTab(1);
                    EventBus.getDefault().post(new MainVideoPlayEvent(1));
                    break;
                case R.id.rb_main_me:
                    selectTab(3);
                    EventBus.getDefault().post(new MainVideoPlayEvent(3));
                    break;
                case R.id.rb_main_cart:
                    selectTab(2);
                    EventBus.getDefault().post(new MainVideoPlayEvent(2));
                    break;
                case R.id.rb_main_new_in:
                    selectTab(5);
                    EventBus.getDefault().post(new MainVideoPlayEvent(5));
                    break;
                default:
                    break;
            }
        });

        // Logs a BACK_END event with the name that the app's background callback supplies.
        getAppInstance().addBackgroundCallback(new BackgroundCallback() {
            @Override
            public void callback(String string) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", string);
                AnalyseManager.getInstance().analyse(MainActivity.this, AnalyseEventEnums.BACK_END, map);
            }
        });

        // Home-button gestures: a double tap always posts DOUBLE_TAP, while a confirmed single tap
        // posts SINGLE_TAP only if home was already the current tab, as recorded in currentTab.
        GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                LogUtils.d("onDoubleTap");
                EventBus.getDefault().post(new MainTabEvent(MainTabEvent.DOUBLE_TAP));
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                LogUtils.d("onSingleTapConfirmed");
                if (currentTab == 0) {
                    EventBus.getDefault().post(new MainTabEvent(MainTabEvent.SINGLE_TAP));
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        // Attached to the home button only; the other tabs have no gesture handling.
        homeRadioButton.setOnTouchListener(new MyTouchListener(gestureDetectorCompat));

        // Lets the web page fetch the client info as JSON; Gson turns a null ClientInfoVO into the
        // string "null".
        bridgeWebView.registerHandler("getClientInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                Gson gson = new Gson();
                String content = gson.toJson(clientInfoVO);
                LogUtils.d("getClientInfo = " + content);
                function.onCallBack(content);
            }
        });


    }

    private void initBottomTab() {
        // The cached list must hold at least four entries, in the order home, category, me, cart,
        // with an optional fifth for the message tab; a shorter list leaves the layout's icons. An
        // empty or missing cache string parses to null and is skipped.
        String homeBottomTabInfo = SPUtils.getInstance().getString("homeBottomTabKey");
        Gson gson = new Gson();
        List<HomeTabIconOutput> homeBottomTabList = gson.fromJson(homeBottomTabInfo, new TypeToken<List<HomeTabIconOutput>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(homeBottomTabList) && homeBottomTabList.size() >= 4) {
            setBottomIconBg(rbHome, homeBottomTabList.get(0), 0);
            setBottomIconBg(rbCategory, homeBottomTabList.get(1), 1);
            setBottomIconBg(rbMe, homeBottomTabList.get(2), 2);
            setBottomIconBg(rbCart, homeBottomTabList.get(3), 3);
            // Only a list of exactly five entries sets rbMessage; with six or more the fifth entry
            // is ignored here.
            if (homeBottomTabList.size() == 5) {
                setBottomIconBg(rbMessage, homeBottomTabList.get(4), 4);
            }
        }
    }

    /**
     * @param index 0:首页，1分类，2.我的，3.购物袋,4.NEW
     */
    private void setBottomIconBg(RadioButton rb, HomeTabIconOutput bean, int index) {
        Drawable drawable = null;

        // Uses the downloaded normal and highlighted images only when both files exist; otherwise
        // falls back to the built-in drawable for that index, where any index above 3 gets the
        // new-in style.
        List<File> fileList = HomeBottomTabIconDownloadManager.getInstance().getExistResourceFile(bean.getOriginUrl(), bean.getHighlightUrl());
        if (CollectionUtils.isNotEmpty(fileList) && fileList.size() == 2) {
            drawable = HomeBottomTabIconDownloadManager.getInstance().createDrawable(fileList, index);
        } else {
            if (index == 0) {
                drawable = getResources().getDrawable(R.drawable.tab_home);
            } else if (index == 1) {
                drawable = getResources().getDrawable(R.drawable.tab_category);
            } else if (index == 2) {
                drawable = getResources().getDrawable(R.drawable.tab_me);
            } else if (index == 3) {
                drawable = getResources().getDrawable(R.drawable.tab_bag);
            } else {
                drawable = getResources().getDrawable(R.drawable.tab_new_in_style_1);
            }
        }
        // setCompoundDrawables draws with the drawable's own bounds, so a 30 dp square is set
        // first.
        drawable.setBounds(0, 0, SizeUtils.dp2px(30), SizeUtils.dp2px(30));
        if (null != rb) {
            rb.setCompoundDrawables(null, drawable, null, null);
            // Only the fifth tab takes its label from the server, and only when the label is
            // non-empty.
            if (index == 4 && !TextUtils.isEmpty(bean.getDescribe())) {
                rb.setText(bean.getDescribe());
            }
        }
    }

    public void selectTab(int id) {
        if (null == radio) {
            radio = findViewById(R.id.rg_main_radioGroup);
            if (null == radio) {
                finish();
                ActivityManager.main(0);
                return;
            }
        }
        // Stored before the switch, so 4 and ids that match no case are also saved as homeType.
        this.homeType = id;
        Bundle bundle;
        switch (id) {
            case 0:
                analyse(0);
                radio.check(R.id.rb_main_home);
                // Route data goes to the fragment only when the current link named this tab; e.g.
                // a cart link sets routePath 3, so only case 2 attaches it.
                if (routePath == 1 && queryParameterMap.size() > 0) {
                    bundle = new Bundle();
                    HomePageInput pageInput = new HomePageInput();
                    pageInput.setRouteData(queryParameterMap);
                    pageInput.setRoutePath(routePath);
                    bundle.putSerializable("mainRouteData", pageInput);
                    showFragment(HomeFragment.class, bundle);
                } else {
                    showFragment(HomeFragment.class);
                }
                break;
            case 1:
                analyse(1);
                AnalyseManager.getInstance().analyse(this,AnalyseEventEnums.CATEGORY_TAB_EVENT,new HashMap<String, Object>());
                radio.check(R.id.rb_main_category);
                if (routePath == 2 && queryParameterMap.size() > 0) {
                    bundle = new Bundle();
                    HomePageInput pageInput = new HomePageInput();
                    pageInput.setRouteData(queryParameterMap);
                    pageInput.setRoutePath(routePath);
                    bundle.putSerializable("mainRouteData", pageInput);
                    showFragment(CategoryFragmentV2.class, bundle);
                } else {
                    showFragment(CategoryFragmentV2.class);
                }
                break;
            case 2:
                analyse(2);
                radio.check(R.id.rb_main_cart);
                if (routePath == 3 && queryParameterMap.size() > 0) {
                    bundle = new Bundle();
                    HomePageInput pageInput = new HomePageInput();
                    pageInput.setRouteData(queryParameterMap);
                    pageInput.setRoutePath(routePath);
                    bundle.putSerializable("mainRouteData", pageInput);
                    showFragment(CartFragment.class, bundle);
                } else {
                    showFragment(CartFragment.class);
                }
                break;
            case 3:
                analyse(3);
                radio.check(R.id.rb_main_me);
                if (routePath == 4 && queryParameterMap.size() > 0) {
                    bundle = new Bundle();
                    HomePageInput pageInput = new HomePageInput();
                    pageInput.setRouteData(queryParameterMap);
                    pageInput.setRoutePath(routePath);
                    bundle.putSerializable("mainRouteData", pageInput);
                    showFragment(MineFragment.class, bundle);
                } else {
                    showFragment(MineFragment.class);
                }
                break;
            case 4:
                // Tab 4 has no radio button or fragment here; it logs the switch and calls
                // ActivityManager.feed().
                analyse(4);
                ActivityManager.feed();
                break;
            case 5:
                analyse(5);
                radio.check(R.id.rb_main_new_in);
                // The message tab always gets a bundle carrying messageUrl; route data and
                // routePath are added only for a message-tab link with parameters.
                bundle = new Bundle();
                HomePageInput pageInput = new HomePageInput();
                if (routePath == 5 && queryParameterMap.size() > 0) {
                    pageInput.setRouteData(queryParameterMap);
                    pageInput.setRoutePath(routePath);
                    pageInput.setRouteUrl(messageUrl);
                } else {
                    pageInput.setRouteUrl(messageUrl);
                }
                bundle.putSerializable("mainRouteData", pageInput);
                showFragment(ZoomiesFragment.class, bundle);
                break;
            default:
                break;
        }
    }

    private void analyse(int index) {
        // Logs the bottom-navigation switch with the tab index under params.index.
        Map<String, Object> params = new HashMap<>();
        params.put("index", index);
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.BOTTOM_NAV, map);
    }

    private Fragment showFragment(Class<? extends Fragment> fragmentClass) {
        // Every tab uses the fl_main_fragment container; BaseActivity's showFragment performs the
        // switch.
        return this.showFragment(fragmentClass, R.id.fl_main_fragment);
    }

    private Fragment showFragment(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        return this.showFragment(fragmentClass, R.id.fl_main_fragment, bundle);
    }

    /**
     * Touch listener for the home button that records the tab showing at touch time and passes
     * each event to the gesture detector.
     */
    public class MyTouchListener implements View.OnTouchListener {
        public GestureDetectorCompat gestureDetectorCompat;

        public MyTouchListener(GestureDetectorCompat gestureDetectorCompat) {
            this.gestureDetectorCompat = gestureDetectorCompat;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Runs before the button's own click handling, so currentTab still holds the tab shown
            // before this touch selects home.
            currentTab = homeType;
            gestureDetectorCompat.onTouchEvent(event);
            // Returning false lets the radio button handle the touch normally and become checked.
            return false;
        }
    }


    /**
     * 设置购物车数量
     */
    private void getFloatCartInfo() {
        // Asks GetCartManager with argument 1 and applies the reply to the badges, the countdown
        // and the shared cart list. A null reply resets all of them to empty; both paths post
        // TREND_UPDATE so listeners reread CartGoodsInfoManager.
        GetCartManager.getFloatCartInfo(App.getContext(), 1, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput data) {
                if (null == data) {
                    meNumber.setVisibility(View.GONE);
                    cartNumber.setVisibility(View.GONE);
                    // Restores the 50 dp cart layout height that the countdown's onFinish also
                    // uses.
                    cartLayout.getLayoutParams().height = SizeUtils.dp2px(50);
                    tvTime.setVisibility(View.GONE);
                    CartGoodsInfoManager.getInstance().setCartGoodsList(null);
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.TREND_UPDATE));
                    return;
                }

                int myListingCount = data.getMineCounts();
                meNumber.setVisibility(myListingCount > 0 ? View.VISIBLE : View.GONE);
                // Counts above 99 show "99+": 7 shows "7", 120 shows "99+", and 0 hides the badge.
                meNumber.setText(myListingCount > 99 ? "99+" : String.valueOf(myListingCount));

                int numbers = data.getCartCounts();
                cartNumber.setVisibility(numbers > 0 ? View.VISIBLE : View.GONE);
                cartNumber.setText(numbers > 99 ? "99+" : String.valueOf(numbers));


                long time = data.getLessTime();
                // A positive remaining time starts the countdown; zero or less hides the timer
                // text.
                if (time > 0) {
                    buildCountTimeView(time);
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }

                // The shared cart goods are replaced before listeners are told to update.
                CartGoodsInfoManager.getInstance().setCartGoodsList(data.getCartGoods());

                EventBus.getDefault().post(new AddCartEvent(AddCartEvent.TREND_UPDATE));
            }
        });

    }

    /**
     * 构建倒计时view
     */
    private void buildCountTimeView(long time) {
        //处理时间
        downManager.timeCountDown(time, 1000, new TimeCountDownCallback() {
            @Override
            public void onFinish() {
                // When the countdown ends the timer text hides and the cart layout goes back to 50
                // dp.
                cartLayout.getLayoutParams().height = SizeUtils.dp2px(50);
                tvTime.setVisibility(View.GONE);
            }

            @Override
            public void onTick(String hour, String minute, String second) {
                // Joins the three parts with colons, e.g. parts "01", "05" and "09" give
                // "01:05:09"; any zero padding comes from the manager.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(hour);
                stringBuilder.append(":");
                stringBuilder.append(minute);
                stringBuilder.append(":");
                stringBuilder.append(second);
                tvTime.setText(stringBuilder.toString());
            }
        });
    }

    private void preloadBottomTabData() {
        // A non-empty reply is cached, its icons downloaded and the message tab set up; an empty
        // reply clears the cache key so the next launch keeps the layout icons, and an error just
        // hides the message tab.
        API.getHomeTabIconData(this,
                new ResponseListener<JsonResponse<List<HomeTabIconOutput>>>() {
                    @Override
                    public void onSuccess(JsonResponse<List<HomeTabIconOutput>> response) {
                        if (null != response && CollectionUtils.isNotEmpty(response.getData())) {
                            downloadHomeBottomData(response.getData());
                            initMessageTab(response.getData());
                        } else {
                            //内容为空时清空tab信息
                            SPUtils.getInstance().put("homeBottomTabKey", "");
                            newInContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(HError error) {
                        newInContainer.setVisibility(View.GONE);
                    }
                });
    }

    private void initMessageTab(List<HomeTabIconOutput> tabIconOutputs) {
        if (null == newInContainer) {
            return;
        }
        // The message tab needs a fifth list entry; with fewer entries or a null fifth one the
        // container hides.
        if (CollectionUtils.isEmpty(tabIconOutputs) || tabIconOutputs.size() < 5) {
            newInContainer.setVisibility(View.GONE);
            return;
        }

        HomeTabIconOutput output = tabIconOutputs.get(4);
        if (null == output) {
            newInContainer.setVisibility(View.GONE);
            return;
        }

        newInContainer.setVisibility(View.VISIBLE);
        // A message-tab link that arrived before the tab existed is followed now, once.
        if (isFromTabCenter) {
            //跳转到zoomies页面
            isFromTabCenter = false;
            routePath = 5;
            selectTab(5);
        }
        // The unread count is fetched only after the tab is shown.
        getUnreadCount();
    }

    private void getUnreadCount() {
        API.getUnreadCount(this,
                new ResponseListener<JsonResponse<UnreadMessageOutput>>() {
                    @Override
                    public void onSuccess(JsonResponse<UnreadMessageOutput> response) {
                        // A positive unread count shows the badge with that number; zero, a
                        // missing body or an error hides it.
                        if (null != response && null != response.data && response.data.getUnreadCount() > 0) {
                            tvUnreadMessage.setVisibility(View.VISIBLE);
                            tvUnreadMessage.setText(response.data.getUnreadCount() + "");
                        } else {
                            tvUnreadMessage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(HError error) {
                        tvUnreadMessage.setVisibility(View.GONE);
                    }
                });
    }

    private void initNewTab(HomeTabIconOutput newTab) {
        if (null == newTab) {
            newInContainer.setVisibility(View.GONE);
            return;
        }
        // The tab shows only with a non-empty route URL and an expiration later than the current
        // time in milliseconds; an expiration of 0 always hides it.
        long currentTime = System.currentTimeMillis();
        long endTime = newTab.getExpirationTimestamp();

        if (!TextUtils.isEmpty(newTab.getRouteUrl()) && currentTime < endTime) {
            String mainUrl = newTab.getMainUrl();
            newInContainer.setVisibility(View.VISIBLE);
            // Without a main URL the tab uses its label and its downloaded icon pair, or the
            // common icon; with one, both icon and text are cleared.
            if (TextUtils.isEmpty(mainUrl)) {
                rbMessage.setText(newTab.getDescribe());
                List<File> fileList = HomeBottomTabIconDownloadManager.getInstance().getExistResourceFile(newTab.getOriginUrl(), newTab.getHighlightUrl());
                Drawable drawable = null;
                if (CollectionUtils.isNotEmpty(fileList) && fileList.size() == 2) {
                    drawable = HomeBottomTabIconDownloadManager.getInstance().createDrawable(fileList, 4);
                } else {
                    drawable = getResources().getDrawable(R.drawable.tab_common);
                }
                // Unlike setBottomIconBg, this sizes the icon to the drawable's intrinsic bounds.
                rbMessage.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                rbMessage.setCompoundDrawables(null, null, null, null);
                rbMessage.setText("");
            }
        } else {
            newInContainer.setVisibility(View.GONE);
        }
    }

    private void preloadOpenAdvertise() {
        API.getOpenAdvertise(this,
                new ResponseListener<JsonResponse<List<OpenAdvertiseOutput>>>() {
                    @Override
                    public void onSuccess(JsonResponse<List<OpenAdvertiseOutput>> response) {
                        // A non-empty advert list is cached and preloaded; an empty one clears the
                        // cache key, and an error leaves the old cache in place.
                        if (null != response && CollectionUtils.isNotEmpty(response.getData())) {
                            downloadNewAdvertise(response.getData());
                        } else {
                            SPUtils.getInstance().put("advertiseKey", "");
                        }
                    }

                    @Override
                    public void onError(HError error) {

                    }
                });
    }

    private void queryMessageInfo() {
        API.queryMessageInfo(this, new ResponseListener<JsonResponse<PushMessageOutput>>() {
            @Override
            public void onSuccess(JsonResponse<PushMessageOutput> response) {
                if (null != response && null != response.getData()) {
                    PushMessageOutput output = response.getData();
                    // The dialog is shown on the UI thread, and the popup is logged with its
                    // message id and skip URL.
                    runOnUiThread(() -> {
                        new MessageInfoDialog(MainActivity.this, output).show();
                        Map<String, Object> params = new HashMap<>();
                        params.put("pos", "bottom");
                        params.put("message_id", output.getMessageId());
                        params.put("skipUrl", output.getSkipUrl());
                        Map<String, Object> map = new HashMap<>();
                        map.put("params", params);
                        AnalyseManager.getInstance().afAnalyse(MainActivity.this, AnalyseSPMEnums.PAGE_POPUP_MESSAGE, map);
                    });

                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    private void downloadHomeBottomData(List<HomeTabIconOutput> newOutputs) {
        Gson gson = new Gson();
        // The old list is read before it is overwritten, so the icon files of both lists can be
        // compared.
        String oldContent = SPUtils.getInstance().getString("homeBottomTabKey");
        SPUtils.getInstance().put("homeBottomTabKey", gson.toJson(newOutputs));
        List<String> newCache = new ArrayList<>();

        // Two URLs per tab, normal then highlighted; five tabs give ten entries.
        for (HomeTabIconOutput output : newOutputs) {
            newCache.add(output.getOriginUrl());
            newCache.add(output.getHighlightUrl());
        }

        List<HomeTabIconOutput> oldData = gson.fromJson(oldContent, new TypeToken<List<HomeTabIconOutput>>() {
        }.getType());
        List<String> oldCache = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(oldData)) {
            for (HomeTabIconOutput output : oldData) {
                oldCache.add(output.getOriginUrl());
                oldCache.add(output.getHighlightUrl());
            }
        }

        // HomeBottomTabIconDownloadManager receives the old and new URL lists and updates its
        // files from them.
        HomeBottomTabIconDownloadManager.getInstance().updateCacheFile(oldCache, newCache);
    }

    private void downloadNewAdvertise(List<OpenAdvertiseOutput> newOutputs) {
        Gson gson = new Gson();
        // Same read-before-write order as the tab icons.
        String oldContent = SPUtils.getInstance().getString("advertiseKey");

        SPUtils.getInstance().put("advertiseKey", new Gson().toJson(newOutputs));

        List<String> imgs = new ArrayList<>();

        for (OpenAdvertiseOutput output : newOutputs) {
            imgs.add(output.getImgUrl());
        }
        // Images are preloaded only when no earlier list existed: an empty key, or a stored list
        // that parses empty such as "[]". A non-empty previous list means no preload is started
        // here.
        if (TextUtils.isEmpty(oldContent)) {
            AdvertiseDownloadManager.getInstance().preLoadResource(this, imgs);
            return;
        }
        List<OpenAdvertiseOutput> oldAdvertise = gson.fromJson(oldContent, new TypeToken<List<OpenAdvertiseOutput>>() {
        }.getType());
        if (CollectionUtils.isEmpty(oldAdvertise)) {
            AdvertiseDownloadManager.getInstance().preLoadResource(this, imgs);
        }
    }

    private void preloadH5Resource() {
        API.queryPreloadH5Info(this, new ResponseListener<JsonResponse<PreloadH5Output>>() {
            @Override
            public void onSuccess(JsonResponse<PreloadH5Output> response) {
                // Loads the URL from the reply into bridgeWebView when it is non-empty; errors are
                // ignored.
                if (null != response && null != response.getData()) {
                    String url = response.getData().getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        bridgeWebView.loadUrl(url);
                    }
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    private void uploadNotificationPermission() {
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
        // Logs whether notifications are enabled as push_access "1" or "0".
        boolean isOpen = notificationHelper.areNotificationsEnabled();
        Map<String, Object> otherParams = new HashMap<>();
        otherParams.put("push_access", isOpen ? "1" : "0");
        Map<String, Object> map = new HashMap<>();
        map.put("params", otherParams);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SETTING_STATUS, map);
    }

    private void initThirdSdk() {
        // Every step runs in one try, so an exception from any of them skips the steps after it
        // and is only printed.
        try {
            FirebaseApp.initializeApp(getApplication());
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            DeviceSdkHelper.initDeviceSdk(getApplication());
            DeviceSdkHelper.initTrackingSdk(getApplication());
            DeviceSdkHelper.initPaySdk(getApplication());
            DeviceSdkHelper.initAnalyticsSdk(getApplication());

            MagnesSettings magnessConfig = new MagnesSettings.Builder(this).build();
            MagnesSDK.getInstance().setUp(magnessConfig);

            // DeviceSdkHelper derives the uid from the device code stored under newDeviceCode2.
            String deviceId = SPUtils.getInstance().getString("newDeviceCode2");
            String uid;
            uid = DeviceSdkHelper.getDeviceUid(getApplication(), deviceId);
            forterMobileUid = uid;

            // AppsFlyer deep links: only FOUND results are handled; deferred ones are routed
            // through parseDeepLink, direct ones are only logged.
            AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListener() {
                @Override
                public void onDeepLinking(@NonNull DeepLinkResult deepLinkResult) {
                    DeepLinkResult.Status dlStatus = deepLinkResult.getStatus();
                    if (dlStatus == DeepLinkResult.Status.FOUND) {
                        LogUtils.i("Deep link found");
                    } else if (dlStatus == DeepLinkResult.Status.NOT_FOUND) {
                        LogUtils.i("Deep link not found");
                        return;
                    } else {
                        LogUtils.i("There was an error getting Deep Link data: " + deepLinkResult.getError().toString());
                        return;
                    }

                    DeepLink deepLinkObj = deepLinkResult.getDeepLink();
                    try {
                        LogUtils.i("The DeepLink data is: " + deepLinkObj.toString());
                        String union = deepLinkObj.getStringValue("vg_union");
                        String sub1 = deepLinkObj.getStringValue("deep_link_sub1");
                        // vg_union wins over deep_link_sub1; whichever is set is stored as vgUnion
                        // both in SPUtils and in the client info.
                        if (StringUtils.isNotEmpty(union)) {
                            //存储渠道id
                            ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                            if (null != clientInfoVO) {
                                clientInfoVO.setVgUnion(union);
                            }
                            SPUtils.getInstance().put("vgUnion", union);
                        } else if (StringUtils.isNotEmpty(sub1)) {
                            //存储sub1
                            ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                            if (null != clientInfoVO) {
                                clientInfoVO.setVgUnion(sub1);
                            }
                            SPUtils.getInstance().put("vgUnion", sub1);
                        }
                        // Any exception up to here ends the callback without routing.
                        uploadDeeplinkCallback(deepLinkObj);
                    } catch (Exception e) {
                        LogUtils.i("DeepLink data came back null");
                        return;
                    }

                    String deepLink = null;
                    try {
                        deepLink = deepLinkObj.getDeepLinkValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // A deferred link is logged and then opened by its deep link value; a direct
                    // one is only logged here.
                    if (deepLinkObj.isDeferred()) {
                        LogUtils.i("This is a deferred deep link");
                        if (!TextUtils.isEmpty(deepLink)) {
                            //上传链接信息
                            Uri d = Uri.parse(deepLink);
                            uploadDeferredDeepLinkAnalyse(d);
                        }
                        String fruitName = null;
                        try {
                            fruitName = deepLinkObj.getDeepLinkValue();
                            LogUtils.i("The DeepLink will route to: " + fruitName);
                        } catch (Exception e) {
                            LogUtils.i("Custom param fruit_name was not found in DeepLink data");
                            return;
                        }

                        if (!TextUtils.isEmpty(fruitName)) {
                            // parseDeepLink starts a new activity for the decoded value.
                            parseDeepLink(fruitName);
                        }

                    } else {
                        LogUtils.i("This is a direct deep link");
                        if (!TextUtils.isEmpty(deepLink)) {
                            //上传链接信息
                            Uri d = Uri.parse(deepLink);
                            uploadDeepLinkAnalyse(d);
                        }
                    }
                }
            });

            // Conversion data: the whole map is logged first, then selected fields are stored.
            AppsFlyerConversionListener ampli = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> map) {
                    if (null == map || map.size() <= 0) {
                        return;
                    }
                    try {
                        //上传渠道信息
                        uploadConversionData(map);

                        // Each field is cast straight from the map; any exception stops the
                        // remaining steps and is printed.
                        String campaign = (String) map.get("campaign");
                        boolean isFirstLaunch = (boolean) map.get("is_first_launch");
                        String mediaSource = (String) map.get("media_source");
                        String afChannel = (String) map.get("af_channel");
                        String afAdSet = (String) map.get("af_adset");
                        String installTime = (String) map.get("install_time");
                        String vgUnion = (String) map.get("vg_union");
                        String sub1 = (String) map.get("deep_link_sub1");
                        String retargeting = (String) map.get("is_retargeting");

                        if (isFirstLaunch) {
                            // campaignInfo keeps the campaign only for a first launch; the stores
                            // below run for every conversion.
                            campaignInfo = campaign;
                        }

                        if (StringUtils.isNotEmpty(campaign)) {
                            //存储campaign
                            ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                            if (null != clientInfoVO) {
                                // The client info gets URL-encoded values while SPUtils keeps the
                                // raw ones, e.g. "Summer Sale" becomes "Summer+Sale" in the client
                                // info only.
                                clientInfoVO.setCampaign(URLEncoder.encode(campaign, "utf-8"));
                            }
                            SPUtils.getInstance().put("campaignKey", campaign);
                        }
                        if (StringUtils.isNotEmpty(mediaSource)) {
                            //存储mediaSource
                            ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                            if (null != clientInfoVO) {
                                clientInfoVO.setMediaSource(URLEncoder.encode(mediaSource, "utf-8"));
                            }
                            SPUtils.getInstance().put("mediaSourceKey", mediaSource);
                        }
                        if (StringUtils.isNotEmpty(afChannel)) {
                            //存储afChannel
                            ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                            if (null != clientInfoVO) {
                                clientInfoVO.setAfChannel(URLEncoder.encode(afChannel, "utf-8"));
                            }
                            SPUtils.getInstance().put("afChannelKey", afChannel);
                        }

                        if (StringUtils.isNotEmpty(afAdSet)) {
                            //存储afAdSet
                            ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                            if (null != clientInfoVO) {
                                clientInfoVO.setAfAdset(URLEncoder.encode(afAdSet, "utf-8"));
                            }
                            SPUtils.getInstance().put("afAdsetKey", afAdSet);
                        }

                        if (StringUtils.isNotEmpty(installTime)) {
                            //存储installTime
                            SPUtils.getInstance().put("installTime", installTime);
                        }

                        if (StringUtils.isNotEmpty(retargeting)) {
                            //存储retargeting
                            SPUtils.getInstance().put("isRetargeting", retargeting);
                        }

                        // Same vg_union over deep_link_sub1 rule as in the deep-link listener.
                        if (StringUtils.isNotEmpty(vgUnion)) {
                            //存储vgUnion
                            SPUtils.getInstance().put("vgUnion", vgUnion);
                            ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                            if (null != clientInfoVO) {
                                clientInfoVO.setVgUnion(vgUnion);
                            }
                        } else if (StringUtils.isNotEmpty(sub1)) {
                            //存储sub1
                            SPUtils.getInstance().put("vgUnion", sub1);
                            ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                            if (null != clientInfoVO) {
                                clientInfoVO.setVgUnion(sub1);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConversionDataFail(String error) {

                }

                @Override
                public void onAppOpenAttribution(Map<String, String> map) {

                }

                @Override
                public void onAttributionFailure(String error) {

                }
            };
            // Registered through DeviceSdkHelper with the application context.
            DeviceSdkHelper.registerConversionListener(getApplication(), ampli);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseDeepLink(String deeplink) {
        LogUtils.i("parseDeepLink" + deeplink);
        try {
            // Decodes once, e.g. "a%3Fb%3D1" becomes "a?b=1", then starts whatever activity
            // handles that URI in a new task; a bad encoding or a missing handler is caught and
            // printed.
            String decode = URLDecoder.decode(deeplink, "utf-8");
            LogUtils.i("parseDeepLink decode link == " + decode);
            Uri uri = Uri.parse(decode);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新首页
     */
    private void refreshHomePage() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Removes every HomeFragment the fragment manager restored.
        for (Fragment fragment : fragments) {
            if (fragment instanceof HomeFragment) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        // Applies the removal at once, before the layout is set.
        fragmentManager.executePendingTransactions();
    }

    private void facebookLinkData() {
        try {
            // Fetches a Facebook deferred app link; its target is routed like handleNewIntent,
            // with the differences noted below, and logged as LAZY_DEAP_JUMP.
            AppLinkData.fetchDeferredAppLinkData(this,
                    new AppLinkData.CompletionHandler() {
                        @Override
                        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                            // No deferred link leaves the screen unchanged.
                            if (null == appLinkData) {
                                return;
                            }

                            Uri targetUri = appLinkData.getTargetUri();
                            if (null == targetUri) {
                                return;
                            }

                            try {
                                // A failure while logging the link does not stop the routing
                                // below.
                                uploadFBDeeplinkCallback(targetUri.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            LogUtils.i("LinkData", targetUri.toString());
                            if (StringUtils.isNotEmpty(targetUri.getPath())) {
                                uriGetParameter(targetUri);
                                String uriPath = targetUri.getPath();
                                LogUtils.i("path----" + uriPath + "-----");
                                if (uriPath.contains("home")) {
                                    //首页
                                    routePath = 1;
                                    selectTab(0);
                                } else if (uriPath.contains("mine")) {
                                    //我的
                                    routePath = 4;
                                    selectTab(3);
                                } else if (uriPath.contains("allcategory")) {
                                    //加载分类
                                    routePath = 2;
                                    selectTab(1);
                                } else if (uriPath.contains("cart")) {
                                    //购物车
                                    routePath = 3;
                                    selectTab(2);
                                } else if (uriPath.contains("chat") || uriPath.contains("tabCenter")) {
                                    //跳转到zoomies页面
                                    isFromTabCenter = true;
                                    if (null != newInContainer && newInContainer.getVisibility() == View.VISIBLE) {
                                        routePath = 5;
                                        selectTab(5);
                                    } else {
                                        routePath = 1;
                                        selectTab(0);
                                    }
                                } else if (uriPath.contains("forward")) {
                                    //中转页
                                    routePath = 1;
                                    selectTab(0);
                                    convertRouteUrl();
                                } else {
                                    // Unlike handleNewIntent, a path that matches no tab hands the
                                    // URI to whichever activity handles it.
                                    routePath = 0;
                                    Intent intent = new Intent();
                                    intent.setData(targetUri);
                                    startActivity(intent);
                                }

                                // 跳转页面
                                if (queryParameterMap.size() > 0) {
                                    // Route data is posted whenever present, not only for new
                                    // intents as in handleNewIntent.
                                    HomePageInput pageInput = new HomePageInput();
                                    pageInput.setRouteData(queryParameterMap);
                                    pageInput.setRoutePath(routePath);
                                    EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_ROUTE_DATA, pageInput));
                                }

                            } else {
                                // A target without a path is also handed to another activity.
                                routePath = 0;
                                Intent intent = new Intent();
                                intent.setData(targetUri);
                                startActivity(intent);
                            }

                            // The same payload goes to both afAnalyse and analyseCallback.
                            Map<String, Object> params = new HashMap<>();
                            Map<String, Object> paramsData = new HashMap<>();
                            paramsData.put("path", targetUri.toString());
                            if (queryParameterMap.size() > 0) {
                                paramsData.put("routeData", queryParameterMap);
                            }
                            params.put("params", paramsData);
                            AnalyseManager.getInstance().afAnalyse(MainActivity.this, AnalyseSPMEnums.LAZY_DEAP_JUMP, params);
                            AnalyseManager.getInstance().analyseCallback(AnalyseEventEnums.LAZY_DEAP_JUMP, params, null);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("facebook 延迟加载 异常");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * uri参数拿取
     */
    private void uriGetParameter(Uri uri) {
        if (null == uri) {
            return;
        }
        //uri 通过get取值
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        // The shared map is cleared first, so parameters from an earlier link never mix in, and a
        // link without parameters leaves it empty. For a repeated key getQueryParameter keeps the
        // first value, e.g. "?a=1&a=2" stores a=1.
        queryParameterMap.clear();
        if (CollectionUtils.isNotEmpty(queryParameterNames)) {
            for (String key : queryParameterNames) {
                String value = uri.getQueryParameter(key);
                queryParameterMap.put(key, value);
            }
        }
        // Every parsed link is also checked as a possible push click.
        uploadPushAnalyse(uri);
    }

    private void uploadPushAnalyse(Uri uri) {
        String messageId = queryParameterMap.get("messageId");
        String pushType = queryParameterMap.get("pushType");
        String source = queryParameterMap.get("source");
        // Logs only push clicks: it needs a messageId, a pushType or source "push"; e.g.
        // "?source=email" alone is skipped while "?source=push" is logged.
        if (TextUtils.isEmpty(messageId) && TextUtils.isEmpty(pushType) && (TextUtils.isEmpty(source) || !TextUtils.equals(source, "push"))) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Query values are read again from the URI into a separate map for the payload.
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Map<String, Object> paramMap = new HashMap<>();

        if (CollectionUtils.isNotEmpty(queryParameterNames)) {
            for (String key : queryParameterNames) {
                String value = uri.getQueryParameter(key);
                paramMap.put(key, value);
            }
        }

        if (paramMap.size() > 0) {
            params.put("routeData", paramMap);
        }
        params.put("pos", "top");
        params.put("messageId", messageId);
        params.put("pushType", pushType);
        params.put("skipUrl", uri.toString());
        Map<String, Object> map = new HashMap<>();
        map.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        map.put("eventName", "clickSPM");
        map.put("spmName", "routerMessage");
        map.put("spm", "01010050001");
        map.put("user_id", "");
        map.put("params", params);
        // The same map goes to AppsFlyer, the custom analytics report and the "reach" callback.
        AppsFlyerLib.getInstance().logEvent(this, "clickSPM", map);
        /*神策*/
        CustomAnalyticsUtils.reportSensorsDataEvent(map, "routerMessage", "clickSPM");
        AnalyseManager.getInstance().analyseDeapCallback("reach", map);
    }

    private void uploadDeepLinkAnalyse(Uri uri) {
        // Logs a direct deep link with its path and any query parameters, in the same shape as
        // uploadDeferredDeepLinkAnalyse but with its own event name and spm.
        Map<String, Object> params = new HashMap<>();
        params.put("path", uri.toString());
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Map<String, Object> paramMap = new HashMap<>();

        if (CollectionUtils.isNotEmpty(queryParameterNames)) {
            for (String key : queryParameterNames) {
                String value = uri.getQueryParameter(key);
                paramMap.put(key, value);
            }
        }

        if (paramMap.size() > 0) {
            params.put("routeData", paramMap);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        map.put("eventName", "DeapJump");
        map.put("spmName", "DeapJump");
        map.put("spm", "01019980003");
        map.put("user_id", "");
        map.put("params", params);
        AppsFlyerLib.getInstance().logEvent(this, "DeapJump", map);
        /*神策*/
        CustomAnalyticsUtils.reportSensorsDataEvent(map, "DeapJump", "DeapJump");
        CustomAnalyticsUtils.reportDeapEvent("DeapJump", map);
    }

    private void uploadDeferredDeepLinkAnalyse(Uri uri) {
        // Deferred counterpart of uploadDeepLinkAnalyse, sent as LazyDeapJump.
        Map<String, Object> params = new HashMap<>();
        params.put("path", uri.toString());
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Map<String, Object> paramMap = new HashMap<>();

        if (CollectionUtils.isNotEmpty(queryParameterNames)) {
            for (String key : queryParameterNames) {
                String value = uri.getQueryParameter(key);
                paramMap.put(key, value);
            }
        }

        if (paramMap.size() > 0) {
            params.put("routeData", paramMap);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        map.put("eventName", "LazyDeapJump");
        map.put("spmName", "LazyDeapJump");
        map.put("spm", "01019980004");
        map.put("user_id", "");
        map.put("params", params);
        AppsFlyerLib.getInstance().logEvent(this, "LazyDeapJump", map);
        /*神策*/
        CustomAnalyticsUtils.reportSensorsDataEvent(map, "LazyDeapJump", "LazyDeapJump");
        CustomAnalyticsUtils.reportDeapEvent("LazyDeapJump", map);
    }

    private void reportCacheBuriedData() {
        try {
            //上报推荐流数据接口
            AnalyseManager.getInstance().removeMessage();
            // The config has the form "count@#interval", e.g. "20@#30" gives count 20 and interval
            // 30. A missing config, a different number of parts such as "20" or "1@#2@#3", a parse
            // failure or a zero in either field returns without sending.
            String defaultValue = LoadConfigManager.getInstance().getBuriedDataConfig();
            if (TextUtils.isEmpty(defaultValue)) {
                return;
            }

            String[] intervalInfos = defaultValue.split("@#");
            if (intervalInfos.length != 2) {
                return;
            }

            int count = 0;
            int interval = 0;

            try {
                count = Integer.parseInt(intervalInfos[0]);
                interval = Integer.parseInt(intervalInfos[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (interval == 0 || count == 0) {
                return;
            }

            // The cache is sent, then cleared right away without waiting for the reply.
            if (!AnalyseManager.getInstance().localReportCache.isEmpty()) {
                API.recommendReport(MainActivity.this, AnalyseManager.getInstance().localReportCache,
                        new ResponseListener<JsonResponse<Object>>() {
                            @Override
                            public void onSuccess(JsonResponse<Object> response) {

                            }

                            @Override
                            public void onError(HError error) {

                            }
                        });
                AnalyseManager.getInstance().localReportCache.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the Facebook link target; an empty path leaves params empty.
     */
    private void uploadFBDeeplinkCallback(String path) {
        try {
            Map<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(path)) {
                params.put("path", path);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("params", params);
            AnalyseManager.getInstance().afAnalyse(App.getContext(), AnalyseSPMEnums.CLICK_ON_FB_DEEPLINK, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the whole conversion map as one JSON string under routeData.
     */
    private void uploadConversionData(Map<String, Object> unifiedAttributionData) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("routeData", new Gson().toJson(unifiedAttributionData));
            Map<String, Object> map = new HashMap<>();
            map.put("params", params);
            AnalyseManager.getInstance().afAnalyse(App.getContext(), AnalyseSPMEnums.CLICK_ON_CONVERSA, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the deep link value as path when non-empty and the deep link's string form as
     * routeData; a null deep link sends nothing.
     */
    private void uploadDeeplinkCallback(DeepLink dp) {
        if (null != dp) {
            String path = dp.getDeepLinkValue();
            try {
                Map<String, Object> params = new HashMap<>();
                if (!TextUtils.isEmpty(path)) {
                    params.put("path", path);
                }
                params.put("routeData", dp.toString());
                Map<String, Object> map = new HashMap<>();
                map.put("params", params);
                AnalyseManager.getInstance().afAnalyse(App.getContext(), AnalyseSPMEnums.CLICK_ON_DEEPLINK, map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the current query map for conversion; a non-empty route URL in the reply is opened by
     * SkipRouteUtils.skipRoute, and an empty reply does nothing.
     */
    private void convertRouteUrl() {
        ConvertRouteUrlInput convertRouteUrlInput = new ConvertRouteUrlInput();
        convertRouteUrlInput.setRouteData(queryParameterMap);
        API.getConvertRouteUrlData(this, convertRouteUrlInput, new ResponseListener<JsonResponse<ConvertRouteUrlOutput>>() {
            @Override
            public void onSuccess(JsonResponse<ConvertRouteUrlOutput> response) {
                if (null != response && null != response.getData()) {
                    ConvertRouteUrlOutput data = response.getData();
                    if (null != data && !TextUtils.isEmpty(data.getRouteUrl())) {
                        SkipRouteUtils.skipRoute(data.getRouteUrl());
                    }
                }
            }
        });
    }
}
