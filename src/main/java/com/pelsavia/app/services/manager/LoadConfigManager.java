/*
 * Serves single settings from the configuration JSON stored in SPUtils under "report_load_config".
 * Each getter except getQuickAddCartVersion calls getCacheData(), directly or through
 * getAskShopConfig(). That call parses the stored string into the shared loadConfigOutput field.
 * The getter then returns one field, or a fixed default when nothing is stored or, for some
 * getters, when the field is empty. Because parsing happens on every call, a getter reads the
 * stored JSON anew each time. getQuickAddCartVersion reads an A/B test value instead.
 */
package com.pelsavia.app.services.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.api.output.AskShopConfigOutput;
import com.pelsavia.app.api.output.FloatGifInfo;
import com.pelsavia.app.api.output.LoadConfigOutput;
import com.pelsavia.app.api.output.UserFeedbackReasonOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SPUtils;

import java.lang.reflect.Type;
import java.util.List;

public class LoadConfigManager {

    /**
     * Overwritten by every getCacheData() call. It is null when no JSON is stored, since Gson
     * returns null for null or empty input.
     */
    private LoadConfigOutput loadConfigOutput ;

    private LoadConfigManager() {
    }

    public static LoadConfigManager getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        private final static LoadConfigManager instance = new LoadConfigManager();

        private Holder() {
        }
    }

    /**
     * Malformed JSON is not caught here, so a parse exception reaches the caller of the getter.
     */
    private void getCacheData() {
        String loadConfigJson = SPUtils.getInstance().getString("report_load_config");
        Gson gson = new Gson();
        loadConfigOutput = gson.fromJson(loadConfigJson, LoadConfigOutput.class);
    }

    /**
     * 获取问店配置数据
     */
    public AskShopConfigOutput getAskShopConfig() {
        getCacheData();
        if (loadConfigOutput == null) {
            return null;
        }
        return loadConfigOutput.getAskShopConfig();
    }


    /**
     * 获取问店logo
     */
    public String getAskShopLogo() {
        // Null when nothing is cached or the config holds no ask-shop settings.
        AskShopConfigOutput config = getAskShopConfig();
        if (config == null) {
            return null;
        }
        return config.getHeadImageUrl();
    }


    /**
     * get quickAddCart version
     */
    public int getQuickAddCartVersion() {
        // Example: a stored test value "3" gives 1. Any other value, or no value in either the
        // test values or the default map, gives 0 because TextUtils.equals is false for null.
        String abTestValue = ABTestManager.Companion.getABTestValue("27");
        if (TextUtils.isEmpty(abTestValue)) {
            abTestValue = ABTestManager.Companion.getDefaultValueMap().get("27");
        }
        if (TextUtils.equals(abTestValue, "3"))
            return 1;
        return 0;
    }

    /**
     * 获取问店是否开启
     */
    public int getAskShopOpen() {
        // 0 when there is no config or no ask-shop settings; otherwise the stored open value as
        // is.
        AskShopConfigOutput config = getAskShopConfig();
        if (config == null) {
            return 0;
        }
        return config.getOpen();
    }

    /**
     * 获取包桶配置
     */
    public int getBucket() {
        getCacheData();
        if (loadConfigOutput == null) {
            return 0;
        }
        return loadConfigOutput.getBucket();
    }

    /**
     * 获取记录日志类型
     */
    public int getLogSwitch() {
        getCacheData();
        if (loadConfigOutput == null) {
            // Falls back to 3 when nothing is cached, unlike most int getters here, which fall
            // back to 0.
            return 3;
        }
        return loadConfigOutput.getLogSwitch();
    }

    public List<UserFeedbackReasonOutput> getUserFeedbackData() {
        getCacheData();
        if (loadConfigOutput == null) {
            return null;
        }
        return loadConfigOutput.getProductBadFeedbackConfigList();
    }

    /**
     * 获取配置视频开关
     */
    public int getDetailVideoSwitch() {
        getCacheData();
        if (loadConfigOutput == null) {
            return 0;
        }
        return loadConfigOutput.getDetailVideoSwitch();
    }

    /**
     * 埋点开关
     */
    public String getBuriedDataConfig() {
        getCacheData();
        if (loadConfigOutput == null) {
            return null;
        }
        return loadConfigOutput.getEventReport();
    }

    public String getWebAgent() {
        getCacheData();
        // Falls back for both null and empty values, so a stored empty string still yields the
        // default.
        if (loadConfigOutput != null && !TextUtils.isEmpty(loadConfigOutput.getWebAgent())) {
            return loadConfigOutput.getWebAgent();
        } else {
            return "shopapp";
        }
    }

    public List<FloatGifInfo> getFloatGidData() {
        getCacheData();
        if (loadConfigOutput == null) {
            return null;
        }
        return loadConfigOutput.getPlayingGift();
    }

    public String getMessageBoxSwitch() {
        getCacheData();
        if (loadConfigOutput == null) {
            // The three message box getters return "0" only when no config is cached. With config
            // present, the field is returned as stored, possibly null.
            return "0";
        }
        return loadConfigOutput.getMessageBoxSwitch();
    }

    public String getMessageBoxUrl() {
        getCacheData();
        if (loadConfigOutput == null) {
            return "0";
        }
        return loadConfigOutput.getMessageBoxUrl();
    }

    public String getMessageBoxUnread() {
        getCacheData();
        if (loadConfigOutput == null) {
            return "0";
        }
        return loadConfigOutput.getMessageBoxUnread();
    }

    public String getPacyPayGooglePayMerchantId() {
        getCacheData();
        // A null or empty stored id returns the placeholder literal instead.
        if (loadConfigOutput != null && !TextUtils.isEmpty(loadConfigOutput.getPacypayGooglePayMerchantId())) {
            return loadConfigOutput.getPacypayGooglePayMerchantId();
        } else {
            return "YOUR_GOOGLE_PAY_MERCHANT_ID";
        }
    }

    public String getGooglePayChannel() {
        getCacheData();
        // Reads the same merchant id field and uses the same fallback as the method above.
        if (loadConfigOutput != null && !TextUtils.isEmpty(loadConfigOutput.getPacypayGooglePayMerchantId())) {
            return loadConfigOutput.getPacypayGooglePayMerchantId();
        }
        return "YOUR_GOOGLE_PAY_MERCHANT_ID";
    }

    public String getFileUploadDomain() {
        getCacheData();
        if (loadConfigOutput != null && !TextUtils.isEmpty(loadConfigOutput.getFileUploadDomain())) {
            return loadConfigOutput.getFileUploadDomain();
        } else {
            return "https://pre-tools.example/";
        }
    }

    public String getChatIcon() {
        getCacheData();
        if (loadConfigOutput == null) {
            return null;
        }
        return loadConfigOutput.getChatIcon();
    }

    public String getImageSearchSwitch() {
        getCacheData();
        // An empty stored value also falls back to "0".
        if (loadConfigOutput != null && !TextUtils.isEmpty(loadConfigOutput.getImageSearchSwitch())) {
            return loadConfigOutput.getImageSearchSwitch();
        }
        return "0";
    }

    public boolean isShowPhoneLogin() {
        getCacheData();
        // The field holds a JSON array of country codes. No config, or an empty field, means
        // false.
        if (loadConfigOutput == null || TextUtils.isEmpty(loadConfigOutput.getPhoneLoginCountry())) {
            return false;
        }
        String country = App.getInstance().getUser_2().getCountry();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<String>>() {}.getType();
            // Example: ["DE","FR"] with user country "FR" gives true. A null list, a country not
            // in the list, or a parse error (logged by the catch) gives false.
            List<String> list = gson.fromJson(loadConfigOutput.getPhoneLoginCountry(), listType);
            return CollectionUtils.isNotEmpty(list) && list.contains(country);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    public int getGoodsDetailVersion() {
        getCacheData();
        if (loadConfigOutput == null) {
            return 0;
        }
        return loadConfigOutput.getGoodsDetailVersion();
    }
}
