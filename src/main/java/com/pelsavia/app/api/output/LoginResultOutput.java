/*
 * A sign-in result: the user id, two separate tokens, the nickname and the creation time. There is
 * no setter, so it is only ever read.
 */
package com.pelsavia.app.api.output;

/**
 * What a sign-in or sign-up returns.
 */
public class LoginResultOutput extends BaseOutput {

    /**
     * Boxed Long, so it reads null when not filled, unlike the primitive createTime, which reads
     * 0.
     */
    private Long userId;
    /**
     * accessToken and userToken are separate strings, and one being set says nothing about the
     * other.
     */
    private String accessToken;
    private String userToken;
    private String nickName;
    private long createTime;
    /**
     * True when this sign-in created the account.
     */
    private boolean registerType;

    public Long getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getNickName() {
        return nickName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isRegisterType() {
        return registerType;
    }
}
