/*
 * Holds a deviceCode, a language string and a sessionId for a chat greeting request, with plain
 * accessors and no checks.
 */
package com.pelsavia.app.api.input;

public  class  ChatGreetingInput extends BaseInput {

    private String deviceCode;
    private String language;
    /**
     * Boxed Long, so sessionId is null rather than 0 until set.
     */
    private Long sessionId;

    public String getDeviceCode() {
        return this.deviceCode;
    }

    public String getLanguage() {
        return this.language;
    }

    public Long getSessionId() {
        return this.sessionId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }
}
