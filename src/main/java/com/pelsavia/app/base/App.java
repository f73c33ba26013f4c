/*
 * Bootstraps the process-wide Application object: it records itself in a static field, builds the
 * shared User, ActivityStack and main-thread Handler, then starts the bundled SDKs and subscribes
 * to AppsFlyer deep-link and conversion callbacks. Those callbacks copy attribution values
 * (campaign, media source, channel, ad set, vgUnion) both into the current User's ClientInfoVO,
 * when one exists, and into SPUtils storage, and send deep-link events to several analytics
 * reporters. Its own activity lifecycle callbacks count started activities to flag when the app
 * moves to the background and notify one registered BackgroundCallback. Other classes also park
 * session data here (category data, tag list, country, server time) through plain getters and
 * setters.
 */
package com.pelsavia.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelsavia.app.base.callback.BackgroundCallback;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.CustomAnalyticsUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.base.widget.helper.SchemeBridgeManager;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.DeviceSdkHelper;

/**
 * Registers itself as its own ActivityLifecycleCallbacks in onCreate, so the overrides below see
 * every activity of the process once startup has finished.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate; before that getInstance returns null and getContext would throw a
     * NullPointerException.
     */
    public static App instance;
    private ActivityStack activityStack;
    private String forterMobileUid;
    /**
     * Becomes true only when the started-activity count drops to zero, and returns to false on the
     * next onActivityStarted.
     */
    private boolean isBackground = false;
    /**
     * Holds a single listener; addBackgroundCallback replaces any earlier one rather than adding
     * to a list.
     */
    private BackgroundCallback backgroundCallback;
    /**
     * Started minus stopped activities. Example: A starts (1), B starts (2), A stops (1), B stops
     * (0), and only that last stop marks the app as backgrounded.
     */
    protected int activityCount = 0;
    /**
     * Kept here for other classes; nothing in this class reads or computes serviceTime or
     * diffTime.
     */
    private Long serviceTime;
    private long diffTime;
    /**
     * Bound to the main Looper and created in initData; post, postDelayed and removeCallbacks
     * dereference it, so they must not be called before onCreate.
     */
    private Handler mainThreadHandler;

    private String categoryData;
    private String indexTagList;
    /*广告来源*/
    private String campaignInfo;
    /**
     * Filled lazily from SPUtils by getCountryData when nothing has been set in memory.
     */
    private String countryData;

    /**
     * Created in initData; setUser may replace it, and getUser_2 rebuilds it if it was set to
     * null.
     */
    private User user;

    /**
     * Null until some caller uses setThinkingAnalytics; this class never creates it.
     */
    private ThinkingAnalyticsSDK thinkingAnalytics;

    public String getCampaignInfo() {
        return campaignInfo;
    }

    public void setCampaignInfo(String campaignInfo) {
        this.campaignInfo = campaignInfo;
    }

    public String getCategoryData() {
        return categoryData;
    }

    public void setCategoryData(String categoryData) {
        this.categoryData = categoryData;
    }

    public String getIndexTagList() {
        return indexTagList;
    }

    public void setIndexTagList(String indexTagList) {
        this.indexTagList = indexTagList;
    }

    public String getCountryData() {
        // An empty cache is reloaded from storage under COUTRY_KEY; if storage is empty too, that
        // empty value is returned and the lookup repeats on the next call.
        if (StringUtils.isEmpty(countryData)) {
            countryData = SPUtils.getInstance().getString(BaseConstants.Key.COUTRY_KEY);
        }
        return countryData;
    }

    public void setCountryData(String countryData) {
        this.countryData = countryData;
    }

    public Long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(Long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public long getDiffTime() {
        return diffTime;
    }

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }

    public String getForterMobileUid() {
        return forterMobileUid;
    }

    public void setForterMobileUid(String forterMobileUid) {
        this.forterMobileUid = forterMobileUid;
    }

    public static App getInstance() {
        return instance;
    }

    public boolean isBackground() {
        return isBackground;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
        // secondary dex files loadable before any SDK is initialized.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that any code reached from initData or configs that calls getInstance or
        // getContext already sees this object.
        this.instance = this;

        // Must run before configs(). The listeners registered there call getUser_2(), and post()
        // depends on the handler created here.
        initData();

        //第三方配置初始化
        configs();

        Utils.init(this);

        ToastUtils.setBgResource(R.color.color_f1f1f1);

        // Registered last, after SDK setup, so the lifecycle counters start at zero for the first
        // activity.
        registerActivityLifecycleCallbacks(this);
    }


    private void initData() {
        // Keeps a reference to the ActivityStack singleton; exitApp reaches it through
        // ActivityStack.getInstance instead of this field.
        activityStack = ActivityStack.getInstance();
        user = new User();
        //初始化与APP线程相关的handle（post用到）
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public ActivityStack getActivityStack() {
        return activityStack;
    }

    /**
     * Never returns null: the listeners in configs call it without a check and only test the
     * ClientInfoVO it holds.
     */
    public User getUser_2() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ThinkingAnalyticsSDK getThinkingAnalytics() {
        return thinkingAnalytics;
    }

    public void setThinkingAnalytics(ThinkingAnalyticsSDK thinkingAnalytics) {
        this.thinkingAnalytics = thinkingAnalytics;
    }


    /**
     * Everything runs inside one try, so an exception from any init step skips every later step,
     * including both listener registrations, and is only printed.
     */
    public void configs() {
        try {
            // Firebase is initialized first, ahead of the helper SDK calls that follow.
            FirebaseApp.initializeApp(this);

            DeviceSdkHelper.initDeviceSdk(this);

            DeviceSdkHelper.initTrackingSdk(this);

            DeviceSdkHelper.initPaySdk(this);

            DeviceSdkHelper.initAnalyticsSdk(this);

            //设置forter信息收集
            forterMobileUid = DeviceSdkHelper.getDeviceUid(this, SPUtils.getInstance().getString(BaseConstants.UserKey.USER_DEVICE_CODE));

            // 订阅AppsFlyer deeplink回调，vg_union或deep_link_sub1写入vgUnion
            AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListener() {
                @Override
                public void onDeepLinking(@NonNull DeepLinkResult deepLinkResult) {
                    // Three outcomes: FOUND is processed, NOT_FOUND is only logged, and any other
                    // status is treated as an error and its error object logged.
                    DeepLinkResult.Status dlStatus = deepLinkResult.getStatus();
                    if (dlStatus == DeepLinkResult.Status.FOUND) {
                        LogUtils.i("Deep link found");
                        DeepLink deepLinkObj = deepLinkResult.getDeepLink();

                        try {
                            LogUtils.i("The DeepLink data is: " + deepLinkObj.toString());

                            // 获取自定义deeplink字段数据
                            String vgUnion = deepLinkObj.getStringValue("vg_union");
                            String deepLinkSub1 = deepLinkObj.getStringValue("deep_link_sub1");
                            // vg_union wins over deep_link_sub1: with vg_union "a" and
                            // deep_link_sub1 "b", "a" is kept; with vg_union empty, "b" is kept.
                            // Storage is written even when ClientInfoVO is null, so the value
                            // survives for later.
                            if (StringUtils.isNotEmpty(vgUnion)) {
                                ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                                if (clientInfoVO != null) {
                                    clientInfoVO.setVgUnion(vgUnion);
                                }
                                SPUtils.getInstance().put(BaseConstants.VG_UNION_KEY, vgUnion);
                            } else {
                                if (StringUtils.isNotEmpty(deepLinkSub1)) {
                                    ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                                    if (clientInfoVO != null) {
                                        clientInfoVO.setVgUnion(deepLinkSub1);
                                    }
                                    SPUtils.getInstance().put(BaseConstants.VG_UNION_KEY, deepLinkSub1);
                                }
                            }
                            // Runs after the vgUnion update; if anything in this block throws, the
                            // handler logs and returns, skipping all deferred or direct handling
                            // below.
                            uploadDeeplinkCallback(deepLinkObj);
                        } catch (Exception e) {
                            LogUtils.i("DeepLink data came back null");
                            return;
                        }

                        // Stays null when the getter throws, and a null or empty value makes both
                        // branches below skip their event upload.
                        String deepLinkValue = null;
                        try {
                            deepLinkValue = deepLinkObj.getDeepLinkValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 判断是否为延迟DeepLink
                        if (deepLinkObj.isDeferred()) {
                            LogUtils.i("This is a deferred deep link");

                            if (!TextUtils.isEmpty(deepLinkValue)) {
                                //延迟deeplink广告数据上报
                                uploadDeferredDeepLinkAnalyse(Uri.parse(deepLinkValue));
                                //decode URL并存储 AppsFlyerDeepLink
                                try {
                                    // A decoding failure is only printed, leaving deferredDeepLink
                                    // with whatever value it held before.
                                    SchemeBridgeManager.deferredDeepLink = Uri.parse(URLDecoder.decode(deepLinkObj.getDeepLinkValue(), "utf-8"));
                                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }

                            // 获取路由deeplink数据
                            String routeDeepLink;
                            try {
                                // Read again here; if this read throws, the handler returns
                                // without routing.
                                routeDeepLink = deepLinkObj.getDeepLinkValue();
                                LogUtils.i("The DeepLink will route to: " + routeDeepLink);
                            } catch (Exception e) {
                                LogUtils.i("Custom param fruit_name was not found in DeepLink data");
                                return;
                            }

                            /**
                             * 获取到后续路由数据 可在此跳转到相应页面
                             * */
                            if (!TextUtils.isEmpty(routeDeepLink)) {
                                // Passes the value exactly as getDeepLinkValue returned it to
                                // parseDeepLink, which starts an activity for it.
                                parseDeepLink(routeDeepLink);
                            }
                        } else {
                            // A direct link is only reported as a DeapJump event; no navigation is
                            // started from this branch.
                            LogUtils.i("This is a direct deep link");

                            if (!TextUtils.isEmpty(deepLinkValue)) {
                                uploadDeepLinkAnalyse(Uri.parse(deepLinkValue));
                            }
                        }
                    } else if (dlStatus == DeepLinkResult.Status.NOT_FOUND) {
                        LogUtils.i("Deep link not found");
                    } else {
                        DeepLinkResult.Error error = deepLinkResult.getError();
                        LogUtils.i("There was an error getting Deep Link data: " + error.toString());
                    }
                }
            });


            /**获取转化追踪数据*/
            DeviceSdkHelper.registerConversionListener(this, new AppsFlyerConversionListener() {
                // A null or empty map is ignored. The whole map is serialized and handed to
                // analyseConversion before any field is read.
                @Override
                public void onConversionDataSuccess(Map<String, Object> map) {
                    if (map != null && map.size() > 0) {
                        try {
                            LogUtils.d("onConversionDataSuccess = " + new Gson().toJson(map));
                            CustomAnalyticsUtils.analyseConversion(new Gson().toJson(map));

                            String campaignKey = (String) map.get("campaign");
                            // Unboxing a missing is_first_launch, or a value of another type than
                            // the cast expects, throws here before anything is stored, and the
                            // catch below swallows it.
                            boolean isFirstLaunch = (boolean) map.get("is_first_launch");
                            String mediaSource = (String) map.get("media_source");
                            String afChannel = (String) map.get("af_channel");
                            String afAdSet = (String) map.get("af_adset");
                            String installTime = (String) map.get("install_time");
                            String vgUnion = (String) map.get("vg_union");
                            String deepLinkSub1 = (String) map.get("deep_link_sub1");
                            String isRetargeting = (String) map.get("is_retargeting");
                            // campaignInfo is set only for the first launch; on later launches it
                            // stays unset unless setCampaignInfo is called elsewhere.
                            if (isFirstLaunch) {
                                campaignInfo = campaignKey;
                            }
                            // ClientInfoVO receives the URL-encoded value while storage keeps the
                            // raw one; for example "Summer Sale" becomes "Summer+Sale" in
                            // ClientInfoVO but is stored as "Summer Sale".
                            if (StringUtils.isNotEmpty(campaignKey)) {
                                ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                                if (clientInfoVO != null) {
                                    clientInfoVO.setCampaign(URLEncoder.encode(campaignKey, "utf-8"));
                                }
                                SPUtils.getInstance().put(BaseConstants.CAMPAIGN_KEY, campaignKey);
                            }
                            if (StringUtils.isNotEmpty(mediaSource)) {
                                ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                                if (clientInfoVO != null) {
                                    clientInfoVO.setMediaSource(URLEncoder.encode(mediaSource, "utf-8"));
                                }
                                SPUtils.getInstance().put(BaseConstants.MEDIA_SOURCE_KEY, mediaSource);
                            }
                            if (StringUtils.isNotEmpty(afChannel)) {
                                ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                                if (clientInfoVO != null) {
                                    clientInfoVO.setAfChannel(URLEncoder.encode(afChannel, "utf-8"));
                                }
                                SPUtils.getInstance().put(BaseConstants.AF_CHANNEL_KEY, afChannel);
                            }
                            if (StringUtils.isNotEmpty(afAdSet)) {
                                ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                                if (clientInfoVO != null) {
                                    clientInfoVO.setAfAdset(URLEncoder.encode(afAdSet, "utf-8"));
                                }
                                SPUtils.getInstance().put(BaseConstants.AF_ADSET_KEY, afAdSet);
                            }
                            // Install time and the retargeting flag are only stored, never copied
                            // into ClientInfoVO.
                            if (StringUtils.isNotEmpty(installTime)) {
                                SPUtils.getInstance().put(BaseConstants.INSTALL_TIME, installTime);
                            }
                            if (StringUtils.isNotEmpty(isRetargeting)) {
                                SPUtils.getInstance().put(BaseConstants.IS_RETARGETING, isRetargeting);
                            }
                            // vg_union优先，否则使用deep_link_sub1，存入vgUnion
                            if (StringUtils.isNotEmpty(vgUnion)) {
                                // Same vg_union-over-deep_link_sub1 precedence as the deep-link
                                // listener, but here the value is stored without URL encoding;
                                // whichever callback runs later overwrites the stored key.
                                SPUtils.getInstance().put(BaseConstants.VG_UNION_KEY, vgUnion);
                                ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                                if (clientInfoVO != null) {
                                    clientInfoVO.setVgUnion(vgUnion);
                                }
                            } else if (StringUtils.isNotEmpty(deepLinkSub1)) {
                                SPUtils.getInstance().put(BaseConstants.VG_UNION_KEY, deepLinkSub1);
                                ClientInfoVO clientInfoVO = getUser_2().getClientInfo();
                                if (clientInfoVO != null) {
                                    clientInfoVO.setVgUnion(deepLinkSub1);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onConversionDataFail(String s) {

                }

                @Override
                public void onAppOpenAttribution(Map<String, String> map) {

                }

                @Override
                public void onAttributionFailure(String s) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadDeepLinkAnalyse(Uri uri) {
        HashMap<String, Object> paramsData = new HashMap<>();
        paramsData.put("path", uri.toString());

        Set<String> params = uri.getQueryParameterNames();
        Map<String, String> routeData = new HashMap<>();
        if (CollectionUtils.isNotEmpty(params)) {
            for (String key : params) {
                String temp = uri.getQueryParameter(key);
                routeData.put(key, temp);
            }
        }

        if (routeData.size() > 0) {
            paramsData.put("routeData", routeData);
        }

        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("deviceCode", SPUtils.getInstance().getString(BaseConstants.UserKey.USER_DEVICE_CODE));
        eventValues.put("eventName", "DeapJump");
        eventValues.put("spmName", "DeapJump");
        eventValues.put("spm", "01019980003");
        // The user id is always sent as an empty string from here; the device code comes from
        // storage.
        eventValues.put("user_id", "");
        eventValues.put("params", paramsData);

        // The same eventValues map goes to AppsFlyer and to both custom reporters, so all three
        // receive identical fields.
        AppsFlyerLib.getInstance().logEvent(getContext(), "DeapJump", eventValues);
        CustomAnalyticsUtils.reportSensorsDataEvent(eventValues, "DeapJump", "DeapJump");
        CustomAnalyticsUtils.reportDeapEvent("DeapJump", eventValues);
    }

    /**
     * Same payload shape as uploadDeepLinkAnalyse, differing only in the event name LazyDeapJump
     * and its own spm code.
     */
    private void uploadDeferredDeepLinkAnalyse(Uri uri) {
        HashMap<String, Object> paramsData = new HashMap<>();
        paramsData.put("path", uri.toString());

        Set<String> params = uri.getQueryParameterNames();
        Map<String, String> routeData = new HashMap<>();
        if (CollectionUtils.isNotEmpty(params)) {
            for (String key : params) {
                String temp = uri.getQueryParameter(key);
                routeData.put(key, temp);
            }
        }

        if (routeData.size() > 0) {
            paramsData.put("routeData", routeData);
        }

        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("deviceCode", SPUtils.getInstance().getString(BaseConstants.UserKey.USER_DEVICE_CODE));
        eventValues.put("eventName", "LazyDeapJump");
        eventValues.put("spmName", "LazyDeapJump");
        eventValues.put("spm", "01019980004");
        eventValues.put("user_id", "");
        eventValues.put("params", paramsData);

        AppsFlyerLib.getInstance().logEvent(getContext(), "LazyDeapJump", eventValues);
        CustomAnalyticsUtils.reportSensorsDataEvent(eventValues, "LazyDeapJump", "LazyDeapJump");
        CustomAnalyticsUtils.reportDeapEvent("LazyDeapJump", eventValues);
    }

    private void uploadDeeplinkCallback(DeepLink deepLink) {
        // Guards against a null link; the reporter receives both the link value and the object's
        // string form.
        if (deepLink == null) {
            return;
        }
        CustomAnalyticsUtils.analyseDeepLink(deepLink.getDeepLinkValue(), deepLink.toString());
    }

    /**
     * Builds an implicit intent that carries only the URI, so the target depends on the intent
     * filters that match it.
     */
    private void parseDeepLink(String data) {
        LogUtils.i("parseDeepLink" + data);

        // 直接用路由数据进行跳转
        try {
            String decodeUrl = data;
            LogUtils.i("parseDeepLink decode link == " + decodeUrl);
            Uri uri = Uri.parse(decodeUrl);
            Intent intent = new Intent();
            // Required because startActivity is called from the Application context rather than an
            // Activity; without it the start throws, and that exception would only be printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the tracked activities, then ends the process, so no code after System.exit runs.
     */
    public void exitApp() {
        ActivityStack.getInstance().finishAll();
        System.exit(0);
    }

    public void addBackgroundCallback(BackgroundCallback backgroundCallback) {
        this.backgroundCallback = backgroundCallback;
    }

    public void post(Runnable runnable) {
        mainThreadHandler.post(runnable);
    }

    /**
     * The delay is in milliseconds and the runnable runs on the main thread.
     */
    public void postDelayed(Runnable runnable, int timeDelay) {
        mainThreadHandler.postDelayed(runnable, timeDelay);
    }

    public void removeCallbacks(Runnable runnable) {
        mainThreadHandler.removeCallbacks(runnable);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        LogUtils.d("onActivityCreated = " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        LogUtils.d("onActivityStarted = " + activity.getClass().getSimpleName());
        //app 启动activity数量
        LogUtils.i("app","onActivityStarted++++++++++++++++++++++");
        // Every started activity raises the count and clears the background flag.
        activityCount++;
        isBackground = false;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        LogUtils.d("onActivityResumed = " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        LogUtils.d("onActivityPaused = " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        LogUtils.d("onActivityStopped = " + activity.getClass().getSimpleName());
        //app 退出到后台
        LogUtils.i("app","onActivityStopped++++++++++++++++++++++");
        // When the count reaches zero, the callback receives the simple class name of the last
        // activity to stop. It runs before isBackground is set, so isBackground() still returns
        // false inside the callback.
        activityCount--;
        if (activityCount == 0) {
            //app进入到后台
            String toString = activity.getClass().getSimpleName();
            if (backgroundCallback != null) {
                backgroundCallback.callback(toString);
            }
            LogUtils.i("app", "现在已经是切到后台了++++++++++++++++++++++++" + toString);
            isBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Chooses the user's language, falling back to the system language, and returns unchanged if
     * both are empty. The country always comes from the system country, so "es" with "MX" gives
     * the locale es_MX. Any exception, including the NullPointerException Locale throws for a null
     * country, is printed and leaves the configuration as it was.
     */
    public void changeAppLanguage() {
        try {
            String language = getUser_2().getLanguage();
            if (StringUtils.isEmpty(language)) {
                language = getUser_2().getSystemLanguage();
            }
            if (StringUtils.isEmpty(language)) {
                return;
            }
            String currentCountry = getUser_2().getSystemCountry();
            Locale myLocale = new Locale(language, currentCountry);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            // Updates this Application's own Resources; the new locale applies to text resolved
            // through these resources afterwards.
            res.updateConfiguration(conf, dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
