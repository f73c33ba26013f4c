/*
 * App subclass that sets up app-wide services and reacts to the app moving between foreground and
 * background. configs registers routes, runs the base setup, then sets up the Magnes SDK on a new
 * thread. When an activity start leaves activityCount at 1, it records the start time and sends
 * the foreground analytics event. It also refreshes the A/B test and report settings, uploads the
 * notification permission state, preloads the shared bridge web view, sends appShow to the page
 * and reconnects the IM socket. When a stop leaves the app in the background, it sends appHide,
 * reports stay time, flushes cached analytics and disconnects the socket. bridgeWebView is the
 * state these paths share.
 */
package com.pelsavia.app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.output.LoadConfigOutput;
import com.pelsavia.app.api.output.PreloadH5Output;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ABTestManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.AppStayTimeManager;
import com.pelsavia.app.services.manager.IMWebSocketManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.ui.manager.WebViewManager;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;

import org.greenrobot.eventbus.EventBus;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import androidx.core.app.NotificationManagerCompat;

public class PelsaviaApp extends App {
    private static final String PROCESS = "com.pelsavia.app:secondProcess";

    /**
     * Shared web view taken from WebViewManager. It stays null until the first foreground start,
     * so the appShow and appHide calls check for null and getBridgeWebView can return null.
     */
    private BridgeWebView bridgeWebView;

    static {
        // A refresh layout without its own header or footer takes these, without which it can
        // neither refresh nor load more.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new BallPulseFooter(context));
    }

    /**
     * Runs on each foreground start, so the web view is fetched and preloaded again every time the
     * app comes to the front.
     */
    private void initWebView(Context context) {
        //预加载
        bridgeWebView = WebViewManager.getInstance().getBridgeWebView();
        WebViewManager.getInstance().preload(context);
    }

    /**
     * Reports whether notifications are enabled as pushAccess 1 or 0, keyed by the device code
     * stored under newDeviceCode2. The reply is ignored, and an exception while building or
     * sending the request is only printed.
     */
    private void uploadIsOpenNotifications() {
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
        boolean isEnable = notificationHelper.areNotificationsEnabled();
        int pushAccess = isEnable ? 1 : 0;

        try {
            HashMap<String, Object> hashMap = new HashMap();
            hashMap.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
            hashMap.put("pushAccess", pushAccess);
            API.analyseEvent(App.getContext(), "pushAccess", hashMap, new ResponseListener<JsonResponse<Boolean>>() {
                @Override
                public void onSuccess(JsonResponse<Boolean> result) {
                }

                @Override
                public void onError(HError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * website ABTest
     */
    private void getABTestInfo() {
        // Two independent requests run here. A non-empty A/B map is saved as JSON, while a missing
        // or empty one clears the stored values. A network error changes nothing, so earlier
        // values stay in effect.
        API.getABTestInfo(this, new ResponseListener<JsonResponse<Map<String, String>>>() {
            @Override
            public void onSuccess(JsonResponse<Map<String, String>> result) {
                if (result != null && result != null && result.getData() != null&&result.getData().size()>0){
                    try {
                        ABTestManager.Companion.saveABTestValue(new Gson().toJson(result.getData()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    ABTestManager.Companion.clearABTestValue();
                }
            }

            @Override
            public void onError(HError error) {
            }
        });

        /**
         * 埋点配置
         */
        API.getReportLoadConfig(this, new ResponseListener<JsonResponse<LoadConfigOutput>>() {
            @Override
            public void onSuccess(JsonResponse<LoadConfigOutput> result) {
                // Order: the config is saved, then the analytics task starts, then
                // LOAD_CONFIG_SUCCESS is posted. Missing data blanks the stored config, while an
                // error leaves it as it is.
                if (result != null && result.getData() != null){
                    try {
                        SPUtils.getInstance().put("report_load_config",new Gson().toJson(result.getData()));
                        AnalyseManager.getInstance().startTask();
                        EventBus.getDefault().post(new MainTabEvent(MainTabEvent.LOAD_CONFIG_SUCCESS));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    SPUtils.getInstance().put("report_load_config","");
                }
            }

            @Override
            public void onError(HError error) {
            }
        });
    }

    /**
     * Needs bridgeWebView to have been set by initWebView first. A returned URL is loaded only
     * when it is non-empty, so data with an empty URL loads nothing. Missing data or an error
     * loads the hybrid prefetch URL instead. The getClientInfo handler answers the page with
     * getUser_2()'s client info as Gson JSON.
     */
    private void preLoadIMService() {
        API.queryPreloadH5Info(this, new ResponseListener<JsonResponse<PreloadH5Output>>() {
            @Override
            public void onSuccess(JsonResponse<PreloadH5Output> result) {
                if (result != null && result.getData() != null) {
                    String url = result.getData().getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        bridgeWebView.loadUrl(url);
                    }
                } else {
                    bridgeWebView.loadUrl(API.getCurrentHybridPrefetchUrl());
                }
            }

            @Override
            public void onError(HError error) {
                bridgeWebView.loadUrl(API.getCurrentHybridPrefetchUrl());
            }
        });
        bridgeWebView.registerHandler("getClientInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                String json = new Gson().toJson(clientInfoVO);
                LogUtils.d("getClientInfo = " + json);
                function.onCallBack(json);
            }
        });
    }

    @Override
    public void configs() {
        // Every module's routes, providers and interceptors go to ARouter before anything
        // navigates.
        RouteTables.init(this);
        // The base setup runs after the routes are registered and before the Magnes thread starts;
        // the thread lets configs return without waiting for the SDK setup.
        super.configs();

        //初始化 paypal
        new Thread(new Runnable() {
            @Override
            public void run() {
                MagnesSettings magnesConfig = new MagnesSettings.Builder(App.getContext()).build();
                MagnesSDK.getInstance().setUp(magnesConfig);
            }
        }).start();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        super.onActivityStarted(activity);
        LogUtils.d("onActivityStarted = " + activity.getClass().getSimpleName() + "，size = " + getActivityStack().getActivityStackSize());
        // activityCount comes from the base class and is read after super has run; the block below
        // is the foreground work.
        if(activityCount==1) {
            long l = System.currentTimeMillis();
            // The start time is stored for AppStayTimeManager and is also sent, nested under
            // params, in the foreground event.
            AppStayTimeManager.getInstance().setStartTime(l);
            Map<String, Object> paramsGE = new HashMap<>();
            paramsGE.put("start_time", l);
            Map<String, Object> params = new HashMap<>();
            params.put("params", paramsGE);
            AnalyseManager.getInstance().afAnalyse(activity, AnalyseSPMEnums.CLICK_APP_IN_FRONT, params);
            getABTestInfo();
            uploadIsOpenNotifications();
            initWebView(this);
            if (bridgeWebView != null) {
                bridgeWebView.callHandler("appShow", "{}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
            EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_APP_IN_FOREGROUND));
            // The socket is reconnected only if one exists and it is not flagged to stay connected
            // in the background, which matches the disconnect in onActivityStopped.
            if(IMWebSocketManager.getInstance().getWebSocket() != null && !IMWebSocketManager.getInstance().isNeedKeepConnectInBackground){
                IMWebSocketManager.getInstance().reconnect();
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        super.onActivityStopped(activity);
        // isBackground() comes from the base class; the work below mirrors the foreground work in
        // onActivityStarted.
        if (isBackground()) {
            if (bridgeWebView != null) {
                bridgeWebView.callHandler("appHide", "{}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
            AppStayTimeManager.getInstance().reportStayTime(App.getContext());
            reportCacheBuriedData();
            if(IMWebSocketManager.getInstance().getWebSocket() != null && !IMWebSocketManager.getInstance().isNeedKeepConnectInBackground){
                IMWebSocketManager.getInstance().disconnect();
            }
        }
    }

    /**
     * Returns null until the given app instance has come to the foreground at least once.
     */
    public static BridgeWebView getBridgeWebView(PelsaviaApp context) {
        return context.bridgeWebView;
    }

    /**
     * 埋点缓存数据上报
     */
    private void reportCacheBuriedData(){
        // Expects the buried-data config as two integers joined by @#, so 20@#30 gives batchSize
        // 20 and delTime 30. Both must be non-zero, so a parse failure, which leaves them at 0,
        // skips the upload. The two values only gate the upload: the whole cache is sent in one
        // request.
        try{
            AnalyseManager.getInstance().removeMessage();
            String buriedDataConfig = LoadConfigManager.getInstance().getBuriedDataConfig();
            if(!TextUtils.isEmpty(buriedDataConfig)){
                String[] split = buriedDataConfig.split("@#");
                if (split.length==2){
                    int batchSize = 0;
                    int delTime = 0;
                    try {
                        batchSize = Integer.parseInt(split[0]);
                        delTime = Integer.parseInt(split[1]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(batchSize != 0 && delTime != 0){
                        if (!AnalyseManager.getInstance().localReportCache.isEmpty()) {
                            API.recommendReport(this, AnalyseManager.getInstance().localReportCache, new ResponseListener<JsonResponse<Object>>() {
                                @Override
                                public void onSuccess(JsonResponse<Object> result) {

                                }
                                @Override
                                public void onError(HError error) {
                                }
                            });
                            // The cache is cleared as soon as the request is issued; the reply is
                            // not awaited and its result is not checked.
                            AnalyseManager.getInstance().localReportCache.clear();
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
