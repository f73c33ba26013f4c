/*
 * Holds an authorization token, a session id and a trade code as strings, with plain accessors and
 * no checks.
 */
package com.pelsavia.app.api.input;

public class KlarnaTokenInput extends BaseInput {

    /**
     * authorizationToken
     */
    private String authorizationToken;
    /**
     * sessionId
     */
    private String sessionId;
    /**
     * tradeCode
     */
    private String tradeCode;

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public void setAuthorizationToken(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * A String here, unlike the Long trade code in IndiaPaymentInput, so it can hold non-numeric
     * text and is compared as text.
     */
    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }
}
