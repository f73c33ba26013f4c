/*
 * Holds the current user's login session and locale settings in memory, backed by the key-value
 * store from SPUtils.getInstance(). The constructor loads almost every field from storage. Each
 * persisted setter updates its field and writes the matching key. Most getters reload a field from
 * storage when its cached value is empty. Client info is kept both as a parsed ClientInfoVO and as
 * its Gson JSON under the "clientInfo" key. Three clearing methods wipe different sets of fields
 * and keys, and deleteUserData also resets the client info to system or default locale values.
 */
package com.pelsavia.app.base;

import com.google.gson.Gson;
import com.pelsavia.app.base.enums.CountryEnums;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;

import java.math.BigDecimal;

public class User {

    /**
     * Parsed form of the JSON stored under "clientInfo". It stays null when nothing is stored or
     * parsing fails, and getClientInfo retries the parse while it is null.
     */
    private ClientInfoVO clientInfo;
    private SPUtils spUtils;

    private boolean isLogin;
    private boolean isFirstInApp;
    /**
     * The false default is replaced by the stored value in initData, and getNotification only
     * reloads while the flag is false.
     */
    private boolean notification = false;
    private String clientInfoJson;
    private int loginType;
    /** 用户id*/
    private Long userId;
    private String userToken;
    /** 用户名 */
    private String name;
    private String currencySymbol;
    private String currencyName;
    private String currency;
    private String language;
    private String languageName;
    private String country;
    private String countryName;
    private String loginName;
    private String accessToken;
    /**
     * Only value never written to or read from storage, so it exists only for the life of this
     * instance.
     */
    private BigDecimal totalDiscountAmount;
    private String systemLanguage;
    private String systemCountry;
    private String gender;
    private Gson gson;

    /**
     * gson and spUtils must be assigned before initData, because initData uses both.
     */
    public User(){
        this.gson = new Gson();
        this.spUtils = SPUtils.getInstance();
        initData();
    }
    /** 加载用户数据 **/
    private void initData(){
        isLogin = spUtils.getBoolean("isLogin");
        // The key is "isNewFirstInApp", not the field name, and setIsFirstInApp writes the same
        // key.
        isFirstInApp = spUtils.getBoolean("isNewFirstInApp");
        clientInfoJson = spUtils.getString("clientInfo");
        // A parse failure is printed and swallowed, leaving clientInfo null so that getClientInfo
        // can try again.
        try {
            clientInfo = gson.fromJson(clientInfoJson, ClientInfoVO.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        userToken = spUtils.getString("userToken");
        accessToken = spUtils.getString("accessToken");
        name = spUtils.getString("userName");
        loginName = spUtils.getString("loginName");
        userId = spUtils.getLong("userId");
        language = spUtils.getString("language");
        currency = spUtils.getString("currency");
        country = spUtils.getString("country");
        currencySymbol = spUtils.getString("currencySymbol");
        languageName = spUtils.getString("languageName");
        currencyName = spUtils.getString("currencyName");
        countryName = spUtils.getString("countryName");
        // -1 is the "no login type" value, and getLoginType treats anything up to 0 as unset.
        loginType = spUtils.getInt("userLoginType",-1);
        notification = spUtils.getBoolean("userNotificationTime");
        systemLanguage = spUtils.getString("systemLanguage");
        systemCountry = spUtils.getString("systemCountry");
        gender = spUtils.getString("userGender");

    }
    public boolean getIsFirstInApp() {
        return isFirstInApp;
    }
    public void setIsFirstInApp(boolean isFirstInApp) {
        this.isFirstInApp = isFirstInApp;
        spUtils.put("isNewFirstInApp",isFirstInApp);
    }
    public void setUserToken(String userToken) {
        this.userToken = userToken;
        spUtils.put("userToken",userToken);
    }

    /**
     * Setter for the login flag despite its name; getIsLogin is the reader.
     */
    public void isLogin(boolean isLogin){
        this.isLogin = isLogin;
        spUtils.put("isLogin",isLogin);
    }

    /**
     * Ends the session: clears in-memory login fields and removes the token, id, login flag, name
     * and login-type keys. The stored client info is kept, but its user token is nulled and the
     * object is re-serialised through setClientInfo. Unlike cleanUserData, it also sets
     * isFirstInApp to false in memory and removes the "loginName" key.
     */
    public void removeUserData(){
        isLogin = false;
        userToken = null;
        accessToken = null;
        isFirstInApp = false;
        clientInfoJson = null;
        name = null;
        loginType = -1;
        // getClientInfo returns the cached field object, loading it from storage first if needed,
        // so setting the token to null here changes the cached instance as well.
        ClientInfoVO clientInfo = getClientInfo();
        if(clientInfo!=null){
            clientInfo.setUserToken(null);
            setClientInfo(clientInfo);
        }
        spUtils.remove("userToken");
        spUtils.remove("accessToken");
        spUtils.remove("userId");
        spUtils.remove("isLogin");
        spUtils.remove("userName");
        spUtils.remove("loginName");
        spUtils.remove("userLoginType");
    }

    /**
     * 清除登录数据
     */
    public void cleanUserData(){
        isLogin = false;
        userToken = null;
        accessToken = null;
        clientInfoJson = null;
        name = null;
        userId = null;
        loginType = -1;
        ClientInfoVO clientInfo = getClientInfo();
        if(clientInfo!=null){
            clientInfo.setUserToken(null);
            setClientInfo(clientInfo);
        }

        spUtils.remove("userName");
        spUtils.remove("userToken");
        spUtils.remove("accessToken");
        spUtils.remove("userId");
        spUtils.remove("isLogin");
        spUtils.remove("userLoginType");
    }

    /**
     * 清除全部用户数据并重置客户端信息
     */
    public void deleteUserData(){
        isLogin = false;
        userToken = null;
        accessToken = null;
        clientInfoJson = null;
        loginName = null;
        name = null;
        userId = null;
        currency = null;
        currencyName = null;
        currencySymbol = null;
        language = null;
        languageName = null;
        country = null;
        countryName = null;
        ClientInfoVO clientInfo = getClientInfo();
        if(clientInfo!=null){
            clientInfo.setUserToken(null);
            // Country falls back to "GB" and language to "en" when no system value is stored. For
            // example, a system country of "DE" with no system language gives country "DE",
            // language "en" and lng "en_DE".
            if (StringUtils.isNotEmpty(getSystemCountry())){
                clientInfo.setCountry(getSystemCountry());
            }else {
                clientInfo.setCountry("GB");
            }
            if (StringUtils.isNotEmpty(getSystemLanguage())){
                clientInfo.setLanguage(getSystemLanguage());
            }else {
                clientInfo.setLanguage("en");
            }
            // Currency follows from the chosen country via CountryEnums, so "DE" gives "EUR". A
            // code with no entry falls back to EUROPE, which also gives "EUR".
            clientInfo.setCurrency(CountryEnums.getCountryInfo(clientInfo.getCountry()).getCurrencyCode());
            clientInfo.setLng(clientInfo.getLanguage()+"_"+ clientInfo.getCountry());
            setClientInfo(clientInfo);
        }

        spUtils.remove("userName");
        spUtils.remove("userToken");
        spUtils.remove("accessToken");
        spUtils.remove("userId");
        spUtils.remove("isLogin");
        spUtils.remove("userLoginType");
        spUtils.remove("loginName");
        spUtils.remove("currency");
        spUtils.remove("currencySymbol");
        spUtils.remove("currencyName");
        spUtils.remove("language");
        spUtils.remove("languageName");
        spUtils.remove("country");
        spUtils.remove("countryName");
        // Writes "isLogin" as false after the key was removed, so the key ends up present with
        // false rather than absent.
        isLogin(false);
    }

    /**
     * When empty, the value is filled from the "userToken" key, not the "accessToken" key, and
     * then cached.
     */
    public String getAccessToken() {
        if(StringUtils.isEmpty(accessToken)){
            accessToken = spUtils.getString("userToken");
        }
        return accessToken;
    }

    /**
     * 获取user信息
     */
    public ClientInfoVO getClientInfo() {
        // Parses lazily and only while the field is null. A failed parse leaves it null, so the
        // next call parses again.
        if(clientInfo == null){
            String json = spUtils.getString("clientInfo");
            try {
                clientInfo = gson.fromJson(json,ClientInfoVO.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return clientInfo;
    }

    public String getClientInfoJson() {
        if(StringUtils.isEmpty(clientInfoJson)){
            clientInfoJson = spUtils.getString("clientInfo");
        }
        return clientInfoJson;
    }

    /**
     * The same lazy pattern is used by the other string getters: reload from the key only when the
     * cached value is null or empty as StringUtils.isEmpty judges, otherwise return the cached
     * value.
     */
    public String getCountry() {
        if(StringUtils.isEmpty(country)){
            country = spUtils.getString("country");
        }
        return country;
    }

    public String getCountryName() {
        if(StringUtils.isEmpty(countryName)){
            countryName = spUtils.getString("countryName");
        }
        return countryName;
    }

    public String getCurrency() {
        if(StringUtils.isEmpty(currency)){
            currency = spUtils.getString("currency");
        }
        return currency;
    }

    public String getCurrencyName() {
        if(StringUtils.isEmpty(currencyName)){
            currencyName = spUtils.getString("currencyName");
        }
        return currencyName;
    }

    public String getCurrencySymbol() {
        if(StringUtils.isEmpty(currencySymbol)){
            currencySymbol = spUtils.getString("currencySymbol");
        }
        return currencySymbol;
    }
    public String getGender() {
        if(StringUtils.isEmpty(gender)){
            gender = spUtils.getString("userGender");
        }
        return gender;
    }

    /**
     * Always reads storage and overwrites the field, so the in-memory flag is never trusted on its
     * own.
     */
    public boolean getIsLogin() {
        isLogin = spUtils.getBoolean("isLogin");
        return isLogin;
    }


    public String getLanguage() {
        if(StringUtils.isEmpty(language)){
            language = spUtils.getString("language");
        }
        return language;
    }

    public String getLanguageName() {
        if(StringUtils.isEmpty(languageName)){
            languageName = spUtils.getString("languageName");
        }
        return languageName;
    }

    public String getLoginName() {
        if(StringUtils.isEmpty(loginName)){
            loginName = spUtils.getString("loginName");
        }
        return loginName;
    }



    public int getLoginType() {
        // 0 is also treated as unset, so a stored type of 0 is re-read on every call.
        if(loginType <= 0){
            loginType = spUtils.getInt("userLoginType",-1);
        }
        return loginType;
    }

    public String getName() {
        if(StringUtils.isEmpty(name)){
            name = spUtils.getString("userName");
        }
        return name;
    }

    public boolean getNotification() {
        // Once true, the flag is cached and storage is not read again until setNotification(false)
        // is called.
        if(!notification){
            notification = spUtils.getBoolean("userNotificationTime");
        }
        return notification;
    }

    public String getSystemCountry() {
        if(StringUtils.isEmpty(systemCountry)){
        systemCountry = spUtils.getString("systemCountry");
        }
        return systemCountry;
    }

    public String getSystemLanguage() {
        if(StringUtils.isEmpty(systemLanguage)){
            systemLanguage = spUtils.getString("systemLanguage");
        }
        return systemLanguage;
    }
    public BigDecimal getTotalDiscountAmount() {
        return totalDiscountAmount;
    }
    public Long getUserId() {
        // Re-reads storage only when the id is null or non-positive. A positive id is
        // returned from memory.
        if(userId == null || userId <= 0){
            userId = spUtils.getLong("userId");
        }
        return userId;
    }
    public String getUserToken() {
        if(StringUtils.isEmpty(userToken)){
            userToken = spUtils.getString("userToken");
        }
        return userToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        spUtils.put("accessToken",accessToken);
    }

    /**
     * 设置user信息
     */
    public void setClientInfo(ClientInfoVO clientInfo) {
        // The field is assigned before serialising. If toJson or put throws, the in-memory object
        // is updated but storage keeps the old JSON. Passing null makes Gson produce "null", which
        // later parses back to null.
        this.clientInfo = clientInfo;
        try {
            clientInfoJson = gson.toJson(clientInfo);
            spUtils.put("clientInfo",clientInfoJson);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Writes JSON to storage and the cached string, but does not replace the clientInfo field, so
     * getClientInfo can keep returning an older object.
     */
    public void setClientInfoJson(ClientInfoVO clientInfo) {
        clientInfoJson = gson.toJson(clientInfo);
        spUtils.put("clientInfo",clientInfoJson);
    }

    public void setCountry(String country) {
        this.country = country;
        spUtils.put("country",country);
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
        spUtils.put("countryName",countryName);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
        spUtils.put("currency",currency);
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
        spUtils.put("currencyName",currencyName);
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
        spUtils.put("currencySymbol",currencySymbol);
    }
    public void setGender(String gender) {
        this.gender = gender;
        spUtils.put("userGender",gender);
    }

    public void setLanguage(String language) {
        this.language = language;
        spUtils.put("language",language);
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
        spUtils.put("languageName",languageName);
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
        spUtils.put("loginName",loginName);
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
        spUtils.put("userLoginType",loginType);
    }

    public void setName(String name) {
        this.name = name;
        spUtils.put("userName",name);
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
        spUtils.put("userNotificationTime",notification);
    }

    public void setSystemCountry(String systemCountry) {
        this.systemCountry = systemCountry;
        spUtils.put("systemCountry",systemCountry);
    }

    public void setSystemLanguage(String systemLanguage) {
        this.systemLanguage = systemLanguage;
        spUtils.put("systemLanguage",systemLanguage);
    }
    public void setTotalDiscountAmount(BigDecimal totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    /**
     * Null or non-positive ids are ignored, leaving both the field and storage unchanged.
     */
    public void setUserId(Long userId) {
        if(userId != null && userId > 0){
            this.userId = userId;
            spUtils.put("userId",userId.longValue(),true);
        }
    }

    /**
     * Despite the getter name, it also writes the JSON to the "clientInfo" key and the cached
     * string. The clientInfo field is left as it was.
     */
    public String getClientInfoJson(ClientInfoVO clientInfo) {
        clientInfoJson = gson.toJson(clientInfo);
        spUtils.put("clientInfo",clientInfoJson);
        return clientInfoJson;
    }
}
