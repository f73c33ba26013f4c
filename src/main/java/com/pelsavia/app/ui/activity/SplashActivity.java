/*
 * Launch screen: it creates the notification channel, sets up client info, starts background
 * analytics and time calls, then routes the user onward after a short posted delay and finishes
 * itself. onCreate calls initMessaging and then checkPermission, which runs setClientInfo before
 * autoSkip. As a result, language and registration ID are set before any routing. autoSkip first
 * uses a deep link from the "path" extra. Otherwise it opens the EU cookie page on first entry or
 * on a consent version mismatch, and the advertise or main page in every other case.
 */
package com.pelsavia.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.ClientInfoManager;
import com.pelsavia.app.api.input.AddTokenInput;
import com.pelsavia.app.api.output.EUCookieDataOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.PhoneUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AdvertiseDownloadManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.ServiceTimeUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends BaseActivity {

    private Gson gson = new Gson();

    /**
     * Filled from the launching intent's "path" extra in autoSkip. It stays null when the intent
     * has no extras, which sends control to the user-based routing.
     */
    String path = null;

    private void autoSkip() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            path = intent.getExtras().getString("path");
        }

        // initData runs on its own single-thread executor, off the main thread. shutdown lets the
        // already queued task finish and then releases the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            initData();
        });
        executor.shutdown();

        // Routing is posted with a delay of 100 and does not wait for the initData task to end.
        postDelayed(() -> {
            if (StringUtils.isNotEmpty(path)) {
                try {
                    Intent mIntent = new Intent();
                    Uri uri = Uri.parse(path);
                    mIntent.setData(uri);
                    // The deep link goes out as an implicit intent restricted to this app's
                    // package, so only this app's activities can receive it. If starting it
                    // throws, control falls back to the main page, which finishes this screen on
                    // arrival.
                    mIntent.setPackage(getPackageName());
                    startActivity(mIntent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivityManager.main(SplashActivity.this, 0, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
                }
                // Returning here keeps the user-based routing from also running after a deep link.
                return;
            }

            User user = getUser_2();
            // A false flag marks the first entry. It is set to true, the EU cookie page opens with
            // true, two first-open events are recorded, and this screen finishes without waiting
            // for navigation.
            if (!user.getIsFirstInApp()) {
                // 第一次进入
                user.setIsFirstInApp(true);
                // 欧盟隐私协议
                ActivityManager.euCookieDataPage(true);
                // 自建数据统计 <起始数据统计>
                AnalyseManager.getInstance().analyse(Utils.getContext(), AnalyseEventEnums.FIRST_OPEN, new HashMap<>());

                // af数据统计
                AnalyseManager.getInstance().afAnalyse(SplashActivity.this, AnalyseSPMEnums.APP_FIRST_OPEN, new HashMap<>());

                finish();
            } else {
                String countryCode = PhoneUtils.getCountry();
                if (StringUtils.isEmpty(countryCode)) {
                    countryCode = PhoneUtils.getCountry2();
                }
                String eu_cookie_data_config = SPUtils.getInstance().getString("eu_cookie_data_config");
                // Gson returns null for a missing or empty stored string, so with no saved config
                // only a "GB" country code skips the EU page.
                EUCookieDataOutput euCookieDataOutput = new Gson().fromJson(eu_cookie_data_config, EUCookieDataOutput.class);
                // Example: a saved versionCode equal to BaseConstants.EU_VERSION, or country "GB",
                // goes on to the advertise or main page. A differing versionCode outside "GB"
                // reopens the EU cookie page with false.
                if ((euCookieDataOutput != null && euCookieDataOutput.getVersionCode() == BaseConstants.EU_VERSION) || TextUtils.equals(countryCode, "GB")) {
                    if (isHaveAdvertise()) {
                        ActivityManager.advertisePage(SplashActivity.this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }
                        });
                    } else {
                        ActivityManager.main(SplashActivity.this, 0, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }
                        });

                    }
                } else {
                    // 欧盟版本号不对
                    ActivityManager.euCookieDataPage(false);
                    finish();
                }
            }

        }, 100);
    }

    @SuppressLint("MissingPermission")
    public void setClientInfo() {
        ClientInfoManager.getClientInfo();

        // 切换语言
        App.getInstance().changeAppLanguage();
        changeAppLanguage();

        String registrationID = JPushInterface.getRegistrationID(SplashActivity.this);
        ClientInfoVO clientInfo = getUser_2().getClientInfo();
        // The registration ID is written into the user's client info only when both exist, so an
        // empty ID leaves any earlier value in place.
        if (clientInfo != null && StringUtils.isNotEmpty(registrationID)) {
            clientInfo.setRegistrationId(registrationID);
        }
    }

    private boolean isHaveAdvertise() {
        // True when at least one valid advertise is cached by AdvertiseDownloadManager.
        return CollectionUtils.isNotEmpty(AdvertiseDownloadManager.getInstance().getValidAdvertiseSPCacheList());
    }

    private void initData() {
        ServiceTimeUtils.getServiceTime();
        AnalyseManager.getInstance().analyseActiveCallback();
    }

    private void pushAddToken(Context context) {
        User cacheUser = App.getInstance().getUser_2();
        if (cacheUser == null || cacheUser.getClientInfo() == null) {
            return;
        }

        ClientInfoVO clientInfo = cacheUser.getClientInfo();
        AddTokenInput addTokenInput = new AddTokenInput();
        addTokenInput.setAppName(clientInfo.getAppName());
        addTokenInput.setChannel(clientInfo.getChannel());
        addTokenInput.setPushToken(clientInfo.getRegistrationId2());
        addTokenInput.setDeviceCode(clientInfo.getDeviceCode());
        addTokenInput.setRegistrationId(clientInfo.getRegistrationId());
        API.addToken(context, addTokenInput, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> data) {
            }

            @Override
            public void onError(HError error) {
            }
        });
    }

    private void initMessaging() {
        // Notification channels exist only from API 26, so older versions create nothing.
        // Recreating the same channel ID on each launch does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel ID
            String channelId = getString(R.string.default_notification_channel_id);
            // Channel name
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * setClientInfo must run before autoSkip so language and client info are ready before the
     * delayed routing.
     */
    public void checkPermission() {
        setClientInfo();
        autoSkip();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setFullScreenWindowLayout(getWindow());
        initMessaging();
        checkPermission();

        // af LoadPage
        AnalyseManager.getInstance().afAnalyse(SplashActivity.this, AnalyseSPMEnums.LOADING_PAGE, new HashMap<>());

        // 启用自动初始化
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }
}
