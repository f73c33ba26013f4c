/*
 * Holds the fields of a request carrying a push token and device details, each with a plain getter
 * and setter and no checks. It is Serializable through BaseInput.
 */
package com.pelsavia.app.api.input;

public class AddTokenInput extends BaseInput {

    private String appName;
    /**
     * channel is a boxed Byte, so it is null until set and can only hold values from -128 to 127.
     */
    private Byte channel;
    private String deviceCode;
    private String pushToken;
    private String registrationId;

    public String getAppName() {
        return this.appName;
    }

    public Byte getChannel() {
        return this.channel;
    }

    public String getDeviceCode() {
        return this.deviceCode;
    }

    public String getPushToken() {
        return this.pushToken;
    }

    public String getRegistrationId() {
        return this.registrationId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(Byte channel) {
        this.channel = channel;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
