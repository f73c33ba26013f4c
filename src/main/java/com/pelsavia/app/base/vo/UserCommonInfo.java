/*
 * Collects the ten values a page is given through setters only; with no getters, nothing in the
 * class reads them back, so they leave only as the whole object, for instance in its Serializable
 * form. Each setter stores its argument as it is, with no checks or defaults.
 */
package com.pelsavia.app.base.vo;

import java.io.Serializable;

/**
 * What a web page is told about the user and the app.
 */
public class UserCommonInfo implements Serializable {

    private String userId;
    private String userToken;
    private String deviceCode;
    private String linkInfo;
    private String invokeChain;
    private String appEnv;
    private String priceRuler;
    private String webAgent;
    /**
     * Until their setters run, inAppTab stays false and statusBarHeight stays 0, while the strings
     * stay null.
     */
    private boolean inAppTab;
    private int statusBarHeight;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
    }

    public void setInvokeChain(String invokeChain) {
        this.invokeChain = invokeChain;
    }

    public void setAppEnv(String appEnv) {
        this.appEnv = appEnv;
    }

    public void setPriceRuler(String priceRuler) {
        this.priceRuler = priceRuler;
    }

    public void setWebAgent(String webAgent) {
        this.webAgent = webAgent;
    }

    public void setInAppTab(boolean inAppTab) {
        this.inAppTab = inAppTab;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}
