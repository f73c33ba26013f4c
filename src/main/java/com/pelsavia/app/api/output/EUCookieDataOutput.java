/*
 * Holds the cookie consent settings with a version code. Both consent flags start out true.
 */
package com.pelsavia.app.api.output;

public class EUCookieDataOutput extends BaseOutput{
    /**
     * Field initialisers set the defaults: version code 1, analytics true and ad true. They hold
     * until a setter replaces them.
     */
    private int versionCode = 1;
    private boolean analytics = true;
    private boolean ad = true;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isAd() {
        return ad;
    }

    public boolean isAnalytics() {
        return analytics;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public void setAnalytics(boolean analytics) {
        this.analytics = analytics;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
