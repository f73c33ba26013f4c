/*
 * Collects the user's consent for analytics and ad data, stores it, passes it to Firebase
 * Analytics and AppsFlyer, and then routes onward. The close and accept buttons both grant both
 * choices. The cookie settings button opens a dialog that either accepts all or returns the two
 * choices separately. Every path runs setUserConfig and then skipNextPage, which goes to the
 * gender page on a first entry and otherwise to the launch ad page if valid ads are cached, or
 * else to the main page.
 */
package com.pelsavia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.appsflyer.AppsFlyerConsent;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.EUCookieDataOutput;
import com.pelsavia.app.api.output.OpenAdvertiseOutput;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AdvertiseDownloadManager;
import com.pelsavia.app.ui.dialog.EUCookieDataDialog;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/EUCookieConsentDataActivity")
public class EUCookieConsentDataActivity extends BaseActivity {
    private ImageView ivClose;
    private TextView tvAccept;
    private TextView tvCookieSettings;
    private EUCookieDataDialog euCookieDataDialog;
    /**
     * Read from the launching intent's "isFirstEnter" extra, false when absent; it alone selects
     * the branch taken in skipNextPage.
     */
    private boolean isFirstEnter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cookie_consent_data);

        initView();
        initData();
        initEvent();
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        tvAccept = findViewById(R.id.tv_accept);
        tvCookieSettings = findViewById(R.id.tv_cookie_settings);
    }

    private void initData() {
        // Any choice saved earlier under this key is cleared on entry, so nothing is stored until
        // the user chooses again and setUserConfig writes the same key.
        SPUtils.getInstance().remove("eu_cookie_data_config");
        isFirstEnter = getIntent().getBooleanExtra("isFirstEnter", false);
    }

    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the page counts as full acceptance, the same as the accept button.
                setUserConfig(true, true);
                skipNextPage();
                finish();
            }
        });
        tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUserConfig(true, true);
                skipNextPage();
                finish();
            }
        });
        tvCookieSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEUDialog();
            }
        });
    }

    private void showEUDialog() {
        // The dialog is created once and reused on later taps, so its listener is attached only
        // once.
        if (euCookieDataDialog == null) {
            euCookieDataDialog = new EUCookieDataDialog(this);
            euCookieDataDialog.setEuCookieListener(new EUCookieDataDialog.EUCookieSelectListener() {
                @Override
                public void onAcceptAll() {
                    setUserConfig(true, true);
                    skipNextPage();
                    finish();
                }

                @Override
                public void onConfirm(boolean isAnalysis, boolean isMarketYourData) {
                    // Here the two flags come straight from the dialog, so either one may be
                    // denied.
                    setUserConfig(isAnalysis, isMarketYourData);
                    skipNextPage();
                    finish();
                }
            });
        }
        euCookieDataDialog.show();
    }

    private void setUserConfig(boolean isAnalysis, boolean isMarketYourData) {
        EUCookieDataOutput euCookieDataOutput = new EUCookieDataOutput();
        // The saved JSON carries BaseConstants.EU_VERSION alongside the two flags.
        euCookieDataOutput.setVersionCode(BaseConstants.EU_VERSION);
        euCookieDataOutput.setAnalytics(isAnalysis);
        euCookieDataOutput.setAd(isMarketYourData);
        Gson gson = new Gson();
        String json = gson.toJson(euCookieDataOutput);
        SPUtils.getInstance().put("eu_cookie_data_config", json);

        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> firebaseConsentMap = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        // Each true flag maps to GRANTED and each false one to DENIED, e.g. (true, false) grants
        // analytics storage and denies ad storage.
        firebaseConsentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, isAnalysis ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED); //收集数据
        firebaseConsentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, isMarketYourData ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED); //使用数据
        // Analytics 21.3.0 has only these two consent types; the ad choice reaches it through AD_STORAGE.
        AnalyticsManagerUtils.getInstance().setConsent(firebaseConsentMap);

        // isMarketYourData is passed for both AppsFlyer arguments, so only the marketing choice
        // reaches AppsFlyer.
        AppsFlyerConsent appsFlyerConsent = AppsFlyerConsent.forGDPRUser(isMarketYourData, isMarketYourData);
        AppsFlyerLib.getInstance().setConsentData(appsFlyerConsent);
        // Consent data is set before start, and start runs after every choice, including a full
        // denial.
        AppsFlyerLib.getInstance().start(this);
    }

    private void skipNextPage() {
        if (isFirstEnter) {
            // This branch passes no arrival callback, so the page is closed by the finish call
            // that follows skipNextPage in each handler.
            ActivityManager.userGender();
        } else {
            //如果有开屏广告，跳转到开屏广告页，没有的话，跳转到首页
            if (isHaveAdvertise()) {
                ActivityManager.advertisePage(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            } else {
                ActivityManager.main(this, 0, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Reads the same valid-ad cache that AdvertiseActivity picks from, so the ad page is opened
     * only when it has an ad to show.
     */
    private boolean isHaveAdvertise() {
        List<OpenAdvertiseOutput> openAdvertiseOutputList = AdvertiseDownloadManager.getInstance().getValidAdvertiseSPCacheList();
        return CollectionUtils.isNotEmpty(openAdvertiseOutputList);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (euCookieDataDialog != null && euCookieDataDialog.isShowing()) {
            euCookieDataDialog.dismiss();
        }
        super.onDestroy();
    }
}
