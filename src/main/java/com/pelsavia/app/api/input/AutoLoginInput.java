package com.pelsavia.app.api.input;

/**
 * Signs in again with the stored access token.
 */
public class AutoLoginInput extends BaseInput {

    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
