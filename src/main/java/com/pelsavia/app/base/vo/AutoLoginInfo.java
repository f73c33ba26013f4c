package com.pelsavia.app.base.vo;

import java.io.Serializable;

/**
 * The session a web page hands back after it signed the user in.
 */
public class AutoLoginInfo implements Serializable {

    private String userToken;
    private String accessToken;
    private Long userId;

    public String getUserToken() {
        return userToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Long getUserId() {
        return userId;
    }
}
