/*
 * Carries a verification code check for binding a contact: an email, a phone number with country
 * and area codes, the code itself, and three int selectors for verify type, business type and
 * pop-up type. Email and phone fields are stored side by side; nothing here decides which one
 * applies.
 */
package com.pelsavia.app.api.input;

public class VerifyBindReachInfoInput extends BaseInput {
    private String email;
    private String countryCode;
    private String mobileAreaCode;
    private String phoneNumber;
    /**
     * Plain string, stored as received with no trimming or format check.
     */
    private String verifyCode;
    /**
     * The three int selectors default to 0 when the request omits them.
     */
    private int verifyType;
    private int reachBusinessType;
    private int popUpType;

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getPopUpType() {
        return popUpType;
    }

    public int getReachBusinessType() {
        return reachBusinessType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileAreaCode(String mobileAreaCode) {
        this.mobileAreaCode = mobileAreaCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPopUpType(int popUpType) {
        this.popUpType = popUpType;
    }

    public void setReachBusinessType(int reachBusinessType) {
        this.reachBusinessType = reachBusinessType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}
