/*
 * A Serializable holder for the prePage and extraInfo strings; with no constructor taking them,
 * both stay null until their setters run.
 */
package com.pelsavia.app.services.entity;

import java.io.Serializable;

public class PrePageInfo implements Serializable {

    private String extraInfo;

    private String prePage;

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getPrePage() {
        return prePage;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }
}
