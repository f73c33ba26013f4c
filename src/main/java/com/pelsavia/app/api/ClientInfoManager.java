/*
 * Assembles the ClientInfoVO that describes the device, the app and the user's locale, and stores
 * it on the current User. The device code is read from SPUtils and generated and saved once if it
 * is absent. Country, currency and language follow one of three paths. On first run a default is
 * derived from the phone's country and language against the supported-country list, falling back
 * to UK, euro and English. When the phone reports US but the saved choice is GB, a one-time switch
 * to US is made. Otherwise the saved selection is used with per-field defaults. Choices made on
 * the first two paths are saved through UserSelectCountryManager.
 */
package com.pelsavia.app.api;

import android.text.TextUtils;

import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.NetworkUtils;
import com.pelsavia.app.base.util.PhoneUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.base.vo.SupportCountryOutput;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.pelsavia.app.ui.bean.DeviceCodeUtils;

public class ClientInfoManager {
    /**
     * Maps a phone language to the first-run country used when the phone reports US; see
     * getFirstCountry. Keys are lower-case language codes and values are upper-case country codes.
     */
    private static final Map<String, String> DEFAULT_COUNTRY_LANGUAGE = new HashMap<>();

    static {
        DEFAULT_COUNTRY_LANGUAGE.put("fr", "FR");
        DEFAULT_COUNTRY_LANGUAGE.put("de", "DE");
        DEFAULT_COUNTRY_LANGUAGE.put("it", "IT");
        DEFAULT_COUNTRY_LANGUAGE.put("es", "ES");
        DEFAULT_COUNTRY_LANGUAGE.put("nl", "NL");
        DEFAULT_COUNTRY_LANGUAGE.put("sv", "SE");
    }

    /**
     * Never returns null: on any exception the partly filled object comes back with a freshly
     * generated device code. When the whole body succeeds, the result is also stored on the
     * current User, and the User's country, language and currency fields are updated as a side
     * effect.
     */
    public static ClientInfoVO getClientInfo() {
        ClientInfoVO clientInfoVO = new ClientInfoVO();
        try {
            User user = App.getInstance().getUser_2();
            clientInfoVO.setAppSystem("android");
            clientInfoVO.setTradeName("android");
            clientInfoVO.setChannel((byte) 2);
            clientInfoVO.setInterfaceVersion("99021");
            clientInfoVO.setAppVersion(PhoneUtils.getVersionName());
            clientInfoVO.setAppSystemVersion(PhoneUtils.getRelease());
            // Standard-time short zone name (daylight set to false), formatted for Locale.US
            // whatever the device locale.
            clientInfoVO.setSystemZone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US));
            clientInfoVO.setClientIp(PhoneUtils.getIpAddress());
            // The device code is generated once and cached under "newDeviceCode2", so later calls
            // reuse the same value; an empty stored value counts as missing and is replaced.
            String deviceCode = SPUtils.getInstance().getString("newDeviceCode2");
            if (StringUtils.isEmpty(deviceCode)) {
                deviceCode = DeviceCodeUtils.getUniqueDeviceCodeID();
                SPUtils.getInstance().put("newDeviceCode2", deviceCode);
            }
            clientInfoVO.setDeviceCode(deviceCode);
            clientInfoVO.setNetType(NetworkUtils.getNetworkTypeString());
            clientInfoVO.setPhoneType(String.format("%s %s", PhoneUtils.getModel(), PhoneUtils.getManufacturer()));
            clientInfoVO.setSimState(PhoneUtils.isSimInserted(App.getContext()));
            // Country and language each have a primary and a secondary source; the secondary is
            // consulted only when the primary gives an empty value.
            String country = PhoneUtils.getCountry();
            if (StringUtils.isEmpty(country)) {
                country = PhoneUtils.getCountry2();
            }
            String language = PhoneUtils.getLanguage();
            if (StringUtils.isEmpty(language)) {
                language = PhoneUtils.getLanguage2();
            }
            // country language 获取保存的配置，
            SupportCountryOutput selectCountryInfo = UserSelectCountryManager.getInstance().getCacheSelectCountryInfo();
            // First run, with no saved selection. getFirstCountry is called before the supported
            // list is checked, and its result is used only when the list is non-empty and the code
            // is non-blank.
            if (selectCountryInfo == null) {// 当前没有选择过，第一次需要判断国家是 那边
                String firstCountry = getFirstCountry(country, language);
                List<SupportCountryOutput> supportCountryOutputList = UserSelectCountryManager.getInstance().getSupportCountryOutputList();
                if (CollectionUtils.isNotEmpty(supportCountryOutputList) && !TextUtils.isEmpty(firstCountry)) {
                    setUserInfo(firstCountry, clientInfoVO, user, supportCountryOutputList);
                } else {
                    // Fallback when the supported list or the first-run country is unavailable: UK
                    // with euro pricing and English, written to both the request and the User and
                    // saved as the current selection.
                    clientInfoVO.setCountry("GB");
                    clientInfoVO.setCurrency("EUR");
                    clientInfoVO.setLanguage("en");

                    user.setCountry("GB");
                    user.setCountryName("United Kingdom");
                    user.setLanguage("en");
                    user.setCurrency("EUR");
                    UserSelectCountryManager.getInstance().saveCountryInfo("United Kingdom", "GB", "https://images.shop.example/images/country/gb.png");
                    UserSelectCountryManager.getInstance().saveLanguageInfo("English", "en");
                    UserSelectCountryManager.getInstance().saveCurrencyInfo("€", "EUR", "#<#€#,#.#");
                }
            } else {// 当前选择过
                // One-time correction: a phone reporting US while the saved choice is GB is
                // switched to US, USD and English. The "userAlreadyAutoSwitchToUS" flag is set
                // straight away, so a user who later picks GB again is not switched back.
                if ("US".equalsIgnoreCase(country) && "GB".equalsIgnoreCase(selectCountryInfo.getCountryCode()) && !SPUtils.getInstance().getBoolean("userAlreadyAutoSwitchToUS", false)) {// 手机跟当前选择的国家不一样,需要使用手机的国家
                    clientInfoVO.setCountry("US");
                    clientInfoVO.setCurrency("USD");
                    clientInfoVO.setLanguage("en");

                    user.setCountry("US");
                    user.setCountryName("United States");
                    user.setLanguage("en");
                    user.setCurrency("USD");
                    SPUtils.getInstance().put("userAlreadyAutoSwitchToUS", true);

                    UserSelectCountryManager.getInstance().saveCountryInfo("United States", "US", "https://images.shop.example/images/country/us.png");
                    UserSelectCountryManager.getInstance().saveLanguageInfo("English", "en");
                    UserSelectCountryManager.getInstance().saveCurrencyInfo("US $", "USD", "#<#US $#,#.#");

                } else {// 选择过就使用当前选中的
                    // The saved selection wins, and each field falls back on its own; a saved
                    // entry with only a blank currency still keeps its country and language and
                    // sends EUR.
                    clientInfoVO.setCountry(TextUtils.isEmpty(selectCountryInfo.getCountryCode()) ? "GB" : selectCountryInfo.getCountryCode());
                    clientInfoVO.setCurrency(TextUtils.isEmpty(selectCountryInfo.getCurrencyCode()) ? "EUR" : selectCountryInfo.getCurrencyCode());
                    clientInfoVO.setLanguage(TextUtils.isEmpty(selectCountryInfo.getLanguageCode()) ? "en" : selectCountryInfo.getLanguageCode());

                    user.setCountry(!TextUtils.isEmpty(selectCountryInfo.getCountryCode()) ? selectCountryInfo.getCountryCode() : "GB");
                    user.setCountryName(!TextUtils.isEmpty(selectCountryInfo.getCountry()) ? selectCountryInfo.getCountry() : "United Kingdom");
                    user.setLanguage(!TextUtils.isEmpty(selectCountryInfo.getLanguageCode()) ? selectCountryInfo.getLanguageCode() : "en");
                    user.setCurrency(!TextUtils.isEmpty(selectCountryInfo.getCurrencyCode()) ? selectCountryInfo.getCurrencyCode() : "EUR");
                }
            }
            // System language and country are the phone's own values after the fallbacks above,
            // independent of the selected locale.
            user.setSystemLanguage(language);
            clientInfoVO.setSystemLanguage(language);

            // Built from the User fields just set; for example, language "de" and country "DE"
            // give "de_DE".
            clientInfoVO.setLng(user.getLanguage() + "_" + user.getCountry());

            clientInfoVO.setSystemCountry(country);
            user.setSystemCountry(country);

            clientInfoVO.setAppName("ShopApp");

            // A blank gender on the User is sent as "3".
            String gender = user.getGender();
            if (StringUtils.isNotEmpty(gender)) {
                clientInfoVO.setGender(gender);
            } else {
                clientInfoVO.setGender("3");
            }

            clientInfoVO.setForterMobileUid(App.getInstance().getForterMobileUid());
            // 渠道信息
            try {
                // Attribution values are URL-encoded as UTF-8 before sending. This inner try keeps
                // a failure here from discarding the rest of the client info.
                String mediaSource = SPUtils.getInstance().getString("mediaSourceKey");
                if (StringUtils.isNotEmpty(mediaSource)) {
                    clientInfoVO.setMediaSource(URLEncoder.encode(mediaSource, "utf-8"));
                }

                String campaign = SPUtils.getInstance().getString("campaignKey");
                if (StringUtils.isNotEmpty(campaign)) {
                    clientInfoVO.setCampaign(URLEncoder.encode(campaign, "utf-8"));
                }

                String afChannel = SPUtils.getInstance().getString("afChannelKey");
                if (StringUtils.isNotEmpty(afChannel)) {
                    clientInfoVO.setAfChannel(URLEncoder.encode(afChannel, "utf-8"));
                }

                String afAdSet = SPUtils.getInstance().getString("afAdsetKey");
                if (StringUtils.isNotEmpty(afAdSet)) {
                    clientInfoVO.setAfAdset(URLEncoder.encode(afAdSet, "utf-8"));
                }

                // Unlike the attribution values above, this one is sent without URL encoding.
                String adjustTrackerToken = SPUtils.getInstance().getString("vgUnion");
                if (StringUtils.isNotEmpty(adjustTrackerToken)) {
                    clientInfoVO.setVgUnion(adjustTrackerToken);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored on the User only on the success path; the outer catch returns without doing
            // so.
            user.setClientInfo(clientInfoVO);
            return clientInfoVO;
        } catch (Exception e) {
            e.printStackTrace();
            // This device code is freshly generated and is not written back to preferences, so a
            // later successful call may use a different one.
            clientInfoVO.setDeviceCode(DeviceCodeUtils.getUniqueDeviceCodeID());
        }
        return clientInfoVO;
    }

    /**
     * Returns the code unchanged only when it appears in the fixed list; anything else, including
     * null or a code in different case, becomes "en".
     */
    private static String getCorrectLanguage(String language) {// 不在列表中则使用en
        List<String> languages = Arrays.asList("da", "de", "el", "es", "et", "fi", "fr", "is", "it", "lt", "lv", "mt", "nl", "no", "pl", "pt", "ru", "sk", "sl", "sv", "tr");
        return languages.contains(language) ? language : "en";
    }

    // 获取第一次默认的国家
    public static String getFirstCountry(String country, String language) {
        if (isIncludeInCancleCountry(country)) {
            if ("US".equalsIgnoreCase(country)) {
                String countryCode = DEFAULT_COUNTRY_LANGUAGE.get(language.toLowerCase());
                if (null != countryCode) {
                    return countryCode;
                }
            }
            return country;
        } else {
            return "GB";
        }
    }

    // 当前是否包含在支持的国家列表中
    public static boolean isIncludeInCancleCountry(String country) {
        // Matches the cached supported-country list, ignoring case. A null country or a null list
        // throws NullPointerException rather than returning false.
        List<SupportCountryOutput> supportCountryOutputList = UserSelectCountryManager.getInstance().getSupportCountryOutputList();
        for (SupportCountryOutput supportCountryOutput : supportCountryOutputList) {
            if (country.equalsIgnoreCase(supportCountryOutput.getCountryCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first entry whose code matches, ignoring case, supplies country, currency and language
     * to both objects and is saved as the current selection, with its flag and price format. The
     * stored codes use the list's own spelling. With no match, the UK, euro and English defaults
     * are applied and saved the same way as in getClientInfo.
     */
    private static void setUserInfo(String country, ClientInfoVO clientInfoVO, User user, List<SupportCountryOutput> supportCountryOutputList) {
        for (SupportCountryOutput supportCountryOutput : supportCountryOutputList) {
            if (country.equalsIgnoreCase(supportCountryOutput.getCountryCode())) {
                clientInfoVO.setCountry(supportCountryOutput.getCountryCode());
                clientInfoVO.setCurrency(supportCountryOutput.getCurrencyCode());
                clientInfoVO.setLanguage(supportCountryOutput.getLanguageCode());

                user.setCountry(supportCountryOutput.getCountryCode());
                user.setCountryName(supportCountryOutput.getCountry());
                user.setLanguage(supportCountryOutput.getLanguageCode());
                user.setCurrency(supportCountryOutput.getCurrencyCode());

                UserSelectCountryManager.getInstance().saveCountryInfo(supportCountryOutput.getCountry(), supportCountryOutput.getCountryCode(), supportCountryOutput.getFlag());
                UserSelectCountryManager.getInstance().saveLanguageInfo(supportCountryOutput.getLanguage(), supportCountryOutput.getLanguageCode());
                UserSelectCountryManager.getInstance().saveCurrencyInfo(supportCountryOutput.getCurrency(), supportCountryOutput.getCurrencyCode(), supportCountryOutput.getPriceRuler());
                return;
            }
        }
        clientInfoVO.setCountry("GB");
        clientInfoVO.setCurrency("EUR");
        clientInfoVO.setLanguage("en");

        user.setCountry("GB");
        user.setCountryName("United Kingdom");
        user.setLanguage("en");
        user.setCurrency("EUR");
        UserSelectCountryManager.getInstance().saveCountryInfo("United Kingdom", "GB", "https://images.shop.example/images/country/gb.png");
        UserSelectCountryManager.getInstance().saveLanguageInfo("English", "en");
        UserSelectCountryManager.getInstance().saveCurrencyInfo("€", "EUR", "#<#€#,#.#");
    }
}
